// Stand-in for Minecraft's entity.mob.PhantomEntity.
package net.minecraft;

public class class_1593 extends class_1308 implements class_1569 {  // PhantomEntity
    public class_1593(class_1299<? extends class_1593> type, class_1937 world) { super(type, world); }
}
