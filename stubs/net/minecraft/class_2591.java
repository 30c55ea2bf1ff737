// Stand-in for the game's BlockEntityType and its Builder.
package net.minecraft;

import java.util.List;
import java.util.function.BiFunction;

public class class_2591<T extends class_2586> {
    public final BiFunction<class_2338, class_2680, T> factory;
    public final List<class_2248> blocks;

    private class_2591(BiFunction<class_2338, class_2680, T> factory, List<class_2248> blocks) {
        this.factory = factory;
        this.blocks = blocks;
    }

    public static class class_2592<T extends class_2586> {
        private final class_2591<T> type;

        private class_2592(class_2591<T> type) {
            this.type = type;
        }

        public static <T extends class_2586> class_2592<T> method_20528(BiFunction<class_2338, class_2680, T> factory, class_2248... blocks) {
            return new class_2592<>(new class_2591<>(factory, List.of(blocks)));
        }

        public class_2591<T> method_11034(Object dataFixerType) {
            return this.type;
        }
    }
}
