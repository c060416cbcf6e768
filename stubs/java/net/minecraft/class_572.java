// Stand-in for Minecraft's client.render.entity.model.BipedEntityModel.
package net.minecraft;

public class class_572<T extends class_1309> extends class_583<T> {  // BipedEntityModel
    public final class_630 field_3398;  // head
    public final class_630 field_3394;  // hat

    public class_572(class_630 root) {
        this.field_3398 = root.method_32086("head");
        this.field_3394 = root.method_32086("hat");
    }
}
