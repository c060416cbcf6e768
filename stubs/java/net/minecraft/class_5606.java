// Stand-in for Minecraft's client.model.ModelPartBuilder.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_5606 {  // ModelPartBuilder
    public final List<float[]> cuboids = new ArrayList<>();
    public int textureX;
    public int textureY;

    public class_5606 method_32097(float arg0, float arg1, float arg2, float arg3, float arg4, float arg5) {  // cuboid
        cuboids.add(new float[] {arg0, arg1, arg2, arg3, arg4, arg5, textureX, textureY});
        return this;
    }
    public class_5606 method_32101(int arg0, int arg1) {  // uv
        textureX = arg0;
        textureY = arg1;
        return this;
    }
    public static class_5606 method_32108() { return new class_5606(); }  // create
}
