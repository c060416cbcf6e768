// Stand-in for Minecraft's component.ComponentHolder.
package net.minecraft;

public interface class_9322 {  // ComponentHolder
    <T> T method_57824(class_9331<? extends T> arg0);  // get
    default <T> T method_57825(class_9331<? extends T> arg0, T arg1) { T v = method_57824(arg0); return v != null ? v : arg1; }  // getOrDefault
    default boolean method_57826(class_9331<?> arg0) { return method_57824(arg0) != null; }  // contains
}
