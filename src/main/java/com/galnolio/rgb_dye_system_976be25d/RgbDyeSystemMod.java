/*
 * Registers a Fabric mod's five dyeable blocks, a dyeing station, three dye crops with their seed
 * items, three dye items and one block entity type shared by the dyeable blocks, all as static
 * fields built in declaration order when the class loads. onInitialize then sets up a
 * client-to-server payload that recolors the player's stack when it is one of the dyeable blocks,
 * and adds the new entries to four creative item groups. The public helpers classify stacks:
 * isDyeableBlockStack tests for a dyeable block item, and colorFromDyeItem maps a dye stack to a
 * fixed RGB value.
 */
package com.galnolio.rgb_dye_system_976be25d;

import java.util.function.Supplier;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1798;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_4970;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

public class RgbDyeSystemMod implements ModInitializer {
    public static final String MOD_ID = "rgb_dye_system_976be25d";

    /**
     * Each dyeable block gets a 24-bit RGB default color and settings copied from an existing
     * block, and is registered as both a block and a block item under the same id.
     */
    public static final DyeableVariantBlock DYEABLE_CONCRETE = registerDyeable(
        "dyeable_concrete",
        0xE8E8E8,
        class_4970.class_2251.method_9630(class_2246.field_10107)
    );

    public static final DyeableVariantBlock DYEABLE_BRICKS = registerDyeable(
        "dyeable_bricks",
        0xB86F5B,
        class_4970.class_2251.method_9630(class_2246.field_10104)
    );

    public static final DyeableVariantBlock DYEABLE_PLANKS = registerDyeable(
        "dyeable_planks",
        0xC99658,
        class_4970.class_2251.method_9630(class_2246.field_10161)
    );

    public static final DyeableVariantBlock DYEABLE_GLASS = registerDyeable(
        "dyeable_glass",
        0xB8F5FF,
        class_4970.class_2251.method_9630(class_2246.field_10033).method_22488()
    );

    /**
     * The extra settings call passes a function that returns 12 for every block state.
     */
    public static final DyeableVariantBlock DYEABLE_LAMP = registerDyeable(
        "dyeable_lamp",
        0xFFE48A,
        class_4970.class_2251.method_9630(class_2246.field_10524)
            .method_9631(state -> 12)
    );

    public static final class_2248 DYEING_STATION = registerBlock(
        "dyeing_station",
        new DyeingStationBlock(class_4970.class_2251.method_9630(class_2246.field_10083).method_9632(2.5f))
    );

    /**
     * Crops are built before their seed items exist, so at this point RED_DYE_SEEDS and the others
     * are still null. The seeds method references defer that read, and DyeCropBlock must not call
     * them during construction or it would get null.
     */
    public static final DyeCropBlock RED_DYE_CROP = registerCrop("red_dye_crop", RgbDyeSystemMod::redSeeds);
    public static final DyeCropBlock GREEN_DYE_CROP = registerCrop("green_dye_crop", RgbDyeSystemMod::greenSeeds);
    public static final DyeCropBlock BLUE_DYE_CROP = registerCrop("blue_dye_crop", RgbDyeSystemMod::blueSeeds);

    public static final class_1792 RED_RGB_DYE = registerItem("red_rgb_dye", new class_1792(new class_1792.class_1793()));
    public static final class_1792 GREEN_RGB_DYE = registerItem("green_rgb_dye", new class_1792(new class_1792.class_1793()));
    public static final class_1792 BLUE_RGB_DYE = registerItem("blue_rgb_dye", new class_1792(new class_1792.class_1793()));

    /**
     * Each seed item is built from the crop created above, so these lines must stay after the crop
     * fields. The crops are registered only as blocks, so these items are what place them.
     */
    public static final class_1792 RED_DYE_SEEDS = registerItem("red_dye_seeds", new class_1798(RED_DYE_CROP, new class_1792.class_1793()));
    public static final class_1792 GREEN_DYE_SEEDS = registerItem("green_dye_seeds", new class_1798(GREEN_DYE_CROP, new class_1792.class_1793()));
    public static final class_1792 BLUE_DYE_SEEDS = registerItem("blue_dye_seeds", new class_1798(BLUE_DYE_CROP, new class_1792.class_1793()));

    /**
     * The block entity type lists the five dyeable blocks, so it must be declared after them;
     * moving it higher would pass null blocks into the builder.
     */
    public static final class_2591<DyeableBlockEntity> DYEABLE_BLOCK_ENTITY = class_2378.method_10230(
        class_7923.field_41181,
        class_2960.method_60655(MOD_ID, "dyeable_block"),
        class_2591.class_2592.method_20528(
            DyeableBlockEntity::new,
            DYEABLE_CONCRETE, DYEABLE_BRICKS, DYEABLE_PLANKS, DYEABLE_GLASS, DYEABLE_LAMP
        ).method_11034(null)
    );

    @Override
    public void onInitialize() {
        // Registers the payload codec under ApplyColorPayload.ID so incoming packets can be
        // decoded; the receiver below is keyed by the same ID.
        PayloadTypeRegistry.playC2S().register(ApplyColorPayload.ID, ApplyColorPayload.CODEC);
        ServerPlayNetworking.registerGlobalReceiver(ApplyColorPayload.ID, (payload, context) -> {
            // The color is written straight onto the stack read from the player, which the
            // messages call the held block. A dyeing station or any non-dyeable item gets only the
            // hint message and keeps its color.
            class_1799 stack = context.player().method_6047();
            if (isDyeableBlockStack(stack)) {
                DyeColorUtil.setStackColor(stack, payload.color());
                context.player().method_7353(class_2561.method_43470("Dyed held block " + DyeColorUtil.toHex(payload.color())), true);
            } else {
                context.player().method_7353(class_2561.method_43470("Hold a dyeable RGB block to color it."), true);
            }
        });
        // Dyeable blocks, the station, the seeds and the dyes go to four separate creative groups,
        // each added in the order shown.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41059).register(entries -> {
            entries.method_45421(DYEABLE_CONCRETE);
            entries.method_45421(DYEABLE_BRICKS);
            entries.method_45421(DYEABLE_PLANKS);
            entries.method_45421(DYEABLE_GLASS);
            entries.method_45421(DYEABLE_LAMP);
        });
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40197).register(entries ->
            entries.method_45421(DYEING_STATION)
        );
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40743).register(entries -> {
            entries.method_45421(RED_DYE_SEEDS);
            entries.method_45421(GREEN_DYE_SEEDS);
            entries.method_45421(BLUE_DYE_SEEDS);
        });
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41062).register(entries -> {
            entries.method_45421(RED_RGB_DYE);
            entries.method_45421(GREEN_RGB_DYE);
            entries.method_45421(BLUE_RGB_DYE);
        });
    }

    /**
     * Compares the stack's item with the item form of each of the five dyeable blocks. The dyeing
     * station and the crops are not included, so they never pass.
     */
    public static boolean isDyeableBlockStack(class_1799 stack) {
        return stack.method_31574(DYEABLE_CONCRETE.method_8389())
            || stack.method_31574(DYEABLE_BRICKS.method_8389())
            || stack.method_31574(DYEABLE_PLANKS.method_8389())
            || stack.method_31574(DYEABLE_GLASS.method_8389())
            || stack.method_31574(DYEABLE_LAMP.method_8389());
    }

    /**
     * Each color has two accepted items, the mod's own dye and one built-in item. For example, a
     * red RGB dye returns 0xFF2020, which is red 255, green 32, blue 32. Any other stack gets -1,
     * which is 0xFFFFFFFF as an int and so differs from every 24-bit color returned here.
     */
    public static int colorFromDyeItem(class_1799 stack) {
        if (stack.method_31574(RED_RGB_DYE) || stack.method_31574(class_1802.field_8264)) {
            return 0xFF2020;
        }
        if (stack.method_31574(GREEN_RGB_DYE) || stack.method_31574(class_1802.field_8408)) {
            return 0x20FF50;
        }
        if (stack.method_31574(BLUE_RGB_DYE) || stack.method_31574(class_1802.field_8345)) {
            return 0x3090FF;
        }
        return -1;
    }

    private static DyeableVariantBlock registerDyeable(String path, int defaultColor, class_4970.class_2251 settings) {
        DyeableVariantBlock block = new DyeableVariantBlock(settings, defaultColor);
        class_2378.method_10230(class_7923.field_41175, class_2960.method_60655(MOD_ID, path), block);
        class_2378.method_10230(class_7923.field_41178, class_2960.method_60655(MOD_ID, path), new class_1747(block, new class_1792.class_1793()));
        return block;
    }

    private static class_2248 registerBlock(String path, class_2248 block) {
        class_2378.method_10230(class_7923.field_41175, class_2960.method_60655(MOD_ID, path), block);
        class_2378.method_10230(class_7923.field_41178, class_2960.method_60655(MOD_ID, path), new class_1747(block, new class_1792.class_1793()));
        return block;
    }

    /**
     * Crop settings are copied from an existing block and then adjusted by three settings calls.
     * Only the block is registered here; the matching seed item supplies placement.
     */
    private static DyeCropBlock registerCrop(String path, Supplier<class_1792> seeds) {
        DyeCropBlock block = new DyeCropBlock(
            class_4970.class_2251.method_9630(class_2246.field_10293).method_22488().method_9634().method_9640(),
            seeds::get
        );
        class_2378.method_10230(class_7923.field_41175, class_2960.method_60655(MOD_ID, path), block);
        return block;
    }

    private static class_1792 registerItem(String path, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655(MOD_ID, path), item);
    }

    /**
     * Called only through the crop's seeds supplier, after static initialization has assigned the
     * seed field.
     */
    private static class_1792 redSeeds() {
        return RED_DYE_SEEDS;
    }

    private static class_1792 greenSeeds() {
        return GREEN_DYE_SEEDS;
    }

    private static class_1792 blueSeeds() {
        return BLUE_DYE_SEEDS;
    }
}
