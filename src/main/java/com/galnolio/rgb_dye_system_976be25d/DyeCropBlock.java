/*
 * Crop block whose method_9832 result comes from the seeds supplier passed to the constructor, so
 * the item is fetched each time it is asked for, not when the block is built.
 */
package com.galnolio.rgb_dye_system_976be25d;

import com.mojang.serialization.MapCodec;

import java.util.function.Supplier;

import net.minecraft.class_1935;
import net.minecraft.class_2302;
import net.minecraft.class_4970;

public class DyeCropBlock extends class_2302 {
    /**
     * Blocks built through CODEC get a supplier that returns null.
     */
    public static final MapCodec<DyeCropBlock> CODEC = method_54094(settings -> new DyeCropBlock(settings, () -> null));
    private final Supplier<class_1935> seeds;

    public DyeCropBlock(class_4970.class_2251 settings, Supplier<class_1935> seeds) {
        super(settings);
        this.seeds = seeds;
    }

    @Override
    public MapCodec<? extends class_2302> method_53969() {
        return CODEC;
    }

    @Override
    protected class_1935 method_9832() {
        return seeds.get();
    }
}
