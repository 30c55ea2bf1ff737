// Stand-in for the game's Items: the three dyes the mod accepts.
package net.minecraft;

public final class class_1802 {
    public static final class_1792 field_8264 = new class_1792(new class_1792.class_1793());
    public static final class_1792 field_8408 = new class_1792(new class_1792.class_1793());
    public static final class_1792 field_8345 = new class_1792(new class_1792.class_1793());
}
