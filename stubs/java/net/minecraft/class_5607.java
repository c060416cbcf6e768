// Stand-in for Minecraft's client.model.TexturedModelData.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_5607 {  // TexturedModelData
    public final class_5609 data;
    public final int width;
    public final int height;

    public class_5607(class_5609 data, int width, int height) {
        this.data = data;
        this.width = width;
        this.height = height;
    }

    private static class_630 build(class_5610 part) {
        Map<String, class_630> children = new HashMap<>();
        part.children.forEach((name, child) -> children.put(name, build(child)));
        class_630 built = new class_630(part.builder.cuboids, children);
        built.defaultTransform = part.transform;
        built.method_32085(part.transform);
        return built;
    }

    public class_630 method_32109() { return build(data.method_32111()); }  // createModel
    public static class_5607 method_32110(class_5609 arg0, int arg1, int arg2) { return new class_5607(arg0, arg1, arg2); }  // of
}
