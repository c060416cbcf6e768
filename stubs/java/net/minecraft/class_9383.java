// Stand-in for Minecraft's registry.ReloadableRegistries.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_9383 {  // ReloadableRegistries
    public static class class_9385 {  // ReloadableRegistries$Lookup
        public final Map<class_5321<class_52>, class_52> lootTables = new LinkedHashMap<>();

        public class_52 method_58295(class_5321<class_52> key) { return lootTables.getOrDefault(key, class_52.field_948); }  // getLootTable
    }
}
