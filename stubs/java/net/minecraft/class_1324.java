// Stand-in for Minecraft's entity.attribute.EntityAttributeInstance.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_1324 {  // EntityAttributeInstance
    public final class_6880<class_1320> type;
    public double baseValue;
    public final Map<class_2960, class_1322> modifiers = new LinkedHashMap<>();

    public class_1324(class_6880<class_1320> type) {
        this.type = type;
        this.baseValue = type != null && type.comp_349() != null ? type.comp_349().fallback : 0.0;
    }
    public void method_6192(double arg0) { baseValue = arg0; }  // setBaseValue
    public class_1322 method_6199(class_2960 arg0) { return modifiers.get(arg0); }  // getModifier
    public void method_55696(class_1322 arg0) { modifiers.put(arg0.comp_2447(), arg0); }  // updateModifier
    public double method_6201() { return baseValue; }  // getBaseValue
    public void method_26835(class_1322 arg0) {  // addTemporaryModifier
        if (modifiers.containsKey(arg0.comp_2447())) throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        modifiers.put(arg0.comp_2447(), arg0);
    }
    public boolean method_6200(class_2960 arg0) { return modifiers.remove(arg0) != null; }  // removeModifier
    public double getValue() {
        double v = baseValue;
        for (class_1322 m : modifiers.values()) if (m.comp_2450() == class_1322.class_1323.field_6328) v += m.comp_2449();
        double r = v;
        for (class_1322 m : modifiers.values()) if (m.comp_2450() == class_1322.class_1323.field_6330) r += v * m.comp_2449();
        for (class_1322 m : modifiers.values()) if (m.comp_2450() == class_1322.class_1323.field_6331) r *= 1.0 + m.comp_2449();
        return r;
    }
}
