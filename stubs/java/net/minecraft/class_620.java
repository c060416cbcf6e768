// Stand-in for Minecraft's client.render.entity.model.VillagerResemblingModel.
package net.minecraft;

public class class_620<T extends class_1297> extends class_5597<T> {  // VillagerResemblingModel
    public final class_630 root;

    public class_620(class_630 root) {
        this.root = root;
    }

    public class_630 method_32008() { return root; }  // getPart
}
