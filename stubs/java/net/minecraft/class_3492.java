// Stand-in for Minecraft's structure.StructurePlacementData.
package net.minecraft;

public class class_3492 {  // StructurePlacementData
    public final java.util.List<class_3491> processors = new java.util.ArrayList<>();
    public class_5819 random;
    public class_3341 boundingBox;
    public boolean ignoreEntities;
    public boolean initializeMobs = true;

    public class_3492 method_16184(class_3491 arg0) { processors.add(arg0); return this; }  // addProcessor
    public java.util.List<class_3491> method_16182() { return processors; }  // getProcessors
    public class_5819 method_15115(class_2338 arg0) { return random != null ? random : class_5819.method_43049(arg0 == null ? 0L : arg0.method_10063()); }  // getRandom
    public class_3492 method_15126(class_3341 arg0) { boundingBox = arg0; return this; }  // setBoundingBox
    public class_3341 method_15124() { return boundingBox; }  // getBoundingBox
}
