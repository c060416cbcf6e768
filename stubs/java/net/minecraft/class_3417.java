// Stand-in for Minecraft's sound.SoundEvents.
package net.minecraft;

public class class_3417 {  // SoundEvents
    public static final class_3414 field_17710 = register("field_17710");  // ?
    public static final class_3414 field_14575 = register("entity.wolf.growl");  // ENTITY_WOLF_GROWL
    public static final class_3414 field_14922 = register("entity.wolf.howl");  // ENTITY_WOLF_HOWL
    public static final class_3414 field_14742 = register("field_14742");  // ?
    public static final class_3414 field_48712 = register("field_48712");  // ?
    public static final class_3414 field_47716 = register("field_47716");  // ?
    public static final class_3414 field_49046 = register("field_49046");  // ?
    public static final class_6880<class_3414> field_14684 = registerReference("item.armor.equip_turtle");  // ITEM_ARMOR_EQUIP_TURTLE
    public static final class_6880<class_3414> field_47721 = registerReference("item.armor.equip_wolf");  // ITEM_ARMOR_EQUIP_WOLF
    public static final class_3414 field_14826 = register("field_14826");  // ?
    public static final class_3414 field_21872 = register("field_21872");  // ?
    public static final class_3414 field_21874 = register("field_21874");  // ?
    public static final class_3414 field_17481 = register("field_17481");  // ?
    public static final class_3414 field_14938 = register("field_14938");  // ?
    public static final class_3414 field_15010 = register("field_15010");  // ?
    public static final class_3414 field_15202 = register("field_15202");  // ?
    public static final class_3414 field_38371 = register("field_38371");  // ?
    public static final class_3414 field_50093 = register("field_50093");  // ?
    public static final class_3414 field_15102 = register("block.fire.extinguish");  // BLOCK_FIRE_EXTINGUISH
    public static final class_3414 field_14591 = register("field_14591");  // ?
    public static final class_3414 field_15155 = register("field_15155");  // ?
    public static final class_3414 field_14608 = register("field_14608");  // ?
    public static final class_3414 field_14879 = register("field_14879");  // ?
    public static final class_3414 field_37315 = register("field_37315");  // ?
    public static final class_3414 field_20614 = register("field_20614");  // ?
    public static final class_6880.class_6883<class_3414> field_15152 = registerReference("entity.generic.explode");  // ENTITY_GENERIC_EXPLODE
    public static final class_3414 field_15054 = register("field_15054");  // ?
    public static final class_3414 field_14958 = register("field_14958");  // ?
    public static final class_3414 field_15231 = register("field_15231");  // ?
    public static final class_3414 field_15130 = register("field_15130");  // ?
    public static final class_3414 field_21074 = register("field_21074");  // ?
    public static final class_3414 field_14846 = register("item.hoe.till");  // ITEM_HOE_TILL
    public static final class_3414 field_15197 = register("field_15197");  // ?
    public static final class_3414 field_19198 = register("field_19198");  // ?
    public static final class_3414 field_21077 = register("field_21077");  // ?
    public static final class_3414 field_18266 = register("field_18266");  // ?
    public static final class_6880.class_6883<class_3414> field_14793 = registerReference("field_14793");  // ?
    public static final class_3414 field_14547 = register("field_14547");  // ?
    public static final class_3414 field_15022 = register("field_15022");  // ?
    public static final class_3414 field_14577 = register("field_14577");  // ?
    public static final class_3414 field_14957 = register("field_14957");  // ?
    public static final class_3414 field_15076 = register("entity.panda.sneeze");  // ENTITY_PANDA_SNEEZE
    public static final class_3414 field_14587 = register("field_14587");  // ?
    public static final class_3414 field_15190 = register("field_15190");  // ?
    public static final class_3414 field_14790 = register("field_14790");  // ?
    public static final class_3414 field_14796 = register("field_14796");  // ?
    public static final class_3414 field_14555 = register("field_14555");  // ?
    public static final class_3414 field_15220 = register("field_15220");  // ?
    public static final class_3414 field_15238 = register("field_15238");  // ?
    public static final class_3414 field_14802 = register("field_14802");  // ?
    public static final class_3414 field_14669 = register("field_14669");  // ?
    public static final class_3414 field_15147 = register("field_15147");  // ?
    public static final class_3414 field_15134 = register("field_15134");  // ?
    public static final class_3414 field_19149 = register("field_19149");  // ?
    public static final class_3414 field_28081 = register("field_28081");  // ?
    public static final class_3414 field_14603 = register("field_14603");  // ?
    public static final class_3414 field_14863 = register("field_14863");  // ?
    public static final class_3414 field_23204 = register("field_23204");  // ?
    public static final class_3414 field_14698 = register("field_14698");  // ?

    private static class_3414 register(String id) {
        class_2960 i = class_2960.method_60656(id);
        return class_2378.method_10230(class_7923.field_41172, i, class_3414.method_47908(i));
    }

    private static class_6880.class_6883<class_3414> registerReference(String id) {
        class_2960 i = class_2960.method_60656(id);
        return class_2378.method_47985(class_7923.field_41172, i, class_3414.method_47908(i));
    }
}
