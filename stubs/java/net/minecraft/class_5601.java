// Stand-in for Minecraft's client.render.entity.model.EntityModelLayer.
package net.minecraft;

public final class class_5601 {  // EntityModelLayer
    public final class_2960 id;
    public final String name;

    public class_5601(class_2960 id, String name) {
        this.id = id;
        this.name = name;
    }

    public String toString() { return id + "#" + name; }
}
