/*
 * Block whose method_55766 returns class_1269.field_5812 and changes nothing. RgbDyeSystemClient's
 * use callback detects DYEING_STATION itself and opens DyeingStationScreen, and the key binding
 * opens the same screen.
 */
package com.galnolio.rgb_dye_system_976be25d;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

public class DyeingStationBlock extends class_2248 {
    public DyeingStationBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        return class_1269.field_5812;
    }
}
