// Stand-in for Minecraft's structure.StructurePiece.
package net.minecraft;

public abstract class class_3443 {  // StructurePiece
    public final class_3773 type;
    public class_3341 boundingBox;
    public class_2350 facing;
    public int chainLength;

    protected class_3443(class_3773 type, int length, class_3341 boundingBox) {
        this.type = type;
        this.chainLength = length;
        this.boundingBox = boundingBox;
    }

    public class_3443(class_3773 type, class_2487 nbt) {
        this(type, 0, null);
    }

    public abstract void method_14931(class_5281 arg0, class_5138 arg1, class_2794 arg2, class_5819 arg3, class_3341 arg4, class_1923 arg5, class_2338 arg6);  // generate
    public class_3341 method_14935() { return boundingBox; }  // getBoundingBox

    public class_2338.class_2339 method_33781(int arg0, int arg1, int arg2) {  // offsetPos
        int ox = boundingBox == null ? 0 : boundingBox.method_35415();
        int oy = boundingBox == null ? 0 : boundingBox.method_35416();
        int oz = boundingBox == null ? 0 : boundingBox.method_35417();
        return new class_2338.class_2339(ox + arg0, oy + arg1, oz + arg2);
    }

    public void method_14917(class_5281 arg0, class_2680 arg1, int arg2, int arg3, int arg4, class_3341 arg5) {  // addBlock
        class_2338 p = method_33781(arg2, arg3, arg4);
        if (arg5.method_14662(p)) arg0.method_8652(p, arg1, 2);
    }

    public interface class_3444 {  // StructurePiece$BlockRandomizer
    }
}
