// Stand-in for the game's ItemGroups: the tabs' keys, as ids.
package net.minecraft;

public final class class_7706 {
    public static final class_2960 field_41059 = class_2960.method_60655("minecraft", "building_blocks");
    public static final class_2960 field_40197 = class_2960.method_60655("minecraft", "functional_blocks");
    public static final class_2960 field_40743 = class_2960.method_60655("minecraft", "natural_blocks");
    public static final class_2960 field_41062 = class_2960.method_60655("minecraft", "ingredients");
}
