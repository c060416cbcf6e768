// Stand-in for Minecraft's block.ShapeContext.
package net.minecraft;

public interface class_3726 {  // ShapeContext
    class_3726 ABSENT = new class_3726() { };

    static class_3726 method_16194() { return ABSENT; }  // absent
    static class_3726 method_16195(class_1297 arg0) { return arg0 == null ? ABSENT : new class_3726() { }; }  // of
}
