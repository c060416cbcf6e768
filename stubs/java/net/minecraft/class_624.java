// Stand-in for Minecraft's client.render.entity.model.WolfEntityModel.
package net.minecraft;

public class class_624<T extends class_1493> extends class_583<T> {  // WolfEntityModel
    public final class_630 root;

    public class_624(class_630 root) {
        this.root = root;
    }
}
