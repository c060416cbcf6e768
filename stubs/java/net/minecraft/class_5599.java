// Stand-in for Minecraft's client.render.entity.model.EntityModelLoader.
package net.minecraft;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_5599 {  // EntityModelLoader
    public final Map<class_5601, class_5607> modelParts = new HashMap<>();

    public class_630 method_32072(class_5601 arg0) {  // getModelPart
        class_5607 data = modelParts.get(arg0);
        return data != null ? data.method_32109() : new class_630(List.of(), Map.of());
    }
}
