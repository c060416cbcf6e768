// Stand-in for Minecraft's client.render.entity.model.EntityModel.
package net.minecraft;

import java.util.function.Function;

public abstract class class_583<T extends class_1297> extends class_3879 {  // EntityModel
    public class_583() {
        this(class_1921::method_23578);
    }

    public class_583(Function<class_2960, class_1921> layerFactory) {
        super(layerFactory);
    }
}
