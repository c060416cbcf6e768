// Stand-in for tough_environment's util.PlayerEffectsManager.
package org.btwr.tough_environment.util;

import net.minecraft.class_1657;

public class PlayerEffectsManager {
    public void updateAttributes(class_1657 player) {
    }
}
