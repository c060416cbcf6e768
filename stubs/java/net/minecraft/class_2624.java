// Stand-in for Minecraft's block.entity.LockableContainerBlockEntity.
package net.minecraft;

public abstract class class_2624 extends class_2586 implements class_1263 {  // LockableContainerBlockEntity
    protected class_2624(class_2591<?> type, class_2338 pos, class_2680 state) {
        super(type, pos, state);
    }

    public abstract class_2371<class_1799> getHeldStacks();

    public int method_5439() { return getHeldStacks().size(); }
    public boolean method_5442() { for (class_1799 s : getHeldStacks()) if (!s.method_7960()) return false; return true; }
    public class_1799 method_5438(int arg0) { return getHeldStacks().get(arg0); }
    public class_1799 method_5434(int arg0, int arg1) { class_1799 s = getHeldStacks().get(arg0); class_1799 r = s.method_7971(arg1); method_5431(); return r; }
    public class_1799 method_5441(int arg0) { class_1799 s = getHeldStacks().get(arg0); getHeldStacks().set(arg0, class_1799.field_8037); return s; }
    public void method_5447(int arg0, class_1799 arg1) { getHeldStacks().set(arg0, arg1); method_5431(); }
    public boolean method_5443(class_1657 arg0) { return true; }
    public void method_5448() { for (int i = 0; i < getHeldStacks().size(); i++) getHeldStacks().set(i, class_1799.field_8037); }
    public void method_5431() { }
}
