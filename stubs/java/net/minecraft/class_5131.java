// Stand-in for Minecraft's entity.attribute.AttributeContainer.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_5131 {  // AttributeContainer
    public final Map<class_6880<class_1320>, class_1324> instances = new LinkedHashMap<>();

    public class_1324 instance(class_6880<class_1320> attribute) {
        if (attribute == null) return null;
        return instances.computeIfAbsent(attribute, class_1324::new);
    }
    public boolean method_45331(class_6880<class_1320> arg0) { return instances.containsKey(arg0); }  // hasAttribute
}
