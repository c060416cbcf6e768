// Stand-in for Minecraft's client.item.ModelPredicateProviderRegistry.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_5272 {  // ModelPredicateProviderRegistry
    public static final Map<class_2960, class_6395> GLOBAL = new HashMap<>();
    public static final Map<class_1792, Map<class_2960, class_6395>> ITEM_SPECIFIC = new HashMap<>();

    public static class_6395 method_27881(class_2960 arg0, class_6395 arg1) {  // register
        GLOBAL.put(arg0, arg1);
        return arg1;
    }
    // get: the item model's property, the item's own before the global one.
    public static class_6395 get(class_1792 item, class_2960 id) { return ITEM_SPECIFIC.getOrDefault(item, Map.of()).getOrDefault(id, GLOBAL.get(id)); }
    public static void method_27879(class_1792 arg0, class_2960 arg1, class_6395 arg2) { ITEM_SPECIFIC.computeIfAbsent(arg0, k -> new HashMap<>()).put(arg1, arg2); }  // register
}
