// Stand-in for Minecraft's client.render.entity.model.SheepEntityModel.
package net.minecraft;

public class class_601<T extends class_1472> extends class_583<T> {  // SheepEntityModel
    public final class_630 root;

    public class_601(class_630 root) {
        this.root = root;
    }
}
