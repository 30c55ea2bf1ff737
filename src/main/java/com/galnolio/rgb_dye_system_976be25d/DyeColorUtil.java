/*
 * Treats colors as 24-bit RGB ints: maskColor trims them, getStackColor and setStackColor read and
 * write the masked value under COLOR_KEY in the compound stored at class_9334.field_49628, and
 * toHex prints it as six hex digits.
 */
package com.galnolio.rgb_dye_system_976be25d;

import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

public final class DyeColorUtil {
    public static final String COLOR_KEY = "RgbColor";

    private DyeColorUtil() {
    }

    public static int maskColor(int color) {
        // 0xFF123456 becomes 0x123456, so results always lie in 0 to 0xFFFFFF.
        return color & 0x00FFFFFF;
    }

    public static int getStackColor(class_1799 stack, int fallback) {
        class_2487 nbt = stack.method_57825(class_9334.field_49628, class_9279.field_49302).method_57461();
        // A stack without the key gives the fallback, masked the same way as a stored value.
        return nbt.method_10545(COLOR_KEY) ? maskColor(nbt.method_10550(COLOR_KEY)) : maskColor(fallback);
    }

    public static void setStackColor(class_1799 stack, int color) {
        class_2487 nbt = stack.method_57825(class_9334.field_49628, class_9279.field_49302).method_57461();
        nbt.method_10569(COLOR_KEY, maskColor(color));
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
    }

    public static String toHex(int color) {
        return String.format("#%06X", maskColor(color));
    }
}
