/*
 * Sets up the client once through onInitializeClient: a key binding on G, render layers for the
 * three crop blocks and DYEABLE_GLASS, and block and item color providers for the five dyeable
 * blocks. It also gives two ways to open DyeingStationScreen: using a DYEING_STATION block or
 * pressing the key. Block tint prefers the DyeableBlockEntity at the position and item tint
 * prefers the stack's stored color, each falling back to the block's default.
 */
package com.galnolio.rgb_dye_system_976be25d;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1269;
import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_2248;
import net.minecraft.class_2586;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

public class RgbDyeSystemClient implements ClientModInitializer {
    /**
     * Assigned before the tick listener that polls it is registered, so it is never null there.
     */
    private static class_304 openStationKey;

    @Override
    public void onInitializeClient() {
        openStationKey = KeyBindingHelper.registerKeyBinding(new class_304(
            "key.rgb_dye_system_976be25d.open_station",
            class_3675.class_307.field_1668,
            GLFW.GLFW_KEY_G,
            "category.rgb_dye_system_976be25d.rgb"
        ));

        BlockRenderLayerMap.INSTANCE.putBlocks(class_1921.method_23581(), RgbDyeSystemMod.RED_DYE_CROP, RgbDyeSystemMod.GREEN_DYE_CROP, RgbDyeSystemMod.BLUE_DYE_CROP);
        BlockRenderLayerMap.INSTANCE.putBlock(RgbDyeSystemMod.DYEABLE_GLASS, class_1921.method_23583());

        ColorProviderRegistry.BLOCK.register((state, view, pos, tintIndex) -> {
            // Only tint index 0 is colored; every other index gets -1.
            if (tintIndex != 0) {
                return -1;
            }
            // view and pos are checked for null. Without a DyeableBlockEntity, the tint falls back
            // to a DyeableVariantBlock default, then to white.
            class_2586 blockEntity = view != null && pos != null ? view.method_8321(pos) : null;
            if (blockEntity instanceof DyeableBlockEntity dyeable) {
                return dyeable.getColor();
            }
            class_2248 block = state.method_26204();
            return block instanceof DyeableVariantBlock variant ? variant.getDefaultColor() : 0xFFFFFF;
        },
            RgbDyeSystemMod.DYEABLE_CONCRETE,
            RgbDyeSystemMod.DYEABLE_BRICKS,
            RgbDyeSystemMod.DYEABLE_PLANKS,
            RgbDyeSystemMod.DYEABLE_GLASS,
            RgbDyeSystemMod.DYEABLE_LAMP);

        ColorProviderRegistry.ITEM.register((stack, tintIndex) -> {
            if (tintIndex != 0) {
                return -1;
            }
            // A stack with no stored color takes its block's default, matching the tint that block
            // shows when placed before any dye.
            return DyeColorUtil.getStackColor(stack, defaultItemColor(stack));
        },
            RgbDyeSystemMod.DYEABLE_CONCRETE.method_8389(),
            RgbDyeSystemMod.DYEABLE_BRICKS.method_8389(),
            RgbDyeSystemMod.DYEABLE_PLANKS.method_8389(),
            RgbDyeSystemMod.DYEABLE_GLASS.method_8389(),
            RgbDyeSystemMod.DYEABLE_LAMP.method_8389());

        UseBlockCallback.EVENT.register((player, world, hand, hitResult) -> {
            // Reacts only when world.field_9236 is true and the hit block is DYEING_STATION; every
            // other use gets field_5811.
            if (world.field_9236 && world.method_8320(hitResult.method_17777()).method_27852(RgbDyeSystemMod.DYEING_STATION)) {
                class_310.method_1551().method_1507(new DyeingStationScreen());
                return class_1269.field_5812;
            }
            return class_1269.field_5811;
        });

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Loops until method_1436 returns false, opening a fresh DyeingStationScreen on each
            // true result.
            while (openStationKey.method_1436()) {
                client.method_1507(new DyeingStationScreen());
            }
        });
    }

    /**
     * Checks the stack against the five dyeable items in order. Anything else gets white, though
     * the item provider is registered only for those five.
     */
    private static int defaultItemColor(class_1799 stack) {
        if (stack.method_31574(RgbDyeSystemMod.DYEABLE_CONCRETE.method_8389())) return RgbDyeSystemMod.DYEABLE_CONCRETE.getDefaultColor();
        if (stack.method_31574(RgbDyeSystemMod.DYEABLE_BRICKS.method_8389())) return RgbDyeSystemMod.DYEABLE_BRICKS.getDefaultColor();
        if (stack.method_31574(RgbDyeSystemMod.DYEABLE_PLANKS.method_8389())) return RgbDyeSystemMod.DYEABLE_PLANKS.getDefaultColor();
        if (stack.method_31574(RgbDyeSystemMod.DYEABLE_GLASS.method_8389())) return RgbDyeSystemMod.DYEABLE_GLASS.getDefaultColor();
        if (stack.method_31574(RgbDyeSystemMod.DYEABLE_LAMP.method_8389())) return RgbDyeSystemMod.DYEABLE_LAMP.getDefaultColor();
        return 0xFFFFFF;
    }
}
