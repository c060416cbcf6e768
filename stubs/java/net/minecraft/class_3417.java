// Stand-in for Minecraft's sound.SoundEvents.
package net.minecraft;

public class class_3417 {  // SoundEvents
    public static final class_3414 field_17710 = register("ui.loom.take_result");  // UI_LOOM_TAKE_RESULT
    public static final class_3414 field_14575 = register("entity.wolf.growl");  // ENTITY_WOLF_GROWL
    public static final class_3414 field_14922 = register("entity.wolf.howl");  // ENTITY_WOLF_HOWL
    public static final class_3414 field_14742 = register("entity.zombie.break_wooden_door");  // ENTITY_ZOMBIE_BREAK_WOODEN_DOOR
    public static final class_3414 field_48712 = register("entity.armadillo.hurt_reduced");  // ENTITY_ARMADILLO_HURT_REDUCED
    public static final class_3414 field_47716 = register("entity.armadillo.roll");  // ENTITY_ARMADILLO_ROLL
    public static final class_3414 field_49046 = register("entity.armadillo.unroll_finish");  // ENTITY_ARMADILLO_UNROLL_FINISH
    public static final class_6880<class_3414> field_14684 = registerReference("item.armor.equip_turtle");  // ITEM_ARMOR_EQUIP_TURTLE
    public static final class_6880<class_3414> field_47721 = registerReference("item.armor.equip_wolf");  // ITEM_ARMOR_EQUIP_WOLF
    public static final class_3414 field_14826 = register("item.bottle.empty");  // ITEM_BOTTLE_EMPTY
    public static final class_3414 field_21872 = register("block.bone_block.break");  // BLOCK_BONE_BLOCK_BREAK
    public static final class_3414 field_21874 = register("block.bone_block.hit");  // BLOCK_BONE_BLOCK_HIT
    public static final class_3414 field_17481 = register("item.book.page_turn");  // ITEM_BOOK_PAGE_TURN
    public static final class_3414 field_14938 = register("entity.cat.hiss");  // ENTITY_CAT_HISS
    public static final class_3414 field_15010 = register("item.bucket.empty_lava");  // ITEM_BUCKET_EMPTY_LAVA
    public static final class_3414 field_15126 = register("item.bucket.fill");  // ITEM_BUCKET_FILL
    public static final class_3414 field_15202 = register("item.bucket.fill_lava");  // ITEM_BUCKET_FILL_LAVA
    public static final class_3414 field_38371 = register("entity.allay.item_thrown");  // ENTITY_ALLAY_ITEM_THROWN
    public static final class_3414 field_50093 = register("ui.cartography_table.take_result");  // UI_CARTOGRAPHY_TABLE_TAKE_RESULT
    public static final class_3414 field_15102 = register("block.fire.extinguish");  // BLOCK_FIRE_EXTINGUISH
    public static final class_3414 field_14591 = register("entity.fish.swim");  // ENTITY_FISH_SWIM
    public static final class_3414 field_15155 = register("entity.ender_eye.launch");  // ENTITY_ENDER_EYE_LAUNCH
    public static final class_3414 field_14608 = register("entity.enderman.stare");  // ENTITY_ENDERMAN_STARE
    public static final class_3414 field_14879 = register("entity.enderman.teleport");  // ENTITY_ENDERMAN_TELEPORT
    public static final class_3414 field_37315 = register("entity.frog.eat");  // ENTITY_FROG_EAT
    public static final class_3414 field_20614 = register("entity.generic.eat");  // ENTITY_GENERIC_EAT
    public static final class_6880.class_6883<class_3414> field_15152 = registerReference("entity.generic.explode");  // ENTITY_GENERIC_EXPLODE
    public static final class_3414 field_15054 = register("entity.ghast.scream");  // ENTITY_GHAST_SCREAM
    public static final class_3414 field_14958 = register("entity.ghast.ambient");  // ENTITY_GHAST_AMBIENT
    public static final class_3414 field_15231 = register("item.firecharge.use");  // ITEM_FIRECHARGE_USE
    public static final class_3414 field_15130 = register("entity.squid.ambient");  // ENTITY_SQUID_AMBIENT
    public static final class_3414 field_21074 = register("block.smithing_table.use");  // BLOCK_SMITHING_TABLE_USE
    public static final class_3414 field_14846 = register("item.hoe.till");  // ITEM_HOE_TILL
    public static final class_3414 field_15197 = register("entity.item.pickup");  // ENTITY_ITEM_PICKUP
    public static final class_3414 field_19198 = register("entity.generic.burn");  // ENTITY_GENERIC_BURN
    public static final class_3414 field_21077 = register("block.respawn_anchor.deplete");  // BLOCK_RESPAWN_ANCHOR_DEPLETE
    public static final class_3414 field_18266 = register("entity.mooshroom.convert");  // ENTITY_MOOSHROOM_CONVERT
    public static final class_6880.class_6883<class_3414> field_14793 = registerReference("block.note_block.bell");  // BLOCK_NOTE_BLOCK_BELL
    public static final class_3414 field_14547 = register("entity.parrot.imitate.creeper");  // ENTITY_PARROT_IMITATE_CREEPER
    public static final class_3414 field_15022 = register("entity.parrot.imitate.silverfish");  // ENTITY_PARROT_IMITATE_SILVERFISH
    public static final class_3414 field_14577 = register("entity.parrot.imitate.stray");  // ENTITY_PARROT_IMITATE_STRAY
    public static final class_3414 field_14957 = register("entity.parrot.imitate.blaze");  // ENTITY_PARROT_IMITATE_BLAZE
    public static final class_3414 field_15076 = register("entity.panda.sneeze");  // ENTITY_PANDA_SNEEZE
    public static final class_3414 field_14587 = register("entity.parrot.imitate.zombie");  // ENTITY_PARROT_IMITATE_ZOMBIE
    public static final class_3414 field_15190 = register("entity.parrot.imitate.husk");  // ENTITY_PARROT_IMITATE_HUSK
    public static final class_3414 field_14790 = register("entity.parrot.imitate.ghast");  // ENTITY_PARROT_IMITATE_GHAST
    public static final class_3414 field_14796 = register("entity.parrot.imitate.skeleton");  // ENTITY_PARROT_IMITATE_SKELETON
    public static final class_3414 field_14555 = register("entity.parrot.imitate.spider");  // ENTITY_PARROT_IMITATE_SPIDER
    public static final class_3414 field_15220 = register("entity.parrot.imitate.witch");  // ENTITY_PARROT_IMITATE_WITCH
    public static final class_3414 field_15238 = register("entity.phantom.ambient");  // ENTITY_PHANTOM_AMBIENT
    public static final class_3414 field_14802 = register("block.portal.ambient");  // BLOCK_PORTAL_AMBIENT
    public static final class_3414 field_14669 = register("entity.zombie.infect");  // ENTITY_ZOMBIE_INFECT
    public static final class_3414 field_15147 = register("entity.rabbit.attack");  // ENTITY_RABBIT_ATTACK
    public static final class_3414 field_15134 = register("block.piston.extend");  // BLOCK_PISTON_EXTEND
    public static final class_3414 field_19149 = register("entity.wolf.whine");  // ENTITY_WOLF_WHINE
    public static final class_3414 field_28081 = register("block.sculk_sensor.clicking");  // BLOCK_SCULK_SENSOR_CLICKING
    public static final class_3414 field_14603 = register("entity.sheep.ambient");  // ENTITY_SHEEP_AMBIENT
    public static final class_3414 field_14863 = register("entity.slime.squish");  // ENTITY_SLIME_SQUISH
    public static final class_3414 field_23204 = register("entity.strider.retreat");  // ENTITY_STRIDER_RETREAT
    public static final class_3414 field_14698 = register("item.trident.hit_ground");  // ITEM_TRIDENT_HIT_GROUND

    static {  // sounds the stand-in plays that the mod doesn't name, found by their ids
        register("entity.goat.ambient");
        register("entity.goat.screaming.ambient");
        register("entity.parrot.ambient");
        register("entity.bee.loop");
    }

    private static class_3414 register(String id) {
        class_2960 i = class_2960.method_60656(id);
        return class_2378.method_10230(class_7923.field_41172, i, class_3414.method_47908(i));
    }

    private static class_6880.class_6883<class_3414> registerReference(String id) {
        class_2960 i = class_2960.method_60656(id);
        return class_2378.method_47985(class_7923.field_41172, i, class_3414.method_47908(i));
    }
}
