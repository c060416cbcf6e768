// Stand-in for Minecraft's client.render.entity.model.ShieldEntityModel.
package net.minecraft;

public class class_600 extends class_3879 {  // ShieldEntityModel
    public final class_630 root;
    public final class_630 plate;
    public final class_630 handle;

    public class_600(class_630 root) {
        super(class_1921::method_23576);
        this.root = root;
        this.plate = root.method_32086("plate");
        this.handle = root.method_32086("handle");
    }

    public class_630 method_23774() { return plate; }  // getPlate
    public class_630 method_23775() { return handle; }  // getHandle
}
