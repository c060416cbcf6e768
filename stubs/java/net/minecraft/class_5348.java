// Stand-in for Minecraft's text.StringVisitable.
package net.minecraft;

public interface class_5348 {  // StringVisitable
    default java.lang.String getString() { return ""; }
}
