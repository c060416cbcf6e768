// Stand-in for Minecraft's registry.tag.StructureTags.
package net.minecraft;

public class class_7045 {  // StructureTags
    public static final class_6862<class_3195> field_37040 = of("eye_of_ender_located");  // EYE_OF_ENDER_LOCATED
    public static final class_6862<class_3195> field_37042 = of("on_woodland_explorer_maps");  // ON_WOODLAND_EXPLORER_MAPS
    public static final class_6862<class_3195> field_37043 = of("on_ocean_explorer_maps");  // ON_OCEAN_EXPLORER_MAPS
    public static final class_6862<class_3195> field_46163 = of("on_jungle_explorer_maps");  // ON_JUNGLE_EXPLORER_MAPS
    public static final class_6862<class_3195> field_46164 = of("on_swamp_explorer_maps");  // ON_SWAMP_EXPLORER_MAPS
    public static final class_6862<class_3195> field_49958 = of("on_trial_chambers_maps");  // ON_TRIAL_CHAMBERS_MAPS
    public static final class_6862<class_3195> field_37045 = of("village");  // VILLAGE

    private static class_6862<class_3195> of(String id) { return class_6862.method_40092(class_7924.field_41246, class_2960.method_60656(id)); }
}
