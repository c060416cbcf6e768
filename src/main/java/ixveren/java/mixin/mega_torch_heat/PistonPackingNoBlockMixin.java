package ixveren.java.mixin.mega_torch_heat;

import ixveren.java.BetterThanWolvesTilling;
import ixveren.java.pistonshovel.PistonShovel;

import com.gilly.megatorchheat.pistonpacking.PistonPackingRules;

import java.util.List;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1542;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_265;
import net.minecraft.class_2665;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Piston packing without a block to push against: when a piston extends and
 * the air cell two blocks in front of it is fully enclosed by full-block
 * neighbours (the piston head excepted), the loose items in that cell are
 * matched against the mega_torch_heat packing rules and packed into the
 * recipe's output block.
 */
@Mixin(class_2665.class)
public abstract class PistonPackingNoBlockMixin {

    /** The extend event lets a Piston Shovel in front scoop its block out before the blocks move. */
    @Inject(method = "method_9592", at = @At("HEAD"))
    private void bto$scoopBeforePush(class_2680 state, class_1937 level, class_2338 pos, int id, int param, CallbackInfoReturnable<Boolean> cir) {
        // This runs at HEAD, before the piston's own event handling, so the scoop happens before
        // any blocks move. It only runs for the extend event.
        if (id == 0) PistonShovel.scoopAhead(level, pos, state.method_11654(class_2665.field_10927));
    }

    @Inject(method = "method_9592", at = @At("RETURN"))
    private void bto$onTriggerEvent(class_2680 state, class_1937 level, class_2338 pos, int id, int param, CallbackInfoReturnable<Boolean> cir) {
        // This guard comes first so that PistonPackingRules is never reached unless
        // mega_torch_heat is loaded.
        if (!FabricLoader.getInstance().isModLoaded("mega_torch_heat")) return;
        // Only the extend event counts.
        if (id != 0) return;
        // Packing only proceeds when the original event handling returned true.
        if (!Boolean.TRUE.equals(cir.getReturnValue())) return;
        // Packing only happens on the server side.
        if (!(level instanceof class_3218 serverLevel)) return;

        class_2350 facing = state.method_11654(class_2665.field_10927);
        // The head is one block out and the chamber is two. The head cell is exempt from the
        // enclosure test because the extended head sits there.
        class_2338 headPos = pos.method_10079(facing, 1);
        class_2338 chamber = pos.method_10079(facing, 2);

        class_2680 chamberState = serverLevel.method_8320(chamber);
        if (!chamberState.method_26215()) return;
        if (!bto$isFullyEnclosed(serverLevel, chamber, headPos)) return;

        // An extent of 0.98, just under one block, keeps the search inside the chamber cell
        // instead of reaching items in neighbouring cells.
        class_238 searchBox = class_238.method_30048(class_243.method_24953(chamber), 0.98, 0.98, 0.98);
        // Dead items and empty stacks are filtered out so they can never count toward a recipe.
        List<class_1542> items = serverLevel.method_8390(class_1542.class, searchBox, item -> item.method_5805() && !item.method_6983().method_7960());
        if (items.isEmpty()) return;

        PistonPackingRules.Match match = PistonPackingRules.tryMatch(items);
        if (match == null) return;

        match.consumeFrom(items);
        serverLevel.method_8652(chamber, match.outputBlock().method_9564(), 3);
        serverLevel.method_8396(null, chamber, class_3417.field_15134, class_3419.field_15245, 0.8f, 1.0f);
        BetterThanWolvesTilling.LOGGER.info("[better-than-ocelots] PistonPackingNoBlock: packed chamber {} into {} (piston at {} facing {})", chamber, match.outputBlock(), pos, facing);
    }

    /**
     * This checks all six neighbours of center except exempt. Any neighbour whose shape is empty
     * or not a full cube fails the whole test.
     */
    private static boolean bto$isFullyEnclosed(class_3218 level, class_2338 center, class_2338 exempt) {
        for (class_2350 dir : class_2350.values()) {
            class_2338 neighborPos = center.method_10093(dir);
            if (neighborPos.equals(exempt)) continue;
            class_2680 neighborState = level.method_8320(neighborPos);
            class_265 shape = neighborState.method_26220(level, neighborPos);
            if (shape.method_1110() || !class_2248.method_9614(shape)) {
                return false;
            }
        }
        return true;
    }
}
