// Stand-in for Minecraft's entity.mob.HostileEntity.
package net.minecraft;

public abstract class class_1588 extends class_1314 implements class_1569 {  // HostileEntity
    protected class_1588(class_1299<? extends class_1588> type, class_1937 world) { super(type, world); }
    // isSpawnDark: sky light no more than a random 0-31, and, by the overworld's monster settings, no block light and a light level
    // (with thunder's darkness of 10) no more than a random 0-7.
    public static boolean isSpawnDark(class_5425 world, class_2338 pos, class_5819 random) {
        if (world.method_8314(class_1944.field_9284, pos) > random.method_43048(32) || world.method_8314(class_1944.field_9282, pos) > 0) return false;
        return (world.method_8410().method_8546() ? world.method_22346(pos, 10) : world.method_22339(pos)) <= random.method_43048(8);
    }
    public static boolean canSpawnInDark(class_1299<? extends class_1588> type, class_5425 world, class_3730 spawnReason, class_2338 pos, class_5819 random) {
        return world.method_8407() != class_1267.field_5801 && isSpawnDark(world, pos, random);
    }
}
