package ixveren.java.client.mixin.rei;

import java.util.List;

import me.shedaniel.rei.api.common.entry.EntryIngredient;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Exposes the {@code workstations} field of REI's internal
 * {@code CategoryRegistryImpl$Configuration} so the registered workstations of a
 * recipe category can be read.
 */
@Environment(EnvType.CLIENT)
@Mixin(targets = "me/shedaniel/rei/impl/client/registry/category/CategoryRegistryImpl$Configuration", remap = false)
public interface CategoryConfigurationAccessor {
    /**
     * The name must match REI's field exactly; with remap = false, a renamed field makes the
     * accessor fail when it is applied.
     */
    @Accessor("workstations")
    List<EntryIngredient> btwo$workstations();
}
