// Stand-in for Minecraft's block.PistonBlock.
package net.minecraft;

public class class_2665 extends class_2318 {  // PistonBlock
    public final boolean sticky;

    public class_2665(boolean sticky, class_4970.class_2251 settings) {
        super(settings);
        this.sticky = sticky;
        method_9590(field_10647.method_11664().method_11657(field_10927, class_2350.field_11043));
    }

    protected com.mojang.serialization.MapCodec<? extends class_2665> method_53969() { return null; }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> arg0) { arg0.method_11667(field_10927); }
    public boolean method_9592(class_2680 arg0, class_1937 arg1, class_2338 arg2, int arg3, int arg4) { return true; }  // onSyncedBlockEvent
}
