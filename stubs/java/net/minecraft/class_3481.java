// Stand-in for Minecraft's registry.tag.BlockTags.
package net.minecraft;

public class class_3481 {  // BlockTags
    public static final class_6862<class_2248> field_15486 = of("anvil");  // ANVIL
    public static final class_6862<class_2248> field_20341 = of("crops");  // CROPS
    public static final class_6862<class_2248> field_29822 = of("dirt");  // DIRT
    public static final class_6862<class_2248> field_33715 = of("mineable/pickaxe");  // MINEABLE_PICKAXE
    public static final class_6862<class_2248> field_33718 = of("needs_iron_tool");  // NEEDS_IRON_TOOL
    public static final class_6862<class_2248> field_44471 = of("replaceable_by_trees");  // REPLACEABLE_BY_TREES
    public static final class_6862<class_2248> field_15495 = of("doors");  // DOORS

    private static class_6862<class_2248> of(String id) { return class_6862.method_40092(class_7924.field_41254, class_2960.method_60656(id)); }
}
