/*
 * Per-level saved data holding a set of block positions packed into longs, stored as the "eggs"
 * long array. get fetches the instance through the level's data storage under DATA_NAME, with
 * factory supplying both the empty constructor and load. add and remove call method_80 only when
 * the set actually changes, so repeated calls for the same position add no extra work.
 */
package ixveren.java.possession;

import it.unimi.dsi.fastutil.longs.LongOpenHashSet;

import net.minecraft.class_18;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_7225;

public final class PossessedTurtleEggs extends class_18 {
    private static final String DATA_NAME = "better-than-ocelots_possessed_turtle_eggs";

    private final LongOpenHashSet eggs = new LongOpenHashSet();

    private PossessedTurtleEggs() {}

    private static class_18.class_8645<PossessedTurtleEggs> factory() {
        return new class_18.class_8645<>(PossessedTurtleEggs::new, PossessedTurtleEggs::load, null);
    }

    public static PossessedTurtleEggs get(class_3218 level) {
        return level.method_17983().method_17924(factory(), DATA_NAME);
    }

    private static PossessedTurtleEggs load(class_2487 tag, class_7225.class_7874 registries) {
        PossessedTurtleEggs data = new PossessedTurtleEggs();
        // Values are already in the packed long form that contains, add and remove use, so no
        // conversion is needed.
        for (long pos : tag.method_10565("eggs")) {
            data.eggs.add(pos);
        }
        return data;
    }

    @Override
    public class_2487 method_75(class_2487 tag, class_7225.class_7874 registries) {
        tag.method_10564("eggs", eggs.toLongArray());
        return tag;
    }

    public boolean contains(class_2338 pos) {
        return eggs.contains(pos.method_10063());
    }

    public void add(class_2338 pos) {
        if (eggs.add(pos.method_10063())) {
            method_80();
        }
    }

    public void remove(class_2338 pos) {
        if (eggs.remove(pos.method_10063())) {
            method_80();
        }
    }
}
