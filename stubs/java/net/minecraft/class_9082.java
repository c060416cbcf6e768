// Stand-in for Minecraft's client.render.entity.model.ArmadilloEntityModel.
package net.minecraft;

public class class_9082 extends class_5597<class_9069> {  // ArmadilloEntityModel
    public final class_630 root;

    public class_9082(class_630 root) {
        this.root = root;
    }

    public class_630 method_32008() { return root; }  // getPart
}
