// Stand-in for self_sustainable's sound.ModSoundEvents.
package org.btwr.self_sustainable.sound;

import net.minecraft.class_3414;

public class ModSoundEvents {
    public static class_3414 OVEN_INSERT_FUEL;
    public static class_3414 OVEN_INSERT_FUEL_ACTIVE;
    public static class_3414 OVEN_IGNITE;
    public static class_3414 OVEN_MORTAR;
}
