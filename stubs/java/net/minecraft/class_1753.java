// Stand-in for Minecraft's item.BowItem.
package net.minecraft;

public class class_1753 extends class_1792 {  // BowItem
    public class_1753(class_1792.class_1793 arg0) { super(arg0); }
    public int method_7881(class_1799 arg0, class_1309 arg1) { return 72000; }  // getMaxUseTime
    public class_1839 method_7853(class_1799 arg0) { return class_1839.field_8953; }  // getUseAction: BOW
    public class_1271<class_1799> method_7836(class_1937 arg0, class_1657 arg1, class_1268 arg2) {  // use: drawn while there is an arrow
        if (arg1.method_18808(arg1.method_5998(arg2)).method_7960() && !arg1.method_56992()) return class_1271.method_22431(arg1.method_5998(arg2));
        arg1.method_6019(arg2);
        return class_1271.method_22428(arg1.method_5998(arg2));
    }
    // onStoppedUsing: an arrow flies along the player's look at three times the pull progress of the ticks drawn.
    public void method_7840(class_1799 arg0, class_1937 arg1, class_1309 arg2, int arg3) {
        if (!(arg2 instanceof class_1657 player)) return;
        class_1799 arrows = player.method_18808(arg0);
        float f = method_7722(method_7881(arg0, arg2) - arg3);
        if (arrows.method_7960() || f < 0.1F || arg1.method_8608()) return;
        class_1665 arrow = (arrows.method_7909() instanceof class_1744 ammo ? ammo : (class_1744) class_1802.field_8107).method_7702(arg1, arrows, player, arg0);
        arrow.method_18799(player.method_5828(1.0F).method_1021(f * 3.0F));
        arg1.method_8649(arrow);
        arrows.method_57008(1, player);
    }
    public static float method_7722(int arg0) { float f = arg0 / 20.0F; f = (f * f + f * 2.0F) / 3.0F; return Math.min(f, 1.0F); }  // getPullProgress
}
