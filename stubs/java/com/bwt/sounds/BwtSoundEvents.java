// Stand-in for Better With Time's sounds.BwtSoundEvents.
package com.bwt.sounds;

import net.minecraft.class_3414;

public class BwtSoundEvents {
    public static class_3414 SOUL_CONVERSION;
}
