// Stand-in for Minecraft's client.render.Camera.
package net.minecraft;

public class class_4184 {  // Camera
    public class_243 pos = class_243.field_1353;
    public class_2338 blockPos = class_2338.field_10980;
    public float pitch;
    public float yaw;
    public class_5636 submersionType;

    public class_243 method_19326() { return pos; }  // getPos
    public class_2338 method_19328() { return blockPos; }  // getBlockPos
    public float method_19329() { return pitch; }  // getPitch
    public float method_19330() { return yaw; }  // getYaw
    public class_5636 method_19334() { return submersionType; }  // getSubmersionType
}
