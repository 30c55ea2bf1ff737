/*
 * Holds the color of one placed dyeable block. The constructor starts it at the
 * DyeableVariantBlock default, and setColor stores a masked value, marks the entity with
 * method_5431 and calls method_8413 on field_11863. method_11014 and method_11007 read and write
 * the color under DyeColorUtil.COLOR_KEY, and method_16887 and method_38235 expose that saved data
 * through method_38244 and class_2622.method_38585.
 */
package com.galnolio.rgb_dye_system_976be25d;

import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2596;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_7225;

public class DyeableBlockEntity extends class_2586 {
    /**
     * Stays white when the state's block is not a DyeableVariantBlock.
     */
    private int color = 0xFFFFFF;

    public DyeableBlockEntity(class_2338 pos, class_2680 state) {
        super(RgbDyeSystemMod.DYEABLE_BLOCK_ENTITY, pos, state);
        if (state.method_26204() instanceof DyeableVariantBlock dyeable) {
            this.color = dyeable.getDefaultColor();
        }
    }

    public int getColor() {
        return DyeColorUtil.maskColor(this.color);
    }

    public void setColor(int color) {
        this.color = DyeColorUtil.maskColor(color);
        this.method_5431();
        // With field_11863 null, the new color is only stored and marked.
        if (this.field_11863 != null) {
            // flag 2 sends the change to clients
            this.field_11863.method_8413(this.field_11867, this.method_11010(), this.method_11010(), 2);
        }
    }

    @Override
    protected void method_11014(class_2487 nbt, class_7225.class_7874 registryLookup) {
        super.method_11014(nbt, registryLookup);
        // Without the key, the previous color is kept, which is normally the block default.
        if (nbt.method_10545(DyeColorUtil.COLOR_KEY)) {
            this.color = DyeColorUtil.maskColor(nbt.method_10550(DyeColorUtil.COLOR_KEY));
        }
    }

    @Override
    protected void method_11007(class_2487 nbt, class_7225.class_7874 registryLookup) {
        super.method_11007(nbt, registryLookup);
        nbt.method_10569(DyeColorUtil.COLOR_KEY, this.color);
    }

    @Override
    public class_2487 method_16887(class_7225.class_7874 registryLookup) {
        return this.method_38244(registryLookup);
    }

    public class_2622 toUpdatePacket() {
        return class_2622.method_38585(this);
    }

    @Override
    public class_2596 method_38235() {
        return this.toUpdatePacket();
    }
}
