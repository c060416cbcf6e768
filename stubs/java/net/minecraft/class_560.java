// Stand-in for Minecraft's client.render.entity.model.CowEntityModel.
package net.minecraft;

public class class_560<T extends class_1297> extends class_583<T> {  // CowEntityModel
    public final class_630 root;

    public class_560(class_630 root) {
        this.root = root;
    }
}
