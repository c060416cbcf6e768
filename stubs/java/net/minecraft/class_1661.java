// Stand-in for Minecraft's entity.player.PlayerInventory.
package net.minecraft;

import java.util.List;

public class class_1661 implements class_1263, class_1275 {  // PlayerInventory
    public final class_2371<class_1799> main = class_2371.method_10213(36, class_1799.field_8037);
    public final class_2371<class_1799> field_7548 = class_2371.method_10213(4, class_1799.field_8037);  // armor
    public final class_2371<class_1799> offHand = class_2371.method_10213(1, class_1799.field_8037);
    public final List<class_2371<class_1799>> combinedInventory = List.of(main, field_7548, offHand);
    public final class_1657 field_7546;  // player
    public int selectedSlot;

    // updateItems: each stack held ticks in its slot, the selected one told so.
    public void updateItems() {
        for (class_2371<class_1799> list : combinedInventory) {
            for (int i = 0; i < list.size(); i++) if (!list.get(i).method_7960()) list.get(i).inventoryTick(field_7546.method_37908(), field_7546, i, selectedSlot == i);
        }
    }

    public class_1661(class_1657 player) { this.field_7546 = player; }

    public boolean method_7394(class_1799 arg0) {  // insertStack
        if (arg0 == null || arg0.method_7960()) return false;
        for (int i = 0; i < main.size() && !arg0.method_7960(); i++) {
            class_1799 s = main.get(i);
            if (!s.method_7960() && class_1799.method_31577(s, arg0)) {
                int move = Math.min(arg0.method_7947(), method_58350(s) - s.method_7947());
                if (move > 0) {
                    s.method_7933(move);
                    arg0.method_7934(move);
                }
            }
        }
        for (int i = 0; i < main.size() && !arg0.method_7960(); i++) {
            if (main.get(i).method_7960()) {
                main.set(i, arg0.method_7972());
                arg0.method_7939(0);
            }
        }
        return arg0.method_7960();
    }
    public void method_7398(class_1799 arg0) {  // offerOrDrop
        if (!method_7394(arg0) && field_7546 != null) field_7546.method_7328(arg0, false);
    }

    public int method_5439() { return main.size() + field_7548.size() + offHand.size(); }  // size
    public boolean method_5442() {  // isEmpty
        for (class_2371<class_1799> l : combinedInventory) for (class_1799 s : l) if (!s.method_7960()) return false;
        return true;
    }
    public class_1799 method_5438(int arg0) {  // getStack
        for (class_2371<class_1799> l : combinedInventory) {
            if (arg0 < l.size()) return l.get(arg0);
            arg0 -= l.size();
        }
        return class_1799.field_8037;
    }
    public class_1799 method_5434(int arg0, int arg1) {  // removeStack
        class_1799 s = method_5438(arg0);
        return s.method_7960() ? class_1799.field_8037 : s.method_7971(arg1);
    }
    public class_1799 method_5441(int arg0) {  // removeStack
        class_1799 s = method_5438(arg0);
        method_5447(arg0, class_1799.field_8037);
        return s;
    }
    public void method_5447(int arg0, class_1799 arg1) {  // setStack
        for (class_2371<class_1799> l : combinedInventory) {
            if (arg0 < l.size()) {
                l.set(arg0, arg1 == null ? class_1799.field_8037 : arg1);
                return;
            }
            arg0 -= l.size();
        }
    }
    public void method_5431() { }  // markDirty
    public boolean method_5443(class_1657 arg0) { return true; }  // canPlayerUse
    public void method_5448() { for (class_2371<class_1799> l : combinedInventory) l.replaceAll(s -> class_1799.field_8037); }  // clear
    public class_2561 method_5477() { return class_2561.method_43471("container.inventory"); }  // getName
}
