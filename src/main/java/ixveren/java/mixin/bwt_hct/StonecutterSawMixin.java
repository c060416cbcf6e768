/*
 * Turns the net.minecraft class_3718 block into a mechanically powered saw with six-way facing.
 * Its state properties are replaced by the facing property and MECH_POWERED, and placement,
 * rotation, mirroring and shapes all read that facing. Because the property list no longer holds
 * the horizontal facing, the constructor is redirected to the six-way one and the default state is
 * rebuilt after it. Placement schedules a block tick, neighbour changes ask StoneCutting to
 * schedule updates, and the scheduled tick, entity contact and client animation each hand off to
 * StoneCutting.
 */
package ixveren.java.mixin.bwt_hct;

import ixveren.java.stonecutter.StoneCutting;
import ixveren.java.stonecutter.StonecutterShapes;

import com.bwt.blocks.MechPowerBlockBase;

import java.util.function.Predicate;

import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2415;
import net.minecraft.class_2470;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2753;
import net.minecraft.class_3218;
import net.minecraft.class_3718;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

import org.objectweb.asm.Opcodes;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Transforms the stonecutter into a six-way, mechanically powered stone-cutting saw.
 */
@Mixin(class_3718.class)
public abstract class StonecutterSawMixin extends class_2248 implements MechPowerBlockBase {

    /**
     * Mixin does not merge this constructor into the target; it exists only so the class compiles
     * against class_2248.
     */
    public StonecutterSawMixin(class_4970.class_2251 settings) {
        super(settings);
    }

    // No-op body; the injection below supplies the six-way facing and mech-power properties.
    public void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {}
    @Inject(method = "method_9515", at = @At("HEAD"), cancellable = true)
    private void btwo$sixWayPowered(class_2689.class_2690<class_2248, class_2680> builder, CallbackInfo ci) {
        builder.method_11667(
                class_2741.field_12525,
                MechPowerBlockBase.MECH_POWERED
        );
        // Cancelling keeps the original body from adding its own horizontal facing, so the state
        // holds exactly these two properties.
        ci.cancel();
    }

    // The constructor reads the horizontal facing property for its default state; hand it the
    // six-way facing property instead.
    @Redirect(method = "<init>", at = @At(
            value = "FIELD", opcode = Opcodes.GETSTATIC,
            target = "Lnet/minecraft/class_3718;field_17649:Lnet/minecraft/class_2753;")
    )
    private class_2753 btwo$sixWayFacingInConstructor() {
        // Without this, the constructor would set a property the builder never registered, and
        // block states reject such a property.
        return class_2741.field_12525;
    }

    // Default state: facing up, unpowered.
    @Inject(method = "<init>", at = @At("RETURN"))
    private void btwo$unpoweredByDefault(class_4970.class_2251 settings, CallbackInfo ci) {
        // Runs after the original constructor and overwrites whatever default state it built.
        this.method_9590(
                this.method_9564()
                        .method_11657(class_2741.field_12525, class_2350.field_11036)
                        .method_11657(MechPowerBlockBase.MECH_POWERED, false)
        );
    }


    // Placing it faces away from the face that was clicked.
    @Inject(method = "method_9605", at = @At("HEAD"), cancellable = true)
    private void btwo$placeLikeASaw(class_1750 ctx, CallbackInfoReturnable<class_2680> cir) {
        cir.setReturnValue(this.method_9564()
                .method_11657(class_2741.field_12525, ctx.method_7715().method_10153()));
    }

    // Rotation & Mirroring uses the FACING property.
    @Inject(method = "method_9598", at = @At("HEAD"), cancellable = true)
    private void btwo$rotate(class_2680 state, class_2470 rotation, CallbackInfoReturnable<class_2680> cir) {
        // Only the facing changes; MECH_POWERED is carried over from the given state.
        cir.setReturnValue(state.method_11657(
                class_2741.field_12525,
                rotation.method_10503(state.method_11654(class_2741.field_12525))
        ));
    }
    @Inject(method = "method_9569", at = @At("HEAD"), cancellable = true)
    private void btwo$mirror(class_2680 state, class_2415 mirror, CallbackInfoReturnable<class_2680> cir) {
        // The mirror is turned into the rotation that maps the current facing, and that rotation
        // is applied to the whole state.
        cir.setReturnValue(state.method_26186(
                mirror.method_10345(state.method_11654(class_2741.field_12525))
        ));
    }


    // Outline and collision shapes follow the facing.
    @Inject(method = "method_9530", at = @At("HEAD"), cancellable = true)
    private void btwo$sawShape(class_2680 state, class_1922 level, class_2338 pos, class_3726 context,
                               CallbackInfoReturnable<class_265> cir) {
        cir.setReturnValue(StonecutterShapes.outline(state.method_11654(class_2741.field_12525)));
    }

    @Override
    protected class_265 method_9549(class_2680 state, class_1922 level, class_2338 pos, class_3726 context) {
        // This second shape comes from StonecutterShapes.base rather than outline, still chosen by
        // the facing.
        return StonecutterShapes.base(state.method_11654(class_2741.field_12525));
    }


    // Right-click no longer opens the stonecutter screen.
    @Inject(method = "method_55766", at = @At("HEAD"), cancellable = true)
    private void btwo$noScreen(class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_3965 hit,
                               CallbackInfoReturnable<class_1269> cir) {
        // Answering at the head skips the original handler entirely, for every player and every
        // hit.
        cir.setReturnValue(class_1269.field_5811);
    }


    // Axles fit on every face except the one the saw faces.
    public Predicate<class_2350> getValidAxleInputFaces(class_2680 state, class_2338 pos) {
        // Facing up, for example, an axle is accepted from down and the four horizontal sides but
        // not from up.
        return d -> !d.equals(state.method_11654(class_2741.field_12525));
    }
    // No face accepts a hand crank.
    public Predicate<class_2350> getValidHandCrankFaces(class_2680 state, class_2338 pos) {
        return d -> false;
    }


    /*******************************************************
     * Boilerplate Cutting Methods
     *******************************************************/
    @Override
    public void method_9567(class_1937 level, class_2338 pos, class_2680 state, class_1309 placer, class_1799 stack) {
        // The scheduled tick lands in method_9588 below, which runs StoneCutting.tick.
        super.method_9567(level, pos, state, placer, stack);
        // Schedule a block tick 10 ticks after placement.
        level.method_39279(pos, this, 10);
    }

    @Override
    protected void method_9612(class_2680 state, class_1937 level, class_2338 pos, class_2248 block, class_2338 fromPos, boolean isMoving) {
        super.method_9612(state, level, pos, block, fromPos, isMoving);
        // Super runs first, then StoneCutting.scheduleUpdate gets this block, state and position
        // to react to the neighbour change.
        StoneCutting.scheduleUpdate(this, level, state, pos);
    }

    @Override
    protected void method_9588(class_2680 state, class_3218 level, class_2338 pos, class_5819 random) {
        super.method_9588(state, level, pos, random);
        // Each scheduled tick, whether from placement or from neighbour updates, ends here after
        // the default handling.
        StoneCutting.tick(this, state, level, pos);
    }

    @Override
    protected void method_9548(class_2680 state, class_1937 level, class_2338 pos, class_1297 entity) {
        super.method_9548(state, level, pos, entity);
        // Default contact handling runs before StoneCutting.hurt, which receives the entity
        // touching the block.
        StoneCutting.hurt(state, level, pos, entity);
    }

    /**
     * Client-side stone cutting animation.
     */
    @Override
    public void method_9496(class_2680 state, class_1937 level, class_2338 pos, class_5819 random) {
        // There is no super call, so StoneCutting.animate is the only display-tick behaviour.
        StoneCutting.animate(state, level, pos, random);
    }
}
