// Stand-in for Minecraft's structure.PoolStructurePiece.
package net.minecraft;

public class class_3790 extends class_3443 {  // PoolStructurePiece
    public final class_3485 structureTemplateManager;
    public final class_3784 poolElement;
    public final class_2338 pos;

    public class_3790(class_3485 structureTemplateManager, class_3784 poolElement, class_2338 pos, class_3341 boundingBox) {
        super(null, 0, boundingBox);
        this.structureTemplateManager = structureTemplateManager;
        this.poolElement = poolElement;
        this.pos = pos;
    }

    public class_3784 method_16644() { return poolElement; }  // getPoolElement
    public void method_14931(class_5281 arg0, class_5138 arg1, class_2794 arg2, class_5819 arg3, class_3341 arg4, class_1923 arg5, class_2338 arg6) {  // generate
        poolElement.method_16626(structureTemplateManager, arg0, arg1, arg2, pos, arg6, class_2470.field_11467, arg4, arg3, false);
    }
}
