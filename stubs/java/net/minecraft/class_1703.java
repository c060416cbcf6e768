// Stand-in for Minecraft's screen.ScreenHandler.
package net.minecraft;

public abstract class class_1703 {  // ScreenHandler
    public final class_2371<class_1735> field_7761 = class_2371.method_10211();  // slots
    public final int field_7763;  // syncId
    public final class_3917<?> type;
    public final java.util.List<class_3915> properties = new java.util.ArrayList<>();
    public class_1799 cursorStack = class_1799.field_8037;

    public class_1703(class_3917<?> arg0, int arg1) { type = arg0; field_7763 = arg1; }

    public void method_7609(class_1263 arg0) { method_7623(); }  // onContentChanged
    public void method_7595(class_1657 arg0) {  // onClosed: the stack on the cursor goes back to the player
        if (!cursorStack.method_7960()) arg0.method_31548().method_7398(cursorStack);
        cursorStack = class_1799.field_8037;
    }
    public boolean method_7604(class_1657 arg0, int arg1) { return false; }  // onButtonClick
    public void method_7607(class_1657 arg0, class_1263 arg1) { }  // dropInventory
    public static boolean method_17695(class_3914 arg0, class_1657 arg1, class_2248 arg2) { return arg0.method_17396((w, p) -> w.method_8320(p).method_27852(arg2), true); }  // canUse
    public class_3915 method_17362(class_3915 arg0) { properties.add(arg0); return arg0; }  // addProperty
    public class_1735 method_7621(class_1735 arg0) { arg0.field_7874 = field_7761.size(); field_7761.add(arg0); return arg0; }  // addSlot
    public class_1735 method_7611(int arg0) { return field_7761.get(arg0); }  // getSlot
    public abstract boolean method_7597(class_1657 arg0);  // canUse
    public abstract class_1799 method_7601(class_1657 arg0, int arg1);  // quickMove
    // sendContentUpdates: a server player's handler sends its slots and properties to the client's handler of the same
    // sync id (the packets reach the client in the same JVM).
    public void method_7623() {
        class_310 client = class_310.method_1551();
        class_1703 remote = client == null || client.field_1724 == null ? null : client.field_1724.currentScreenHandler;
        if (remote == null || remote == this || remote.field_7763 != field_7763 || remote.type != type) return;
        for (int i = 0; i < field_7761.size() && i < remote.field_7761.size(); i++) remote.field_7761.get(i).method_7673(field_7761.get(i).method_7677().method_7972());
        for (int i = 0; i < properties.size() && i < remote.properties.size(); i++) remote.method_7606(i, properties.get(i).method_17407());
        remote.cursorStack = cursorStack.method_7972();
    }
    public void method_7606(int arg0, int arg1) { properties.get(arg0).method_17404(arg1); }  // setProperty
    public class_1799 method_34255() { return cursorStack; }  // getCursorStack
    public void method_34254(class_1799 arg0) { cursorStack = arg0; }  // setCursorStack

    // onSlotClick: a shift-click moves the slot's stack by quickMove until nothing more moves; a click picks the slot's
    // stack up onto the cursor (left: all, right: half), puts the cursor's down, adds it to a like stack, or swaps them.
    public void method_7593(int arg0, int arg1, class_1713 arg2, class_1657 arg3) {  // onSlotClick
        if (arg0 < 0) return;
        class_1735 slot = field_7761.get(arg0);
        if (arg2 == class_1713.field_7794) {
            if (!slot.method_7674(arg3)) return;
            for (class_1799 moved = method_7601(arg3, arg0); !moved.method_7960() && slot.method_7677().method_31574(moved.method_7909()); ) moved = method_7601(arg3, arg0);
            return;
        }
        class_1799 in = slot.method_7677();
        class_1799 cursor = method_34255();
        if (in.method_7960()) {
            if (!cursor.method_7960() && slot.method_7680(cursor)) method_34254(slot.method_32756(cursor, arg1 == 0 ? cursor.method_7947() : 1));
        } else if (slot.method_7674(arg3)) {
            if (cursor.method_7960()) {
                class_1799 taken = slot.method_7671(arg1 == 0 ? in.method_7947() : (in.method_7947() + 1) / 2);
                method_34254(taken);
                slot.method_7667(arg3, taken);
            } else if (slot.method_7680(cursor)) {
                if (class_1799.method_31577(in, cursor)) method_34254(slot.method_32756(cursor, arg1 == 0 ? cursor.method_7947() : 1));
                else if (cursor.method_7947() <= slot.inventory.method_58350(cursor)) { method_34254(in); slot.method_53512(cursor); }
            } else if (class_1799.method_31577(in, cursor) && in.method_7947() + cursor.method_7947() <= cursor.method_7914()) {
                class_1799 taken = slot.method_7671(in.method_7947());
                cursor.method_7933(taken.method_7947());
                slot.method_7667(arg3, taken);
            }
        }
    }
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
