// Stand-in for Iris's CommonUniforms.
package net.irisshaders.iris.uniforms;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_310;
import net.minecraft.class_746;

public final class CommonUniforms {
    private CommonUniforms() { }

    // getNightVision, the shaders' "nightVision" uniform: the camera player's Night Vision strength (flickering in its last
    // 10 seconds), else under Conduit Power their underwater visibility, else 0.
    public static float getNightVision() {
        class_746 player = class_310.method_1551().field_1724;
        if (player == null) return 0.0F;
        class_1293 nightVision = player.method_6112(class_1294.field_5925);
        if (nightVision != null) return nightVision.method_5584() >= 200 ? 1.0F : 0.7F + (float) Math.sin(nightVision.method_5584() * Math.PI * 0.2) * 0.3F;
        if (player.method_6059(class_1294.field_5927)) return Math.max(0.0F, Math.min(1.0F, player.method_3140()));
        return 0.0F;
    }
}
