// Stand-in for the game's Screen: size, text renderer and children; render draws the blurred
// background, as the game's does first.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 {
    protected final class_2561 field_22785;
    protected class_310 field_22787;
    public int field_22789;
    public int field_22790;
    protected class_327 field_22793;
    public final List<Object> children = new ArrayList<>();

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    public void init(class_310 client, int width, int height) {
        this.field_22787 = client;
        this.field_22789 = width;
        this.field_22790 = height;
        this.field_22793 = new class_327();
        this.children.clear();
        this.method_25426();
    }

    protected void method_25426() {
    }

    protected <T> T method_37063(T child) {
        this.children.add(child);
        return child;
    }

    /**
     * Only the background is drawn here, while the game's render also draws each drawable child
     * that was added, such as buttons.
     */
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        this.method_25420(context, mouseX, mouseY, delta);
    }

    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        context.blur();
    }
}
