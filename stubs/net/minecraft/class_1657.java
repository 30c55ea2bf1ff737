// Stand-in for the game's PlayerEntity: main-hand stack, abilities, messages, and using a block.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;

public class class_1657 extends class_1309 {
    public class_1799 mainHand;
    public final class_1656 abilities = new class_1656();
    public final List<String> messages = new ArrayList<>();

    public class_1799 method_6047() {
        return this.mainHand;
    }

    public class_1656 method_31549() {
        return this.abilities;
    }

    public void method_7353(class_2561 message, boolean overlay) {
        this.messages.add(message.string());
    }

    /** The game's order: Fabric's use callback first, then the block's own use when it passes. */
    public class_1269 use(class_1937 world, class_2338 pos) {
        class_3965 hit = new class_3965(pos);
        class_1269 result = UseBlockCallback.EVENT.invoker().interact(this, world, class_1268.MAIN_HAND, hit);
        return result != class_1269.field_5811 ? result : world.method_8320(pos).use(world, this, hit);
    }
}
