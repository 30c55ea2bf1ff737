// Stand-in for the game's BlockItem: the block's item, and places the block.
package net.minecraft;

public class class_1747 extends class_1792 {
    private final class_2248 block;

    public class_1747(class_2248 block, class_1792.class_1793 settings) {
        super(settings);
        this.block = block;
        block.item = this;
    }

    public void place(class_1937 world, class_2338 pos, class_1799 stack) {
        world.setBlockState(pos, this.block.defaultState());
        this.block.method_9567(world, pos, world.method_8320(pos), null, stack);
    }
}
