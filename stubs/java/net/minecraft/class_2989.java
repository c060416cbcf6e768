// Stand-in for Minecraft's server.ServerAdvancementLoader.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2989 {  // ServerAdvancementLoader
    public final Map<class_2960, class_8779> advancements = new LinkedHashMap<>();

    public class_8779 method_12896(class_2960 id) { return advancements.get(id); }  // get
}
