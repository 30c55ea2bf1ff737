// Stand-in for the game's Blocks: air and the blocks whose settings the mod copies.
package net.minecraft;

public final class class_2246 {
    public static final class_2248 AIR = block();
    public static final class_2248 field_10107 = block();
    public static final class_2248 field_10104 = block();
    public static final class_2248 field_10161 = block();
    public static final class_2248 field_10033 = block();
    public static final class_2248 field_10524 = block();
    public static final class_2248 field_10083 = block();
    public static final class_2248 field_10293 = block();

    private static class_2248 block() {
        return new class_2248(new class_4970.class_2251());
    }
}
