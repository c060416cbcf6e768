/*
 * Adds extra item drops when certain vanilla mobs die, by listening to the after-death event.
 * onDeath picks a branch by exact entity type, then uses the entity's own random source for a
 * chance or a count. It hands the result to drop, which spawns a stack at the entity, and types
 * outside the branches get nothing.
 */
package ixveren.java;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_5819;

/**
 * Extra BTW drops for a few vanilla mobs, granted on death by an event listener.
 */
public final class BtwMobDrops {

    private BtwMobDrops() {}

    /** Drop chances. */
    private static final float GLAND_CHANCE = 0.2F;
    private static final float WITCH_WART_CHANCE = 0.75F;

    /** Drop count ranges, inclusive. */
    private static final int BAT_WING_MIN = 1;
    private static final int BAT_WING_MAX = 2;
    private static final int MYSTERY_MEAT_MIN = 1;
    private static final int MYSTERY_MEAT_MAX = 3;

    public static void register() {
        ServerLivingEntityEvents.AFTER_DEATH.register(BtwMobDrops::onDeath);
    }

    private static void onDeath(class_1309 entity, class_1282 source) {
        class_1937 world = entity.method_37908();
        // Drops are only spawned on the server world, never on the client side.
        if (world.method_8608()) return;

        class_1299<?> type = entity.method_5864();
        class_5819 random = entity.method_59922();

        if (type == class_1299.field_6114) {
            // A float in [0, 1) that falls below 0.2 drops the gland on one death in five on
            // average.
            if (random.method_43057() < GLAND_CHANCE) {
                drop(entity, BtwMiscItems.MYSTERIOUS_GLAND, 1);
            }
        } else if (type == class_1299.field_6108) {
            // nextInt(2 - 1 + 1) gives 0 or 1, so the count is 1 or 2; the same pattern below
            // gives 1 to 3 Mystery Meat.
            int count = BAT_WING_MIN + random.method_43048(BAT_WING_MAX - BAT_WING_MIN + 1);
            drop(entity, BtwMiscItems.BAT_WING, count);
        } else if (type == class_1299.field_6145) {
            if (random.method_43057() < WITCH_WART_CHANCE) {
                drop(entity, BtwMiscItems.WITCH_WART, 1);
            }
        } else if (type == class_1299.field_6097 || type == class_1299.field_6077 || type == class_1299.field_6105) {
            int count = MYSTERY_MEAT_MIN + random.method_43048(MYSTERY_MEAT_MAX - MYSTERY_MEAT_MIN + 1);
            drop(entity, BtwMiscItems.MYSTERY_MEAT, count);
        }
    }

    private static void drop(class_1309 entity, class_1792 item, int count) {
        // The item fields are null until BtwMiscItems.register has run, so such deaths drop
        // nothing instead of building a stack.
        if (item == null || count <= 0) return;
        class_1799 stack = new class_1799(item, count);
        entity.method_5775(stack);
    }
}
