// Stand-in for Minecraft's util.StringIdentifiable.
package net.minecraft;

public interface class_3542 {  // StringIdentifiable
    java.lang.String method_15434();  // asString
}
