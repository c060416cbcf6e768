// Stand-in for Minecraft's village.TradedItem.
package net.minecraft;

import java.util.Map;
import java.util.Objects;
import java.util.function.UnaryOperator;

public record class_9306(class_6880<class_1792> comp_2424, int comp_2425, class_9329 comp_2426, class_1799 comp_2427) {  // TradedItem
    public class_9306(class_1935 item) { this(item, 1); }
    public class_9306(class_1935 item, int count) { this(class_7923.field_41178.method_47983(item.method_8389()), count, new class_9329(Map.of())); }
    public class_9306(class_6880<class_1792> item, int count, class_9329 components) { this(item, count, components, stack(item, count, components)); }

    public static class_1799 stack(class_6880<class_1792> item, int count, class_9329 components) {
        class_1799 s = new class_1799(item.comp_349(), count);
        s.components.putAll(components.components);
        return s;
    }
    public boolean method_57552(class_1799 arg0) {  // matches
        if (!arg0.method_31574(comp_2424.comp_349())) return false;
        for (Map.Entry<class_9331<?>, Object> e : comp_2426.components.entrySet()) if (!Objects.equals(arg0.components.get(e.getKey()), e.getValue())) return false;
        return true;
    }
    public class_9306 method_57554(UnaryOperator<class_9329.class_9330> arg0) { return new class_9306(comp_2424, comp_2425, arg0.apply(class_9329.method_57867()).method_57871()); }  // withComponents
}
