// Stand-in for Minecraft's entity.LightningEntity.
package net.minecraft;

public class class_1538 extends class_1297 {  // LightningEntity
    public class_1538(class_1299<? extends class_1538> type, class_1937 world) { super(type, world); }
}
