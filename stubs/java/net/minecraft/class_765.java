// Stand-in for Minecraft's client.render.LightmapTextureManager.
package net.minecraft;

public class class_765 {  // LightmapTextureManager
    public final class_1043 field_4138 = new class_1043(new class_1011(16, 16, false));  // texture
    public final class_1011 field_4133 = field_4138.image;  // image
    private boolean dirty;

    public void tick() { dirty = true; }

    // update: rebuilt once per tick. Pixel (block light, sky light): the sky's colour scaled by the world's sky
    // brightness, plus the warm block light (without the torch flicker), eased a little towards grey.
    public void method_3313(float arg0) {
        if (dirty) {
            dirty = false;
            class_638 world = class_310.method_1551().field_1687;
            if (world != null) {
                float sky = world.getSkyBrightness(1.0F);
                float skyFactor = sky * 0.95F + 0.05F;
                float skyRed = sky + (1.0F - sky) * 0.35F;
                for (int skyLight = 0; skyLight < 16; skyLight++) {
                    for (int blockLight = 0; blockLight < 16; blockLight++) {
                        float s = brightness(skyLight) * skyFactor;
                        float b = brightness(blockLight) * 1.5F;
                        float red = b + skyRed * s;
                        float green = b * ((b * 0.6F + 0.4F) * 0.6F + 0.4F) + skyRed * s;
                        float blue = b * (b * b * 0.6F + 0.4F) + s;
                        field_4133.method_4305(blockLight, skyLight, 0xFF000000 | channel(blue) << 16 | channel(green) << 8 | channel(red));
                    }
                }
                field_4138.method_4524();
            }
        }
    }

    private static float brightness(int lightLevel) {
        float f = lightLevel / 15.0F;
        return f / (4.0F - 3.0F * f);
    }

    private static int channel(float value) {
        return (int) (Math.min(1.0F, Math.max(0.0F, value * 0.96F + 0.75F * 0.04F)) * 255.0F);
    }
}
