// Stand-in for Minecraft's client.render.item.ItemRenderer.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_918 {  // ItemRenderer
    public final Map<class_1792, class_1087> models = new HashMap<>();

    // renderItem: kept on the framebuffer under the item's id, its box the item's quad from the front through the matrices,
    // in sixteenths of a block.
    public void method_23178(class_1799 arg0, class_811 arg1, int arg2, int arg3, class_4587 arg4, class_4597 arg5, class_1937 arg6, int arg7) {
        if (arg0.method_7960()) return;
        org.joml.Vector3f from = arg4.method_23760().positionMatrix.transformPosition(new org.joml.Vector3f(-0.5F, -0.5F, 0.0F)).mul(16.0F);
        org.joml.Vector3f to = arg4.method_23760().positionMatrix.transformPosition(new org.joml.Vector3f(0.5F, 0.5F, 0.0F)).mul(16.0F);
        class_310.method_1551().method_1522().draws.add(new class_276.Draw(class_7923.field_41178.method_10221(arg0.method_7909()), null,
                Math.round(Math.min(from.x, to.x)), Math.round(Math.min(from.y, to.y)), Math.round(Math.max(from.x, to.x)), Math.round(Math.max(from.y, to.y)), 0xFFFFFFFF));
    }
    public class_1087 method_4019(class_1799 arg0, class_1937 arg1, class_1309 arg2, int arg3) { return models.getOrDefault(arg0.method_7909(), MISSING); }  // getModel
    // The missing model, for an item without its own: no quads, and the 16x16 opaque missing texture as its particle sprite.
    public static final class_1087 MISSING = new class_1087() {
        final class_1058 sprite = new class_1058(class_2960.method_60656("textures/atlas/blocks.png"), new class_7764(class_2960.method_60656("missingno"), missingImage()));
        public java.util.List<class_777> method_4707(class_2680 arg0, class_2350 arg1, class_5819 arg2) { return java.util.List.of(); }
        public class_1058 method_4711() { return sprite; }
    };
    private static class_1011 missingImage() {
        class_1011 image = new class_1011(16, 16, false);
        for (int y = 0; y < 16; y++) for (int x = 0; x < 16; x++) image.method_4305(x, y, (x < 8) == (y < 8) ? 0xFFF800F8 : 0xFF000000);
        return image;
    }
    public static class_4588 method_29711(class_4597 arg0, class_1921 arg1, boolean arg2, boolean arg3) { return arg0.getBuffer(arg1); }  // getDirectItemGlintConsumer
}
