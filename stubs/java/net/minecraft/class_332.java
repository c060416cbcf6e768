// Stand-in for Minecraft's client.gui.DrawContext.
package net.minecraft;

import com.mojang.blaze3d.systems.RenderSystem;

public class class_332 {  // DrawContext
    public final class_4587 matrices = new class_4587();
    public int scaledWidth;
    public int scaledHeight;

    public class_332(int scaledWidth, int scaledHeight) {
        this.scaledWidth = scaledWidth;
        this.scaledHeight = scaledHeight;
    }

    public int method_51421() { return scaledWidth; }  // getScaledWindowWidth
    public void method_51422(float arg0, float arg1, float arg2, float arg3) { RenderSystem.setShaderColor(arg0, arg1, arg2, arg3); }  // setShaderColor
    public void method_25290(class_2960 arg0, int arg1, int arg2, float arg3, float arg4, int arg5, int arg6, int arg7, int arg8) { method_25293(arg0, arg1, arg2, arg5, arg6, arg3, arg4, arg5, arg6, arg7, arg8); }  // drawTexture
    public void method_52706(class_2960 arg0, int arg1, int arg2, int arg3, int arg4) { keep(arg0, null, arg1, arg2, arg1 + arg3, arg2 + arg4, shaderColour()); }  // drawGuiTexture
    public void method_25293(class_2960 arg0, int arg1, int arg2, int arg3, int arg4, float arg5, float arg6, int arg7, int arg8, int arg9, int arg10) { keep(arg0, null, arg1, arg2, arg1 + arg3, arg2 + arg4, shaderColour()); }  // drawTexture
    public void method_25302(class_2960 arg0, int arg1, int arg2, int arg3, int arg4, int arg5, int arg6) { method_25290(arg0, arg1, arg2, arg3, arg4, arg5, arg6, 256, 256); }  // drawTexture
    public void method_52708(class_2960 arg0, int arg1, int arg2, int arg3, int arg4, int arg5, int arg6, int arg7, int arg8) { keep(arg0, null, arg5, arg6, arg5 + arg7, arg6 + arg8, shaderColour()); }  // drawGuiTexture
    public void method_51427(class_1799 arg0, int arg1, int arg2) {  // drawItem: kept under the item's id, in its 16x16 box through the matrices
        if (arg0.method_7960()) return;
        org.joml.Vector3f from = matrices.method_23760().positionMatrix.transformPosition(new org.joml.Vector3f(arg1, arg2, 0.0F));
        org.joml.Vector3f to = matrices.method_23760().positionMatrix.transformPosition(new org.joml.Vector3f(arg1 + 16, arg2 + 16, 0.0F));
        keep(class_7923.field_41178.method_10221(arg0.method_7909()), null, Math.round(from.x), Math.round(from.y), Math.round(to.x), Math.round(to.y), shaderColour());
    }
    public void method_51431(class_327 arg0, class_1799 arg1, int arg2, int arg3) { method_51432(arg0, arg1, arg2, arg3, null); }  // drawItemInSlot
    public void method_51432(class_327 arg0, class_1799 arg1, int arg2, int arg3, java.lang.String arg4) {  // drawItemInSlot: the count, then the item bar
        if (arg1.method_7960()) return;
        if (arg1.method_7947() != 1 || arg4 != null) {
            java.lang.String count = arg4 == null ? String.valueOf(arg1.method_7947()) : arg4;
            method_51433(arg0, count, arg2 + 19 - 2 - arg0.method_1727(count), arg3 + 6 + 3, 0xFFFFFF, true);
        }
        if (arg1.method_31578()) {
            method_51739(class_1921.method_51785(), arg2 + 2, arg3 + 13, arg2 + 15, arg3 + 15, 0xFF000000);
            method_51739(class_1921.method_51785(), arg2 + 2, arg3 + 13, arg2 + 2 + arg1.method_7909().method_31569(arg1), arg3 + 14, arg1.method_7909().method_31571(arg1) | 0xFF000000);
        }
    }
    public int method_51433(class_327 arg0, java.lang.String arg1, int arg2, int arg3, int arg4, boolean arg5) {  // drawText
        keep(null, arg1, arg2, arg3, arg2 + arg0.method_1727(arg1), arg3 + 9, arg4);
        return arg2 + arg0.method_1727(arg1);
    }
    public int method_51439(class_327 arg0, class_2561 arg1, int arg2, int arg3, int arg4, boolean arg5) { return method_51433(arg0, arg1.getString(), arg2, arg3, arg4, arg5); }  // drawText
    public void method_51739(class_1921 arg0, int arg1, int arg2, int arg3, int arg4, int arg5) { method_48196(arg0, arg1, arg2, arg3, arg4, 0, arg5); }  // fill
    public void method_48196(class_1921 arg0, int arg1, int arg2, int arg3, int arg4, int arg5, int arg6) {  // fill
        keep(null, null, Math.min(arg1, arg3), Math.min(arg2, arg4), Math.max(arg1, arg3), Math.max(arg2, arg4), arg6);
    }
    public int method_51443() { return scaledHeight; }  // getScaledWindowHeight
    public void method_51446(class_327 arg0, class_1799 arg1, int arg2, int arg3) { }  // drawItemTooltip
    public class_4587 method_51448() { return matrices; }  // getMatrices
    public void method_51452() { }  // draw

    // What is drawn lands on the client's framebuffer, with the shader colour for textures.
    private static void keep(class_2960 texture, java.lang.String text, int x1, int y1, int x2, int y2, int colour) {
        class_310 client = class_310.method_1551();
        if (client != null) client.method_1522().draws.add(new class_276.Draw(texture, text, x1, y1, x2, y2, colour));
    }

    private static int shaderColour() {
        float[] c = RenderSystem.shaderColor;
        return Math.round(c[3] * 255.0F) << 24 | Math.round(c[0] * 255.0F) << 16 | Math.round(c[1] * 255.0F) << 8 | Math.round(c[2] * 255.0F);
    }
}
