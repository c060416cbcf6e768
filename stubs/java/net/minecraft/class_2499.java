// Stand-in for Minecraft's nbt.NbtList.
package net.minecraft;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class class_2499 extends AbstractList<class_2520> implements class_2520 {  // NbtList
    private final List<class_2520> value = new ArrayList<>();

    public class_2499() { }
    public class_2520 get(int i) { return value.get(i); }
    public class_2520 set(int i, class_2520 e) { return value.set(i, e); }
    public void add(int i, class_2520 e) { value.add(i, e); }
    public class_2520 remove(int i) { return value.remove(i); }
    public int size() { return value.size(); }
    public class_2487 method_10602(int i) { return i >= 0 && i < size() && get(i) instanceof class_2487 c ? c : new class_2487(); }  // getCompound
    public byte method_10711() { return 9; }  // getType
    public class_2520 method_10707() { class_2499 c = new class_2499(); for (class_2520 e : value) c.add(e.method_10707()); return c; }  // copy
    public java.lang.String method_10714() { return value.toString(); }  // asString
}
