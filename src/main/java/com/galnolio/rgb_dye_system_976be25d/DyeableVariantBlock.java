/*
 * Block paired with a DyeableBlockEntity whose color moves between item and world. method_9567
 * copies the placing stack's color, or defaultColor, into the entity; method_55766 recolors it
 * from the held dye item; method_9574 returns a stack carrying the entity's current color.
 * defaultColor is masked once here and also seeds the entity's starting color and the client tint
 * fallbacks.
 */
package com.galnolio.rgb_dye_system_976be25d;

import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3965;
import net.minecraft.class_4538;
import net.minecraft.class_4970;

import org.jetbrains.annotations.Nullable;

public class DyeableVariantBlock extends class_2248 implements class_2343 {
    private final int defaultColor;

    public DyeableVariantBlock(class_4970.class_2251 settings, int defaultColor) {
        super(settings);
        this.defaultColor = DyeColorUtil.maskColor(defaultColor);
    }

    public int getDefaultColor() {
        return this.defaultColor;
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new DyeableBlockEntity(pos, state);
    }

    @Override
    protected class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    @Override
    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, @Nullable class_1309 placer, class_1799 itemStack) {
        super.method_9567(world, pos, state, placer, itemStack);
        // Runs only when world.field_9236 is false; when it is true, the entity keeps the color
        // its constructor set.
        if (!world.field_9236 && world.method_8321(pos) instanceof DyeableBlockEntity dyeable) {
            dyeable.setColor(DyeColorUtil.getStackColor(itemStack, this.defaultColor));
        }
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        class_1799 held = player.method_6047();
        int color = RgbDyeSystemMod.colorFromDyeItem(held);
        // Any negative value means the held item gives no color; 0, which is black, still passes.
        if (color >= 0) {
            if (!world.field_9236 && world.method_8321(pos) instanceof DyeableBlockEntity dyeable) {
                dyeable.setColor(color);
                // One dye is used up unless the player's field_7477 ability flag is set.
                if (!player.method_31549().field_7477) {
                    held.method_7934(1);
                }
            }
            // Once a dye is held, field_5812 is returned for both values of world.field_9236,
            // though only one branch changes anything.
            return class_1269.field_5812;
        }
        return class_1269.field_5811;
    }

    @Override
    public class_1799 method_9574(class_4538 world, class_2338 pos, class_2680 state) {
        class_1799 stack = new class_1799(this);
        if (world.method_8321(pos) instanceof DyeableBlockEntity dyeable) {
            DyeColorUtil.setStackColor(stack, dyeable.getColor());
        }
        return stack;
    }
}
