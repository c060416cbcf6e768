// Stand-in for Minecraft's server.network.ServerPlayerInteractionManager.
package net.minecraft;

public class class_3225 {  // ServerPlayerInteractionManager
    public class_3218 field_14007;  // world
    public final class_3222 field_14008;  // player
    public class_1934 gameMode = class_1934.field_9215;
    public boolean mining;
    public class_2338 miningPos = class_2338.field_10980;
    public int miningTicks;

    public class_3225(class_3222 player) {
        this.field_14008 = player;
        this.field_14007 = player == null ? null : player.method_51469();
    }

    // interactBlock: Fabric's UseBlockCallback, then (unless sneaking with an item) the block's use with the item, its plain use
    // for the main hand, then the item's use on the block.
    public class_1269 method_14262(class_3222 arg0, class_1937 arg1, class_1799 arg2, class_1268 arg3, class_3965 arg4) {
        // hardcore_spawn's mixin hands a sneaking right-click on a beacon to its BeaconBinder first.
        org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable<class_1269> bind = new org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable<>("method_14262", true);
        if (arg0.method_5715() && arg1.method_8320(arg4.method_17777()).method_27852(class_2246.field_10327)) new org.btwr.hardcore_spawn.util.BeaconBinder().onShiftUseOnBeacon(arg1, arg4.method_17777(), arg0, bind);
        if (bind.isCancelled()) return bind.getReturnValue();
        class_1269 callback = net.fabricmc.fabric.api.event.player.UseBlockCallback.EVENT.invoker().interact(arg0, arg1, arg3, arg4);
        if (callback != class_1269.field_5811) return callback;
        class_2338 pos = arg4.method_17777();
        class_2680 state = arg1.method_8320(pos);
        if (gameMode == class_1934.field_9219) return class_1269.field_5811;
        boolean holding = !arg0.method_6047().method_7960() || !arg0.method_6079().method_7960();
        if (!(arg0.method_21823() && holding)) {
            class_9062 withItem = state.method_55780(arg0.method_5998(arg3), arg1, arg0, arg3, arg4);
            if (withItem.method_55643()) return withItem.method_55645();
            if (withItem == class_9062.field_47731 && arg3 == class_1268.field_5808) {
                class_1269 used = state.method_55781(arg1, arg0, arg4);
                if (used.method_23665()) return used;
            }
        }
        if (arg2.method_7960()) return class_1269.field_5811;
        class_1838 context = new class_1838(arg0, arg3, arg4);
        if (gameMode != class_1934.field_9220) return arg2.method_7981(context);
        int count = arg2.method_7947();
        class_1269 result = arg2.method_7981(context);
        arg2.method_7939(count);
        return result;
    }

    // interactItem: Fabric's UseItemCallback, then the stack's use; the hand gets what the use leaves.
    public class_1269 method_14256(class_3222 arg0, class_1937 arg1, class_1799 arg2, class_1268 arg3) {
        if (gameMode == class_1934.field_9219) return class_1269.field_5811;
        class_1271<class_1799> callback = net.fabricmc.fabric.api.event.player.UseItemCallback.EVENT.invoker().interact(arg0, arg1, arg3);
        if (callback.method_5467() != class_1269.field_5811) {
            if (callback.method_5466() != arg2) arg0.method_6122(arg3, callback.method_5466());
            return callback.method_5467();
        }
        if (arg0.method_7357().isCoolingDown(arg2.method_7909())) return class_1269.field_5811;
        int count = arg2.method_7947();
        class_1271<class_1799> used = arg2.method_7913(arg1, arg0, arg3);
        class_1799 result = used.method_5466();
        if (result != arg2) arg0.method_6122(arg3, result);
        if (gameMode == class_1934.field_9220 && !result.method_7960()) result.method_7939(count);
        if (result.method_7960()) arg0.method_6122(arg3, class_1799.field_8037);
        return used.method_5467();
    }

    // processBlockBreakingAction: the first hit fires AttackBlockCallback (Fabric's hook), then mining starts or the block breaks at once.
    public void method_14263(class_2338 arg0, class_2846.class_2847 arg1, class_2350 arg2, int arg3, int arg4) {
        if (arg1 == class_2846.class_2847.field_12968) {
            if (net.fabricmc.fabric.api.event.player.AttackBlockCallback.EVENT.invoker().interact(field_14008, field_14007, class_1268.field_5808, arg0, arg2) != class_1269.field_5811) return;
            if (gameMode == class_1934.field_9220) { method_14266(arg0); return; }
            if (field_14008.method_21701(field_14007, arg0, gameMode)) return;
            class_2680 state = field_14007.method_8320(arg0);
            if (!state.method_26215() && state.method_26165(field_14008, field_14007, arg0) >= 1.0F) {
                method_14266(arg0);
            } else {
                mining = true;
                miningPos = arg0.method_10062();
                miningTicks = 0;
            }
        } else {
            mining = false;
        }
    }

    // update: each tick held, the breaking progress is calcBlockBreakingDelta times the ticks mined; at 1 the block breaks.
    public void method_14264() {
        if (!mining) return;
        class_2680 state = field_14007.method_8320(miningPos);
        if (state.method_26215()) { mining = false; return; }
        if (state.method_26165(field_14008, field_14007, miningPos) * ++miningTicks >= 1.0F) {
            mining = false;
            method_14266(miningPos);
        }
    }

    public boolean method_14266(class_2338 arg0) {  // tryBreakBlock
        class_2680 state = field_14007.method_8320(arg0);
        if (!field_14008.method_6047().method_7909().method_7885(state, field_14007, arg0, field_14008)) return false;
        class_2586 blockEntity = field_14007.method_8321(arg0);
        class_2248 block = state.method_26204();
        // Fabric's PlayerBlockBreakEvents.BEFORE: false cancels the break.
        if (!net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents.BEFORE.invoker().beforeBlockBreak(field_14007, field_14008, arg0, state, blockEntity)) return false;
        if (field_14008.method_21701(field_14007, arg0, gameMode)) return false;
        class_2680 broken = block.method_9576(field_14007, arg0, state, field_14008);
        boolean removed = field_14007.method_8650(arg0, false);
        if (removed) {
            net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents.AFTER.invoker().afterBlockBreak(field_14007, field_14008, arg0, state, blockEntity);
            block.method_9585(field_14007, arg0, broken);
        }
        if (gameMode == class_1934.field_9220) return true;
        class_1799 tool = field_14008.method_6047();
        class_1799 toolCopy = tool.method_7972();
        boolean canHarvest = field_14008.method_7305(broken);
        tool.method_7952(field_14007, broken, arg0, field_14008);
        if (removed && canHarvest) block.method_9556(field_14007, field_14008, arg0, broken, blockEntity, toolCopy);
        return true;
    }
    public class_1934 method_14257() { return gameMode; }  // getGameMode
}
