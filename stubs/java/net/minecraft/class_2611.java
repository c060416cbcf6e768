// Stand-in for Minecraft's block.entity.EnderChestBlockEntity.
package net.minecraft;

public class class_2611 extends class_2586 {  // EnderChestBlockEntity
    public int viewers;

    public class_2611(class_2338 pos, class_2680 state) {
        super(null, pos, state);
    }

    public void method_11219(class_1657 arg0) { viewers++; }  // onOpen
    public void method_11220(class_1657 arg0) { if (viewers > 0) viewers--; }  // onClose
}
