// Stand-in for the game's KeyBinding: a press of its key code is pending until read.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_304 {
    private static final Map<Integer, class_304> BY_CODE = new HashMap<>();
    public final String name;
    public final String category;
    private int pending;

    /**
     * The type argument is ignored and bindings are keyed by code alone, while the game keys them
     * by input type and code.
     */
    public class_304(String name, class_3675.class_307 type, int code, String category) {
        this.name = name;
        this.category = category;
        BY_CODE.put(code, this);
    }

    public static void press(int code) {
        class_304 binding = BY_CODE.get(code);
        if (binding != null) {
            binding.pending++;
        }
    }

    public boolean method_1436() {
        if (this.pending == 0) {
            return false;
        }
        this.pending--;
        return true;
    }
}
