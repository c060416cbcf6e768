// Stand-in for Minecraft's client.render.model.BakedModelManager.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1092 {  // BakedModelManager
    public final Map<class_2960, class_1059> atlases = new HashMap<>(Map.of(class_1059.field_5275, new class_1059(class_1059.field_5275)));

    public class_1059 method_24153(class_2960 id) { return atlases.get(id); }  // getAtlas
}
