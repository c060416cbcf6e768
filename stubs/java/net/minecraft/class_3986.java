// Stand-in for Minecraft's entity.passive.TraderLlamaEntity.
package net.minecraft;

public class class_3986 extends class_1492 {  // TraderLlamaEntity
    public class_3986(class_1299<? extends class_3986> type, class_1937 world) { super(type, world); }

    public static class class_3987 {  // TraderLlamaEntity$DefendTraderGoal
    }
}
