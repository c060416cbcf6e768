// Stand-in for Minecraft's entity.mob.WaterCreatureEntity.
package net.minecraft;

public abstract class class_1480 extends class_1314 {  // WaterCreatureEntity
    protected class_1480(class_1299<? extends class_1480> type, class_1937 world) { super(type, world); }
    public void baseTick() {
        int air = method_5669();
        super.baseTick();
        tickWaterBreathingAir(air);
    }
    // tickWaterBreathingAir: out of water its air runs down each tick, and at -20 it takes 2 drowning damage; in water it is full.
    public void tickWaterBreathingAir(int air) {
        if (!method_5805() || method_5799()) {
            method_5855(300);
            return;
        }
        method_5855(air - 1);
        if (method_5669() == -20) {
            method_5855(0);
            method_5643(method_48923().create("drown", null), 2.0F);
        }
    }
}
