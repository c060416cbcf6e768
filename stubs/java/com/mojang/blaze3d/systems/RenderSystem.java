// Stand-in for Minecraft's blaze3d RenderSystem.
package com.mojang.blaze3d.systems;

import org.joml.Matrix4f;

public final class RenderSystem {
    public static boolean blend;
    public static final float[] shaderColor = {1.0F, 1.0F, 1.0F, 1.0F};
    public static float shaderFogStart;
    public static float shaderFogEnd;
    private static Matrix4f projectionMatrix = new Matrix4f();

    private RenderSystem() {
    }

    public static void enableBlend() { blend = true; }
    public static void disableBlend() { blend = false; }
    public static void setShaderColor(float red, float green, float blue, float alpha) {
        shaderColor[0] = red;
        shaderColor[1] = green;
        shaderColor[2] = blue;
        shaderColor[3] = alpha;
    }
    public static void setShaderFogStart(float start) { shaderFogStart = start; }
    public static void setShaderFogEnd(float end) { shaderFogEnd = end; }
    public static void setProjectionMatrix(Matrix4f matrix) { projectionMatrix = matrix; }
    public static Matrix4f getProjectionMatrix() { return projectionMatrix; }
}
