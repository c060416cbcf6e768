// Stand-in for Minecraft's entity.passive.CatEntity.
package net.minecraft;

public class class_1451 extends class_1321 {  // CatEntity
    public class_1451(class_1299<? extends class_1451> type, class_1937 world) { super(type, world); }
    public boolean method_6481(class_1799 arg0) { return false; }  // isBreedingItem

    public static class class_3698 {  // CatEntity$CatFleeGoal
    }

    public static class class_3699 extends class_1352 {  // CatEntity$SleepWithOwnerGoal
        public final class_1451 field_16297;  // cat

        public class_3699(class_1451 owner) { this.field_16297 = owner; }
        public boolean method_6264() { return false; }  // canStart
        public void method_16097() {  // dropMorningGifts
            if (field_16297.method_37908() instanceof class_3218 server && server.method_8503() != null) {
                class_52 table = server.method_8503().method_58576().method_58295(class_5321.method_29179(class_7924.field_50079, class_2960.method_60656("gameplay/cat_morning_gift")));
            }
        }
    }

    public static class class_3700 {  // CatEntity$TemptGoal
    }
}
