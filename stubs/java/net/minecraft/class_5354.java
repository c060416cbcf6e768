// Stand-in for Minecraft's entity.mob.Angerable.
package net.minecraft;

public interface class_5354 {  // Angerable
    void method_29513(java.util.UUID angryAt);  // setAngryAt
    void method_29509();  // chooseRandomAngerTime
    boolean method_18395(class_1309 target);  // canTarget
    void method_5980(class_1309 target);  // setTarget
    class_1309 method_5968();  // getTarget
}
