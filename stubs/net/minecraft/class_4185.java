// Stand-in for the game's ButtonWidget and its Builder: a label and a press action.
package net.minecraft;

import java.util.function.Consumer;

public class class_4185 {
    public final class_2561 label;
    private final Consumer<class_4185> onPress;

    private class_4185(class_2561 label, Consumer<class_4185> onPress) {
        this.label = label;
        this.onPress = onPress;
    }

    public static class_7840 method_46430(class_2561 label, Consumer<class_4185> onPress) {
        return new class_7840(new class_4185(label, onPress));
    }

    public void press() {
        this.onPress.accept(this);
    }

    public static class class_7840 {
        private final class_4185 button;

        private class_7840(class_4185 button) {
            this.button = button;
        }

        /**
         * Position and size are ignored here, while the game's Builder gives them to the button it
         * builds.
         */
        public class_7840 method_46434(int x, int y, int width, int height) {
            return this;
        }

        public class_4185 method_46431() {
            return this.button;
        }
    }
}
