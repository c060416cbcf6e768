// Stand-in for Minecraft's entity.mob.SlimeEntity.
package net.minecraft;

public class class_1621 extends class_1308 implements class_1569 {  // SlimeEntity
    public class_1621(class_1299<? extends class_1621> type, class_1937 world) { super(type, world); }
    public void method_7161(int arg0, boolean arg1) { size = arg0; if (arg1) method_6033(method_6063()); }  // setSize
    public int size = 1;
}
