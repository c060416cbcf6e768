// Stand-in for Minecraft's entity.mob.MagmaCubeEntity.
package net.minecraft;

public class class_1589 extends class_1621 {  // MagmaCubeEntity
    public class_1589(class_1299<? extends class_1589> type, class_1937 world) { super(type, world); }
}
