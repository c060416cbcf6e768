// Stand-in for Minecraft's client.render.VertexConsumer.
package net.minecraft;

public interface class_4588 {  // VertexConsumer
    default class_4588 method_22913(float arg0, float arg1) { return this; }  // texture
    default class_4588 method_1336(int arg0, int arg1, int arg2, int arg3) { return this; }  // color
    default class_4588 method_56824(class_4587.class_4665 arg0, float arg1, float arg2, float arg3) { return this; }  // vertex
    default class_4588 method_22922(int arg0) { return this; }  // overlay
    default class_4588 method_60831(class_4587.class_4665 arg0, float arg1, float arg2, float arg3) { return this; }  // normal
    default class_4588 method_60803(int arg0) { return this; }  // light
}
