// Stand-in for Minecraft's client.render.entity.model.SinglePartEntityModel.
package net.minecraft;

public abstract class class_5597<E extends class_1297> extends class_583<E> {  // SinglePartEntityModel
    public abstract class_630 method_32008();  // getPart
}
