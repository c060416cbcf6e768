// Stand-in for Minecraft's entity.damage.DamageSources.
package net.minecraft;

public class class_8109 {  // DamageSources
    public static final class_5321<class_2378<class_8110>> REGISTRY = class_5321.method_29180(class_2960.method_60656("damage_type"));
    public static final class_2370<class_8110> TYPES = new class_2370<>(REGISTRY);

    static {
        class_7923.ROOT.putIfAbsent(REGISTRY, TYPES);
        for (String id : ("in_fire campfire lightning_bolt on_fire lava hot_floor in_wall cramming drown starve cactus fall fly_into_wall out_of_world generic magic"
                + " wither dragon_breath dry_out sweet_berry_bush freeze stalagmite falling_block falling_anvil falling_stalactite sting mob_attack mob_attack_no_aggro"
                + " player_attack arrow trident mob_projectile spit wind_charge fireworks fireball unattributed_fireball wither_skull thrown indirect_magic thorns"
                + " explosion player_explosion sonic_boom bad_respawn_point outside_border generic_kill").split(" "))
            TYPES.add(class_5321.method_29179(REGISTRY, class_2960.method_60656(id)), new class_8110());
    }

    public static class_6880<class_8110> entry(class_5321<class_8110> key) {
        return TYPES.method_40264(key).<class_6880<class_8110>>map(e -> e).orElseGet(() -> TYPES.add(key, new class_8110()));
    }
    public class_1282 create(String id, class_1297 attacker) {
        return new class_1282(entry(class_5321.method_29179(REGISTRY, class_2960.method_60656(id))), attacker, attacker);
    }
    public class_1282 method_48812(class_1309 arg0) { return create("mob_attack", arg0); }  // mobAttack
    public class_1282 method_48802(class_1657 arg0) { return create("player_attack", arg0); }  // playerAttack
    public class_1282 method_48825() { return create("starve", null); }  // starve
    public class_1282 method_48830() { return create("generic", null); }  // generic
    public class_1282 method_48831() { return create("magic", null); }  // magic
    public class_1282 method_48835() { return create("sweet_berry_bush", null); }  // sweetBerryBush
}
