// Stand-in for Minecraft's loot.context.LootContext.
package net.minecraft;

public class class_47 {  // LootContext
    public final class_3218 world;
    public final java.util.Map<class_169<?>, Object> parameters;
    public final class_5819 random;
    public class_47(class_3218 arg0, java.util.Map<class_169<?>, Object> arg1) { this(arg0, arg1, arg0.method_8409()); }
    public class_47(class_3218 arg0, java.util.Map<class_169<?>, Object> arg1, class_5819 arg2) { world = arg0; parameters = arg1; random = arg2; }
    @SuppressWarnings("unchecked")
    public <T> T method_296(class_169<T> arg0) { return (T) parameters.get(arg0); }  // get
    public class_3218 method_299() { return world; }  // getWorld
    public class_5819 method_294() { return random; }  // getRandom
}
