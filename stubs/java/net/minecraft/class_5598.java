// Stand-in for Minecraft's client.render.block.entity.SkullBlockEntityModel.
package net.minecraft;

public abstract class class_5598 extends class_3879 {  // SkullBlockEntityModel
    public class_5598() {
        super(class_1921::method_23580);
    }
}
