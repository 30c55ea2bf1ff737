/*
 * Carries one int color that DyeingStationScreen sends through ClientPlayNetworking. ID names it
 * apply_color in the mod's namespace, and CODEC maps the int with class_9135.field_49675. The
 * record does not mask the value.
 */
package com.galnolio.rgb_dye_system_976be25d;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record ApplyColorPayload(int color) implements class_8710 {
    public static final class_8710.class_9154<ApplyColorPayload> ID = new class_8710.class_9154<>(class_2960.method_60655("rgb_dye_system_976be25d", "apply_color"));
    public static final class_9139<class_9129, ApplyColorPayload> CODEC = class_9139.method_56434(class_9135.field_49675, ApplyColorPayload::color, ApplyColorPayload::new);

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
