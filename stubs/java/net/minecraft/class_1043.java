// Stand-in for Minecraft's client.texture.NativeImageBackedTexture.
package net.minecraft;

public class class_1043 {  // NativeImageBackedTexture
    public final class_1011 image;
    public int uploads;

    public class_1043(class_1011 image) {
        this.image = image;
    }

    public void method_4524() { uploads++; }  // upload
}
