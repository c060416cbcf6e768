// Stand-in for Minecraft's entity.LightningEntity.
package net.minecraft;

public class class_1538 extends class_1297 {  // LightningEntity
    public int ambientTick = 2;

    public class_1538(class_1299<? extends class_1538> type, class_1937 world) { super(type, world); }

    // tick: the bolt lasts until its flash has counted down.
    public void method_5773() {
        super.method_5773();
        if (--ambientTick < 0) method_31472();
    }
}
