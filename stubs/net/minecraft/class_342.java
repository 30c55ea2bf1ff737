// Stand-in for the game's TextFieldWidget: capped text and a change listener.
package net.minecraft;

import java.util.function.Consumer;

public class class_342 {
    private String text = "";
    private int maxLength = 32;
    private Consumer<String> listener = text -> {
    };

    public class_342(class_327 renderer, int x, int y, int width, int height, class_2561 message) {
    }

    /**
     * Only stores the cap here, while the game's setMaxLength also cuts text that is already
     * longer and notifies the listener.
     */
    public void method_1880(int maxLength) {
        this.maxLength = maxLength;
    }

    public void method_1852(String text) {
        this.text = text.length() > this.maxLength ? text.substring(0, this.maxLength) : text;
        this.listener.accept(this.text);
    }

    public void method_1863(Consumer<String> listener) {
        this.listener = listener;
    }

    public String method_1882() {
        return this.text;
    }
}
