// Stand-in for tough_environment's util.PlayerEffectsManager: the block-break-speed modifier for the item in hand.
package org.btwr.tough_environment.util;

import java.util.List;
import net.minecraft.*;

public class PlayerEffectsManager {
    public static final PlayerEffectsManager INSTANCE = new PlayerEffectsManager();
    static final class_2960 MODIFIER = class_2960.method_60655("tough_environment", "generic_modifier");
    static final List<class_6862<class_1792>> DIGGERS = List.of("pickaxes", "axes", "shovels", "hoes").stream()
            .map(path -> class_6862.method_40092(class_7924.field_41197, class_2960.method_60656(path))).toList();

    // On the player's tick: anything but a digger (a pickaxe, axe, shovel, hoe or chisel) in hand mines as bare hands, at
    // 16%; a modifier once made is kept.
    public void updateAttributes(class_1657 player) {
        class_1324 speed = player.method_5996(class_5134.field_49076);
        if (speed.method_6199(MODIFIER) != null || DIGGERS.stream().anyMatch(player.method_6047()::method_31573)
                || player.method_6047().method_7909() instanceof org.btwr.tough_environment.item.items.ChiselItem) return;
        speed.method_26835(new class_1322(MODIFIER, -0.84, class_1322.class_1323.field_6331));
    }
}
