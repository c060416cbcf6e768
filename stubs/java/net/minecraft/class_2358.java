// Stand-in for Minecraft's block.FireBlock.
package net.minecraft;

public class class_2358 extends class_4770 {  // FireBlock
    public static final class_2758 AGE = class_2758.method_11867("age", 0, 15);
    public final java.util.Map<class_2248, Integer> spreadChances = new java.util.HashMap<>();

    public class_2358(class_4970.class_2251 settings) {
        super(settings, 1.0F);
        method_9590(field_10647.method_11664().method_11657(AGE, 0));
    }


    protected void method_9515(class_2689.class_2690<class_2248, class_2680> arg0) { arg0.method_11667(AGE); }

    public void method_10189(class_2248 arg0, int arg1, int arg2) { spreadChances.put(arg0, arg2); }  // registerFlammableBlock

    public static void method_10199() {  // registerDefaultFlammables: the wooden blocks the stand-in registers
        class_2358 fire = (class_2358) class_2246.field_10036;
        fire.method_10189(class_2246.field_9975, 5, 20);
        for (String wood : new String[] {"oak", "spruce", "birch", "jungle", "acacia", "cherry", "dark_oak", "mangrove"}) {
            fire.method_10189(class_7923.field_41175.method_10223(class_2960.method_60656(wood + "_log")), 5, 5);
        }
    }

    protected void method_9615(class_2680 arg0, class_1937 arg1, class_2338 arg2, class_2680 arg3, boolean arg4) { arg1.method_39279(arg2, this, 30 + arg1.field_9229.method_43048(10)); }  // onBlockAdded

    // scheduledTick: the fire ages, goes out with nothing flammable around it, and burns its neighbours by their chances.
    protected void method_9588(class_2680 arg0, class_3218 arg1, class_2338 arg2, class_5819 arg3) {
        arg1.method_39279(arg2, this, 30 + arg3.method_43048(10));
        int age = arg0.method_11654(AGE);
        int next = Math.min(15, age + arg3.method_43048(3) / 2);
        if (age != next) arg1.method_8652(arg2, arg0.method_11657(AGE, next), 4);
        if (!areBlocksAroundFlammable(arg1, arg2)) {
            if (!arg1.method_8320(arg2.method_10074()).method_26206(arg1, arg2.method_10074(), class_2350.field_11036) || age > 3) arg1.method_8650(arg2, false);
            return;
        }
        for (class_2350 d : class_2350.values()) method_10196(arg1, arg2.method_10093(d), d.method_10166() == class_2350.class_2351.field_11052 ? 250 : 300, arg3, age);
    }

    // canPlaceAt: on a block with a solid top face, or beside something flammable.
    protected boolean method_9558(class_2680 arg0, class_4538 arg1, class_2338 arg2) {
        return arg1.method_8320(arg2.method_10074()).method_26206(arg1, arg2.method_10074(), class_2350.field_11036) || areBlocksAroundFlammable(arg1, arg2);
    }
    public boolean areBlocksAroundFlammable(class_1922 world, class_2338 pos) {
        for (class_2350 d : class_2350.values()) if (spreadChances.containsKey(world.method_8320(pos.method_10093(d)).method_26204())) return true;
        return false;
    }

    public void method_10196(class_1937 arg0, class_2338 arg1, int arg2, class_5819 arg3, int arg4) {  // trySpreadingFire
        if (arg3.method_43048(arg2) >= spreadChances.getOrDefault(arg0.method_8320(arg1).method_26204(), 0)) return;
        if (arg3.method_43048(arg4 + 10) < 5 && !arg0.method_8520(arg1)) arg0.method_8652(arg1, method_9564().method_11657(AGE, Math.min(arg4 + arg3.method_43048(5) / 4, 15)), 3);
        else arg0.method_8650(arg1, false);
    }
}
