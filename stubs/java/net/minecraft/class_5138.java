// Stand-in for Minecraft's world.gen.StructureAccessor.
package net.minecraft;

public class class_5138 {  // StructureAccessor
    public final class_1937 world;

    public class_5138(class_1937 world) {
        this.world = world;
    }

    public class_3449 method_28388(class_2338 arg0, class_3195 arg1) {  // getStructureAt
        for (class_2818 chunk : world.chunks.values()) {
            class_3449 start = chunk.method_12181(arg1);
            if (start != null && start.method_14969() != null && start.method_14969().method_14662(arg0)) return start;
        }
        return class_3449.field_16713;
    }

    public class_3449 method_57560(class_2338 arg0, class_6862<class_3195> arg1) {  // getStructureContaining
        for (class_2818 chunk : world.chunks.values()) {
            for (class_3449 start : chunk.structureStarts.values()) {
                if (start.method_14969() == null || !start.method_14969().method_14662(arg0)) continue;
                class_5455 reg = world.method_30349();
                if (reg == null) continue;
                class_6880<class_3195> entry = reg.method_30530(class_7924.field_41246).method_47983(start.method_16656());
                if (entry != null && entry.method_40220(arg1)) return start;
            }
        }
        return class_3449.field_16713;
    }
}
