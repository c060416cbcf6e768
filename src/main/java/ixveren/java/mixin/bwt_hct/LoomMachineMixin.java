package ixveren.java.mixin.bwt_hct;

import ixveren.java.loom.LoomContent;
import ixveren.java.loom.LoomMachine;
import ixveren.java.loom.LoomMachineBlockEntity;

import com.bwt.blocks.MechPowerBlockBase;

import java.util.function.Predicate;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2350;
import net.minecraft.class_2383;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_3218;
import net.minecraft.class_3716;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;
import net.minecraft.class_5819;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Turns the vanilla loom into the mechanically powered loom machine: its working, content and mech-power
 * properties, the loom machine block entity and its ticker, and right-clicks that feed or empty it.
 */
@Mixin(class_3716.class)
public abstract class LoomMachineMixin extends class_2383 implements MechPowerBlockBase, class_2343 {

    public LoomMachineMixin(class_4970.class_2251 settings) {
        super(settings);
    }

    @Inject(method = "method_9515", at = @At("TAIL"))
    private void btwo$machineProperties(class_2689.class_2690<class_2248, class_2680> builder, CallbackInfo ci) {
        builder.method_11667(LoomMachine.WORKING, LoomMachine.CONTENT, MechPowerBlockBase.MECH_POWERED);
    }

    // Default state: idle, empty, unpowered.
    @Inject(method = "<init>", at = @At("RETURN"))
    private void btwo$idleByDefault(class_4970.class_2251 settings, CallbackInfo ci) {
        this.method_9590(this.method_9564()
                .method_11657(LoomMachine.WORKING, false)
                .method_11657(LoomMachine.CONTENT, LoomContent.EMPTY)
                .method_11657(MechPowerBlockBase.MECH_POWERED, false));
    }

    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new LoomMachineBlockEntity(pos, state);
    }

    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        return world.method_8608() || type != LoomMachine.LOOM_MACHINE ? null
                : (level, pos, st, be) -> LoomMachineBlockEntity.tick(level, pos, st, (LoomMachineBlockEntity) be);
    }

    // Right-click feeds the held batch, or takes the slot back out; no screen.
    @Inject(method = "method_55766", at = @At("HEAD"), cancellable = true)
    private void btwo$feedTheLoom(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit,
                                  CallbackInfoReturnable<class_1269> cir) {
        if (!(world.method_8321(pos) instanceof LoomMachineBlockEntity loom)) return;
        if (world.method_8608()) {
            cir.setReturnValue(class_1269.field_5812);
            return;
        }
        cir.setReturnValue(loom.onUseByPlayer(player) ? class_1269.field_21466 : class_1269.field_5811);
    }

    // Axles fit on every face; no face accepts a hand crank.
    public Predicate<class_2350> getValidAxleInputFaces(class_2680 state, class_2338 pos) {
        return d -> true;
    }

    public Predicate<class_2350> getValidHandCrankFaces(class_2680 state, class_2338 pos) {
        return d -> false;
    }

    @Override
    protected void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 block, class_2338 fromPos, boolean moved) {
        super.method_9612(state, world, pos, block, fromPos, moved);
        this.schedulePowerUpdate(state, world, pos);
    }

    @Override
    protected void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        super.method_9588(state, world, pos, random);
        boolean powered = this.isReceivingMechPower(world, state, pos);
        if (powered != state.method_11654(MechPowerBlockBase.MECH_POWERED)) {
            world.method_8652(pos, state.method_11657(MechPowerBlockBase.MECH_POWERED, powered), 3);
        }
    }
}
