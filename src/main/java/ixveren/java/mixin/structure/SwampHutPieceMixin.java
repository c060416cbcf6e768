/*
 * After the hut piece finishes placing its own blocks, places each entry of
 * SwampHutDecor.ADDITIONS at its hut-local coordinates for the box being generated. The same
 * local-to-world conversion is exposed to other code through SwampHutPieceAccess. A process-wide
 * flag lets the info message appear at most once per launch, however many huts are furnished.
 */
package ixveren.java.mixin.structure;

import ixveren.java.BetterThanWolvesTilling;
import ixveren.java.structure.StructureAddition;
import ixveren.java.structure.SwampHutDecor;
import ixveren.java.structure.SwampHutPieceAccess;

import java.util.concurrent.atomic.AtomicBoolean;

import net.minecraft.class_1923;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2794;
import net.minecraft.class_3341;
import net.minecraft.class_3418;
import net.minecraft.class_3447;
import net.minecraft.class_3773;
import net.minecraft.class_5138;
import net.minecraft.class_5281;
import net.minecraft.class_5819;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * After the swamp hut piece is built, places the declared additions (brewing
 * stand and cauldron) at their positions relative to the hut.
 */
@Mixin(class_3447.class)
public abstract class SwampHutPieceMixin extends class_3418 implements SwampHutPieceAccess {

    protected SwampHutPieceMixin(class_3773 type, class_2487 tag) {
        super(type, tag);
    }

    @Inject(method = "method_14931", at = @At("TAIL"))
    private void btwo$addHutFurniture(class_5281 level, class_5138 structureManager, class_2794 generator, class_5819 random, class_3341 box, class_1923 chunkPos, class_2338 pos, CallbackInfo ci) {
        // Only furnish when the hut floor lies in this box and was actually built.
        class_2338 floor = method_33781(4, 1, 5);
        // method_33781 turns hut-local coordinates into a world position, so both this floor check
        // and the addition checks below follow the piece's placement rather than fixed world
        // offsets.
        if (!box.method_14662(floor) || level.method_8320(floor).method_26215()) {
            return;
        }
        for (StructureAddition addition : SwampHutDecor.ADDITIONS) {
            // ONLY_IF_AIR entries are skipped when their target lies outside this box or already
            // holds a block, so they never overwrite anything; entries with any other mode go
            // straight to placement without this check.
            if (addition.mode() == StructureAddition.Mode.ONLY_IF_AIR) {
                class_2338 target = method_33781(addition.x(), addition.y(), addition.z());
                if (!box.method_14662(target) || !level.method_8320(target).method_26215()) {
                    continue;
                }
            }
            // Given the local coordinates, like the floor check, rather than the converted target,
            // with the current box as the last argument.
            method_14917(level, addition.state(), addition.x(), addition.y(), addition.z(), box);
        }
        // compareAndSet lets exactly one call, across all hut pieces and threads, win the right to
        // log; every later hut is still furnished, just silently.
        if (BTWO$LOGGED.compareAndSet(false, true)) {
            BetterThanWolvesTilling.LOGGER.info("[{}] Witch hut furnished at {} (brewing stand + cauldron). Only huts in chunks generated from now on get this - older huts are untouched.", "better-than-ocelots", method_33781(4, 1, 5));
        }
    }

    @Override
    public class_2338 btwo$localToWorld(int x, int y, int z) {
        // The same conversion the furnishing uses, offered to code that only sees the piece
        // through SwampHutPieceAccess.
        return method_33781(x, y, z).method_10062();
    }

    /**
     * Static and never reset, so it is shared by every hut piece in the process and limits the
     * message to one per launch.
     */
    @Unique
    private static final AtomicBoolean BTWO$LOGGED = new AtomicBoolean();
}
