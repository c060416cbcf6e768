// Stand-in for Minecraft's entity.passive.ParrotEntity.
package net.minecraft;

public class class_1453 extends class_1321 {  // ParrotEntity
    public class_1453(class_1299<? extends class_1453> type, class_1937 world) { super(type, world); }
    public boolean method_6481(class_1799 arg0) { return false; }  // isBreedingItem
    // getAmbientSound: now and then, but not in peaceful, it imitates a hostile mob near it; else its own call.
    public class_3414 method_5994() {
        if (world.method_8407() != class_1267.field_5801 && random.method_43048(1000) == 0) {
            java.util.List<class_1308> near = world.method_8390(class_1308.class, method_5829().method_1014(20.0), mob -> mob instanceof class_1569);
            class_3414 imitation = near.isEmpty() ? null : sound("imitate." + near.get(random.method_43048(near.size())).method_5864().method_35050());
            if (imitation != null) return imitation;
        }
        return sound("ambient");
    }
    private static class_3414 sound(String name) { return class_7923.field_41172.method_10223(class_2960.method_60656("entity.parrot." + name)); }
    public void method_6006(class_2338 arg0, boolean arg1) { super.method_6006(arg0, arg1); }  // setNearbySongPlaying
}
