// Stand-in for Minecraft's server.ServerTickManager.
package net.minecraft;

public class class_8915 extends class_8921 {  // ServerTickManager
}
