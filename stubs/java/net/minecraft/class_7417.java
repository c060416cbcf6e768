// Stand-in for Minecraft's text.TextContent.
package net.minecraft;

public interface class_7417 {  // TextContent
    default java.lang.String asString() { return ""; }
}
