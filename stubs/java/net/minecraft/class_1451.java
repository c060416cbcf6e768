// Stand-in for Minecraft's entity.passive.CatEntity.
package net.minecraft;

public class class_1451 extends class_1321 {  // CatEntity
    public class_1451(class_1299<? extends class_1451> type, class_1937 world) { super(type, world); }
    public boolean method_6481(class_1799 arg0) { return false; }  // isBreedingItem
    public void method_5959() { field_6201.method_6277(6, new class_3699(this)); }  // initGoals

    public static class class_3699 extends class_1352 {  // CatEntity$SleepWithOwnerGoal
        public final class_1451 field_16297;  // cat

        public class_3699(class_1451 owner) { this.field_16297 = owner; }
        public class_1657 owner;
        // canStart: a tamed cat whose owner lies asleep within 10 blocks.
        public boolean method_6264() {
            owner = field_16297.method_6181() && field_16297.method_24921() instanceof class_1657 p && p.method_6113() && field_16297.method_5858(p) < 100.0 ? p : null;
            return owner != null;
        }
        public boolean method_6266() { return owner != null && owner.method_6113(); }  // shouldContinue: while the owner sleeps
        // stop: the owner woken in the early morning, 7 times in 10 the cat brings its morning gift.
        public void method_6270() {
            float f = field_16297.method_37908().method_30274(1.0F);
            if (f > 0.77F && f < 0.8F && field_16297.method_37908().field_9229.method_43057() < 0.7F) method_16097();
            owner = null;
        }
        // dropMorningGifts: what the cat_morning_gift loot table gives lands beside the cat.
        public void method_16097() {  // dropMorningGifts
            if (field_16297.method_37908() instanceof class_3218 server && server.method_8503() != null) {
                class_52 table = server.method_8503().method_58576().method_58295(class_5321.method_29179(class_7924.field_50079, class_2960.method_60656("gameplay/cat_morning_gift")));
                for (class_1799 gift : table.method_51878(new class_8567.class_8568(server).method_51874(class_181.field_24424, field_16297.method_19538()).method_51874(class_181.field_1226, field_16297).method_51875(class_173.field_16235)))
                    server.method_8649(new class_1542(server, field_16297.method_23317(), field_16297.method_23318(), field_16297.method_23321() + 1.0, gift));
            }
        }
    }
}
