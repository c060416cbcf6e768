// Stand-in for Minecraft's block.CarvedPumpkinBlock.
package net.minecraft;

public class class_2276 extends class_2383 {  // CarvedPumpkinBlock
    public class_2700 ironGolemPattern;

    public class_2276(class_4970.class_2251 settings) {
        super(settings);
        method_9590(field_10647.method_11664().method_11657(field_11177, class_2350.field_11043));
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> arg0) { arg0.method_11667(field_11177); }
    public class_2700 method_9730() {  // getIronGolemPattern: the head on an iron T
        if (ironGolemPattern == null) ironGolemPattern = new class_2700(new String[] {"~^~", "###", "~#~"}, java.util.Map.of(
                '^', s -> s.method_27852(class_2246.field_10147) || s.method_27852(class_2246.field_10009), '#', s -> s.method_27852(class_2246.field_10085), '~', class_2680::method_26215));
        return ironGolemPattern;
    }

    public void method_9731(class_1937 arg0, class_2338 arg1) {  // trySpawnEntity: a whole pattern becomes a player-made iron golem
        class_2700.class_2702 result = method_9730().method_11708(arg0, arg1);
        if (result == null) return;
        for (int row = 0; row < result.height; row++)
            for (int column = 0; column < result.width; column++) arg0.method_8652(result.method_11717(column, row), class_2246.field_10124.method_9564(), 2);
        class_1439 golem = class_1299.field_6147.method_5883(arg0);
        golem.method_6499(true);
        class_2338 base = result.method_11717(1, 2);
        golem.method_5808(base.method_10263() + 0.5, base.method_10264() + 0.05, base.method_10260() + 0.5, 0.0F, 0.0F);
        arg0.method_8649(golem);
    }

    protected void method_9615(class_2680 arg0, class_1937 arg1, class_2338 arg2, class_2680 arg3, boolean arg4) {  // onBlockAdded
        if (!arg3.method_27852(arg0.method_26204())) method_9731(arg1, arg2);
    }
}
