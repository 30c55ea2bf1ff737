// Stand-in for the game's BlockEntity: world, position, state, NBT and the changed mark.
package net.minecraft;

public abstract class class_2586 {
    protected class_1937 field_11863;
    protected final class_2338 field_11867;
    private final class_2680 state;
    public boolean changed;

    /**
     * The type argument is dropped, while the game's constructor keeps it.
     */
    public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
        this.field_11867 = pos;
        this.state = state;
    }

    public class_2680 method_11010() {
        return this.state;
    }

    /**
     * Only sets a flag here, while the game's markDirty also marks the chunk for saving and
     * updates nearby comparators.
     */
    public void method_5431() {
        this.changed = true;
    }

    public void read(class_2487 nbt) {
        this.method_11014(nbt, null);
    }

    protected void method_11014(class_2487 nbt, class_7225.class_7874 registryLookup) {
    }

    protected void method_11007(class_2487 nbt, class_7225.class_7874 registryLookup) {
    }

    public class_2487 method_38244(class_7225.class_7874 registryLookup) {
        class_2487 nbt = new class_2487();
        this.method_11007(nbt, registryLookup);
        return nbt;
    }

    public class_2487 method_16887(class_7225.class_7874 registryLookup) {
        return new class_2487();
    }

    public class_2596 method_38235() {
        return null;
    }
}
