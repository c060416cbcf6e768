// Stand-in for Minecraft's screen.NamedScreenHandlerFactory.
package net.minecraft;

public interface class_3908 extends class_1270 {  // NamedScreenHandlerFactory
    class_2561 method_5476();  // getDisplayName
}
