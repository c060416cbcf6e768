// Stand-in for Minecraft's entity.passive.GoatEntity.
package net.minecraft;

public class class_6053 extends class_1429 {  // GoatEntity
    public class_6053(class_1299<? extends class_6053> type, class_1937 world) { super(type, world); }
    public boolean method_43540() { if (!hasHorn) return false; hasHorn = false; return true; }  // dropHorn
    public boolean method_35178() { return screaming; }  // isScreaming
    public class_3414 method_5994() {  // getAmbientSound: a screaming goat's own call
        return class_7923.field_41172.method_10223(class_2960.method_60656(method_35178() ? "entity.goat.screaming.ambient" : "entity.goat.ambient"));
    }
    public boolean screaming;
    public boolean hasHorn = true;
    public boolean method_6481(class_1799 arg0) { return false; }  // isBreedingItem
    public class_1269 method_5992(class_1657 arg0, class_1268 arg1) { return super.method_5992(arg0, arg1); }  // interactMob
}
