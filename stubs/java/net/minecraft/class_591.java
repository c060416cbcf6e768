// Stand-in for Minecraft's client.render.entity.model.PlayerEntityModel.
package net.minecraft;

public class class_591<T extends class_1309> extends class_572<T> {  // PlayerEntityModel
    public final boolean thinArms;

    public class_591(class_630 root, boolean thinArms) {
        super(root);
        this.thinArms = thinArms;
    }
}
