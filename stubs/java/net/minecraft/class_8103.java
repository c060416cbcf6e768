// Stand-in for Minecraft's registry.tag.DamageTypeTags.
package net.minecraft;

public class class_8103 {  // DamageTypeTags
    public static final class_6862<class_8110> field_42242 = of("bypasses_invulnerability");  // BYPASSES_INVULNERABILITY
    public static final class_6862<class_8110> field_42246 = of("is_fire");  // IS_FIRE
    public static final class_6862<class_8110> BYPASSES_ARMOR = of("bypasses_armor");

    private static class_6862<class_8110> of(String id) { return class_6862.method_40092(class_5321.method_29180(class_2960.method_60656("damage_type")), class_2960.method_60656(id)); }
}
