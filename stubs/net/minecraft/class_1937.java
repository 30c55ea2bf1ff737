// Stand-in for the game's World: block states and block entities by position, and the updates sent.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_1937 implements class_4538 {
    public final boolean field_9236;
    public final List<String> updates = new ArrayList<>();
    private final Map<class_2338, class_2680> states = new HashMap<>();
    private final Map<class_2338, class_2586> blockEntities = new HashMap<>();

    public class_1937(boolean isClient) {
        this.field_9236 = isClient;
    }

    public void setBlockState(class_2338 pos, class_2680 state) {
        this.states.put(pos, state);
        this.blockEntities.remove(pos);
        if (state.method_26204() instanceof class_2343 provider) {
            class_2586 blockEntity = provider.method_10123(pos, state);
            blockEntity.field_11863 = this;
            this.blockEntities.put(pos, blockEntity);
        }
    }

    public class_2680 method_8320(class_2338 pos) {
        return this.states.getOrDefault(pos, class_2246.AIR.defaultState());
    }

    @Override
    public class_2586 method_8321(class_2338 pos) {
        return this.blockEntities.get(pos);
    }

    public void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags) {
        // Only records position and flags for tests; the game's version notifies the world's
        // listeners.
        this.updates.add(pos + " flags " + flags);
    }
}
