// Stand-in for Minecraft's client.model.ModelPartData.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_5610 {  // ModelPartData
    public final class_5606 builder;
    public final class_5603 transform;
    public final Map<String, class_5610> children = new HashMap<>();

    public class_5610(class_5606 builder, class_5603 transform) {
        this.builder = builder;
        this.transform = transform;
    }

    public class_5610 method_32117(java.lang.String arg0, class_5606 arg1, class_5603 arg2) {  // addChild
        class_5610 child = new class_5610(arg1, arg2);
        children.put(arg0, child);
        return child;
    }
}
