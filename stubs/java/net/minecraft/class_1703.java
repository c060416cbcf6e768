// Stand-in for Minecraft's screen.ScreenHandler.
package net.minecraft;

public abstract class class_1703 {  // ScreenHandler
    public final class_2371<class_1735> field_7761 = class_2371.method_10211();  // slots
    public final int field_7763;  // syncId
    public final class_3917<?> type;
    public final java.util.List<class_3915> properties = new java.util.ArrayList<>();

    public class_1703(class_3917<?> arg0, int arg1) { type = arg0; field_7763 = arg1; }

    public void method_7609(class_1263 arg0) { method_7623(); }  // onContentChanged
    public void method_7595(class_1657 arg0) { }  // onClosed
    public boolean method_7604(class_1657 arg0, int arg1) { return false; }  // onButtonClick
    public void method_7607(class_1657 arg0, class_1263 arg1) { }  // dropInventory
    public static boolean method_17695(class_3914 arg0, class_1657 arg1, class_2248 arg2) { return arg0.method_17396((w, p) -> w.method_8320(p).method_27852(arg2), true); }  // canUse
    public class_3915 method_17362(class_3915 arg0) { properties.add(arg0); return arg0; }  // addProperty
    public class_1735 method_7621(class_1735 arg0) { arg0.field_7874 = field_7761.size(); field_7761.add(arg0); return arg0; }  // addSlot
    public class_1735 method_7611(int arg0) { return field_7761.get(arg0); }  // getSlot
    public abstract boolean method_7597(class_1657 arg0);  // canUse
    public abstract class_1799 method_7601(class_1657 arg0, int arg1);  // quickMove
    public void method_7623() { }  // sendContentUpdates
    public boolean method_7616(class_1799 arg0, int arg1, int arg2, boolean arg3) {  // insertItem
        boolean moved = false;
        for (int pass = 0; pass < 2 && !arg0.method_7960(); pass++) {
            for (int k = 0; k < arg2 - arg1 && !arg0.method_7960(); k++) {
                class_1735 slot = field_7761.get(arg3 ? arg2 - 1 - k : arg1 + k);
                class_1799 in = slot.method_7677();
                if (pass == 0 && !in.method_7960() && class_1799.method_31577(arg0, in)) {
                    int n = Math.min(arg0.method_7947(), slot.inventory.method_58350(in) - in.method_7947());
                    if (n > 0) { in.method_7933(n); arg0.method_7934(n); slot.method_7668(); moved = true; }
                } else if (pass == 1 && in.method_7960() && slot.method_7680(arg0)) {
                    int n = Math.min(arg0.method_7947(), slot.inventory.method_58350(arg0));
                    slot.method_53512(arg0.method_7971(n)); moved = true;
                }
            }
        }
        return moved;
    }
}
