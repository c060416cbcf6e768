// Stand-in for Minecraft's client.model.ModelTransform.
package net.minecraft;

public final class class_5603 {  // ModelTransform
    public static final class_5603 field_27701 = new class_5603(0, 0, 0, 0, 0, 0);  // NONE
    public final float pivotX;
    public final float pivotY;
    public final float pivotZ;
    public final float pitch;
    public final float yaw;
    public final float roll;

    public class_5603(float pivotX, float pivotY, float pivotZ, float pitch, float yaw, float roll) {
        this.pivotX = pivotX;
        this.pivotY = pivotY;
        this.pivotZ = pivotZ;
        this.pitch = pitch;
        this.yaw = yaw;
        this.roll = roll;
    }

    public static class_5603 method_32091(float arg0, float arg1, float arg2, float arg3, float arg4, float arg5) { return new class_5603(arg0, arg1, arg2, arg3, arg4, arg5); }  // of
}
