// Stand-in for Minecraft's registry.tag.ItemTags.
package net.minecraft;

public class class_3489 {  // ItemTags
    public static final class_6862<class_1792> field_40987 = of("planks");  // PLANKS
    public static final class_6862<class_1792> field_42615 = of("shovels");  // SHOVELS
    public static final class_6862<class_1792> field_15539 = of("logs");  // LOGS

    private static class_6862<class_1792> of(String id) { return class_6862.method_40092(class_7924.field_41197, class_2960.method_60656(id)); }
}
