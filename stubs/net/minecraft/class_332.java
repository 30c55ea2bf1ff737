// Stand-in for the game's DrawContext: keeps what was drawn, as lines of text; one is made a frame,
// and like the game it blurs at most once a frame.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public final List<String> drawn = new ArrayList<>();

    public void blur() {
        if (this.drawn.contains("blur")) {
            throw new IllegalStateException("Can only blur once per frame");
        }
        this.drawn.add("blur");
    }

    public void method_27534(class_327 renderer, class_2561 text, int centerX, int y, int color) {
        this.method_51433(renderer, text.string(), centerX, y, color, false);
    }

    public int method_51433(class_327 renderer, String text, int x, int y, int color, boolean shadow) {
        this.drawn.add(String.format("text %s %d %d %06X", text, x, y, color));
        return x + text.length() * 6;
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        this.drawn.add(String.format("fill %d %d %d %d %08X", x1, y1, x2, y2, color));
    }
}
