// Stand-in for Minecraft's entity.mob.ZombieHorseEntity.
package net.minecraft;

public class class_1507 extends class_1496 {  // ZombieHorseEntity
    public class_1507(class_1299<? extends class_1507> type, class_1937 world) { super(type, world); }
}
