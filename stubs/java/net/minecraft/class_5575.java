// Stand-in for Minecraft's util.TypeFilter.
package net.minecraft;

public interface class_5575<B, T extends B> {  // TypeFilter
    T method_31796(B obj);  // downcast
    Class<? extends B> method_31794();  // getBaseClass
}
