// Stand-in for Minecraft's client.render.Frustum.
package net.minecraft;

public class class_4604 {  // Frustum
    public boolean method_23093(class_238 arg0) { return true; }  // isVisible
}
