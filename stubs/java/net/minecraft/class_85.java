// Stand-in for Minecraft's loot.entry.LeafEntry: an entry that is its own single choice.
package net.minecraft;

public abstract class class_85 extends class_79 {  // LeafEntry
    public int weight = 1;
    public java.util.List<class_117> functions = java.util.List.of();

    public boolean method_417(class_47 arg0, java.util.function.Consumer<class_85> arg1) {  // expand
        if (!class_5341.all(conditions, arg0)) return false;
        arg1.accept(this);
        return true;
    }

    // generateLoot of the choice: the entry's stacks through its functions.
    public void method_426(java.util.function.Consumer<class_1799> arg0, class_47 arg1) { method_433(class_117.method_513(functions, arg0, arg1), arg1); }

    protected abstract void method_433(java.util.function.Consumer<class_1799> arg0, class_47 arg1);  // generateLoot

    public abstract static class class_86<T extends class_85.class_86<T>> extends class_79.class_80<T> {  // LeafEntry$Builder
    }
}
