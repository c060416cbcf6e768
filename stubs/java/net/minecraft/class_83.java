// Stand-in for Minecraft's loot.entry.LootTableEntry.
package net.minecraft;

public class class_83 extends class_85 {  // LootTableEntry
    public final class_5321<class_52> value;
    public class_83(class_5321<class_52> arg0) { value = arg0; }
    public static class_85.class_86<?> method_428(class_5321<class_52> arg0) {  // builder
        class Builder extends class_85.class_86<Builder> { public class_79 method_419() { return new class_83(arg0); } }
        return new Builder();
    }
    protected void method_433(java.util.function.Consumer<class_1799> arg0, class_47 arg1) {  // generateLoot
        arg1.method_299().method_8503().method_58576().method_58295(value).method_320(arg1, arg0);
    }
}
