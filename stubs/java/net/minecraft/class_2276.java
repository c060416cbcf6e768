// Stand-in for Minecraft's block.CarvedPumpkinBlock.
package net.minecraft;

public class class_2276 extends class_2383 {  // CarvedPumpkinBlock
    public class_2700 ironGolemPattern;

    public class_2276(class_4970.class_2251 settings) {
        super(settings);
        method_9590(field_10647.method_11664().method_11657(field_11177, class_2350.field_11043));
    }

    protected com.mojang.serialization.MapCodec<? extends class_2276> method_53969() { return null; }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> arg0) { arg0.method_11667(field_11177); }
    public class_2700 method_9730() { return ironGolemPattern; }  // getIronGolemPattern

    public void method_9731(class_1937 arg0, class_2338 arg1) {  // trySpawnEntity
        class_2700 pattern = method_9730();
        if (pattern != null) pattern.method_11708(arg0, arg1);
    }
}
