// Stand-in for Minecraft's structure.StructureTemplateManager: the templates by id (those placed by the test).
package net.minecraft;

public class class_3485 {  // StructureTemplateManager
    public final java.util.Map<class_2960, class_3499> templates = new java.util.HashMap<>();

    public class_3499 method_15091(class_2960 arg0) { return templates.computeIfAbsent(arg0, id -> new class_3499()); }  // getTemplateOrBlank
}
