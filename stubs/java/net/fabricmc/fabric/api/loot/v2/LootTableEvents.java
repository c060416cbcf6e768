// Stand-in for Fabric API's LootTableEvents (v2).
package net.fabricmc.fabric.api.loot.v2;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_5321;
import net.minecraft.class_52;

public final class LootTableEvents {
    private LootTableEvents() {
    }

    public static final Event<Replace> REPLACE = EventFactory.createArrayBacked(Replace.class, listeners -> (key, original, source) -> {
        for (Replace l : listeners) {
            class_52 replaced = l.replaceLootTable(key, original, source);
            if (replaced != null) return replaced;
        }
        return null;
    });

    @FunctionalInterface
    public interface Replace {
        class_52 replaceLootTable(class_5321<class_52> key, class_52 original, LootTableSource source);
    }
}
