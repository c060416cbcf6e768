// Stand-in for Minecraft's stat.ServerStatHandler.
package net.minecraft;

public class class_3442 extends class_3469 {  // ServerStatHandler
}
