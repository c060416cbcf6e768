// Stand-in for Minecraft's entity.mob.ZombieEntity.
package net.minecraft;

public class class_1642 extends class_1588 {  // ZombieEntity
    public class_1642(class_1299<? extends class_1642> type, class_1937 world) { super(type, world); }
    public boolean baby;
    public boolean method_6109() { return baby; }  // isBaby
    public void method_7217(boolean arg0) { baby = arg0; }  // setBaby

    public static class class_1644 implements class_1315 {  // ZombieEntity$ZombieData
        public final boolean baby;
        public final boolean tryChickenJockey;

        public class_1644(boolean baby, boolean tryChickenJockey) { this.baby = baby; this.tryChickenJockey = tryChickenJockey; }
    }
}
