// Stand-in for the game's BlockState: a block's only state.
package net.minecraft;

public class class_2680 {
    private final class_2248 block;

    class_2680(class_2248 block) {
        this.block = block;
    }

    public class_2248 method_26204() {
        return this.block;
    }

    public boolean method_27852(class_2248 block) {
        return this.block == block;
    }

    public int luminance() {
        return this.block.settings.luminance.applyAsInt(this);
    }

    public class_1269 use(class_1937 world, class_1657 player, class_3965 hit) {
        return this.block.method_55766(this, world, hit.method_17777(), player, hit);
    }
}
