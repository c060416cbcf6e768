// Stand-in for Minecraft's entity.passive.FishEntity.
package net.minecraft;

public abstract class class_1422 extends class_1480 {  // FishEntity
    protected class_1422(class_1299<? extends class_1422> type, class_1937 world) { super(type, world); }
    public class_1269 method_5992(class_1657 arg0, class_1268 arg1) { return super.method_5992(arg0, arg1); }  // interactMob
}
