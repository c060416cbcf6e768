// Stand-in for Minecraft's client.texture.SpriteAtlasTexture.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1059 {  // SpriteAtlasTexture
    public static final class_2960 field_5275 = class_2960.method_60656("textures/atlas/blocks.png");  // BLOCK_ATLAS_TEXTURE
    public final class_2960 id;
    public final Map<class_2960, class_1058> sprites = new HashMap<>();

    public class_1059(class_2960 id) {
        this.id = id;
    }

    public class_1058 method_4608(class_2960 arg0) {  // getSprite
        return sprites.computeIfAbsent(arg0, k -> new class_1058(id, new class_7764(k, new class_1011(16, 16, false))));
    }
}
