// Stand-in for the game's WorldView (also serves where the game hands a BlockRenderView).
package net.minecraft;

public interface class_4538 {
    class_2586 method_8321(class_2338 pos);
}
