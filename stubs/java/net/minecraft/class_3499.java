// Stand-in for Minecraft's structure.StructureTemplate.
package net.minecraft;

public class class_3499 {  // StructureTemplate
    public final java.util.List<class_3499.class_3501> blocks = new java.util.ArrayList<>();

    public boolean method_15172(class_5425 arg0, class_2338 arg1, class_2338 arg2, class_3492 arg3, class_5819 arg4, int arg5) {  // place
        for (class_3499.class_3501 info : blocks) {
            class_2338 p = new class_2338(arg1.method_10263() + info.comp_1341().method_10263(), arg1.method_10264() + info.comp_1341().method_10264(), arg1.method_10260() + info.comp_1341().method_10260());
            class_3499.class_3501 rel = new class_3499.class_3501(p, info.comp_1342(), info.comp_1343());
            for (class_3491 proc : arg3.method_16182()) {
                if (rel == null) break;
                rel = proc.method_15110(arg0, arg1, arg2, info, rel, arg3);
            }
            if (rel != null) arg0.method_8652(rel.comp_1341(), rel.comp_1342(), arg5);
        }
        return true;
    }

    public static java.util.Optional<class_1297> method_17916(class_5425 arg0, class_2487 arg1) { return java.util.Optional.empty(); }  // getEntity

    public static final class class_3500 {  // StructureTemplate$Palette
    }

    public record class_3501(class_2338 comp_1341, class_2680 comp_1342, class_2487 comp_1343) {  // StructureTemplate$StructureBlockInfo
    }

    public static class class_3502 {  // StructureTemplate$StructureEntityInfo
    }

    public static final class class_5162 {  // StructureTemplate$PalettedBlockInfoList
    }
}
