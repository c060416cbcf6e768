// Stand-in for Minecraft's client.input.Input.
package net.minecraft;

public class class_744 {  // Input
    public float field_3907;  // movementSideways
    public float field_3905;  // movementForward
    public boolean field_3904;  // jumping
}
