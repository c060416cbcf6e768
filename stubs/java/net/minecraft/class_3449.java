// Stand-in for Minecraft's structure.StructureStart.
package net.minecraft;

public final class class_3449 {  // StructureStart
    public static final class_3449 field_16713 = new class_3449(null, null, 0, java.util.List.of());  // DEFAULT

    public final class_3195 structure;
    public final class_1923 pos;
    public int references;
    public final java.util.List<class_3443> children;

    public class_3449(class_3195 structure, class_1923 pos, int references, java.util.List<class_3443> children) {
        this.structure = structure;
        this.pos = pos;
        this.references = references;
        this.children = children;
    }

    public class_3195 method_16656() { return structure; }  // getStructure
    public java.util.List<class_3443> method_14963() { return children; }  // getChildren
    public boolean method_16657() { return !children.isEmpty(); }  // hasChildren
    public class_1923 method_34000() { return pos; }  // getPos

    public class_3341 method_14969() {  // getBoundingBox
        class_3341 box = null;
        for (class_3443 p : children) {
            class_3341 b = p.method_14935();
            if (b == null) continue;
            box = box == null ? b : new class_3341(Math.min(box.method_35415(), b.method_35415()), Math.min(box.method_35416(), b.method_35416()), Math.min(box.method_35417(), b.method_35417()),
                    Math.max(box.method_35418(), b.method_35418()), Math.max(box.method_35419(), b.method_35419()), Math.max(box.method_35420(), b.method_35420()));
        }
        return box;
    }

    public void method_14974(class_5281 arg0, class_5138 arg1, class_2794 arg2, class_5819 arg3, class_3341 arg4, class_1923 arg5) {  // place
        for (class_3443 p : children) {
            class_3341 b = p.method_14935();
            if (b == null || arg4 == null || (b.method_35418() >= arg4.method_35415() && b.method_35415() <= arg4.method_35418() && b.method_35420() >= arg4.method_35417() && b.method_35417() <= arg4.method_35420() && b.method_35419() >= arg4.method_35416() && b.method_35416() <= arg4.method_35419())) p.method_14931(arg0, arg1, arg2, arg3, arg4, arg5, b == null ? class_2338.field_10980 : b.method_22874());
        }
    }
}
