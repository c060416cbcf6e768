// Stand-in for Minecraft's block.AbstractBlock.
package net.minecraft;

public abstract class class_4970 {  // AbstractBlock
    public final class_4970.class_2251 settings;
    public final boolean collidable;
    public final boolean randomTicks;

    public class_4970(class_4970.class_2251 settings) {
        this.settings = settings;
        this.collidable = settings.collidable;
        this.randomTicks = settings.randomTicks;
    }

    protected abstract com.mojang.serialization.MapCodec<? extends class_2248> method_53969();  // getCodec
    public static <B extends class_2248> com.mojang.serialization.MapCodec<B> method_54094(java.util.function.Function<class_4970.class_2251, B> arg0) { return null; }  // createCodec
    protected class_9062 method_55765(class_1799 arg0, class_2680 arg1, class_1937 arg2, class_2338 arg3, class_1657 arg4, class_1268 arg5, class_3965 arg6) { return class_9062.field_47731; }  // onUseWithItem
    public class_1269 method_55766(class_2680 arg0, class_1937 arg1, class_2338 arg2, class_1657 arg3, class_3965 arg4) { return class_1269.field_5811; }  // onUse
    protected void method_9588(class_2680 arg0, class_3218 arg1, class_2338 arg2, class_5819 arg3) {  // scheduledTick
        // vegehenna's mixin hands the tick to its falling-block handler first.
        org.btwr.vegehenna.util.handler.FallingBlockHandler.INSTANCE.onScheduledTick(arg0, arg1, arg2, new org.spongepowered.asm.mixin.injection.callback.CallbackInfo("method_9588", true));
    }
    protected void method_9514(class_2680 arg0, class_3218 arg1, class_2338 arg2, class_5819 arg3) { method_9588(arg0, arg1, arg2, arg3); }  // randomTick
    protected boolean method_9542(class_2680 arg0) { return randomTicks; }  // hasRandomTicks
    protected boolean method_9616(class_2680 arg0, class_1750 arg1) { return arg0.method_45474(); }  // canReplace
    protected class_265 method_9530(class_2680 arg0, class_1922 arg1, class_2338 arg2, class_3726 arg3) { return class_259.method_1077(); }  // getOutlineShape
    protected class_265 method_9549(class_2680 arg0, class_1922 arg1, class_2338 arg2, class_3726 arg3) { return collidable ? method_9530(arg0, arg1, arg2, arg3) : class_259.method_1073(); }  // getCollisionShape
    protected class_265 method_9571(class_2680 arg0, class_1922 arg1, class_2338 arg2) { return method_9530(arg0, arg1, arg2, class_3726.method_16194()); }  // getCullingShape
    protected boolean method_9498(class_2680 arg0) { return false; }  // hasComparatorOutput
    protected int method_9572(class_2680 arg0, class_1937 arg1, class_2338 arg2) { return 0; }  // getComparatorOutput
    public boolean method_9592(class_2680 arg0, class_1937 arg1, class_2338 arg2, int arg3, int arg4) { return false; }  // onSyncedBlockEvent
    protected int method_9524(class_2680 arg0, class_1922 arg1, class_2338 arg2, class_2350 arg3) { return 0; }  // getWeakRedstonePower
    protected void method_9548(class_2680 arg0, class_1937 arg1, class_2338 arg2, class_1297 arg3) { }  // onEntityCollision
    protected void method_9612(class_2680 arg0, class_1937 arg1, class_2338 arg2, class_2248 arg3, class_2338 arg4, boolean arg5) { }  // neighborUpdate
    protected void method_9615(class_2680 arg0, class_1937 arg1, class_2338 arg2, class_2680 arg3, boolean arg4) { org.btwr.vegehenna.util.handler.FallingBlockHandler.INSTANCE.scheduleFall(arg0, arg1, arg2); }  // onBlockAdded: vegehenna's gourds
    protected void method_9536(class_2680 arg0, class_1937 arg1, class_2338 arg2, class_2680 arg3, boolean arg4) {  // onStateReplaced
        if (arg0.method_31709() && !arg0.method_27852(arg3.method_26204())) arg1.removeBlockEntity(arg2);
    }
    protected boolean method_9558(class_2680 arg0, class_4538 arg1, class_2338 arg2) { return true; }  // canPlaceAt
    protected class_2680 method_9569(class_2680 arg0, class_2415 arg1) { return arg0; }  // mirror
    protected class_2680 method_9598(class_2680 arg0, class_2470 arg1) { return arg0; }  // rotate
    protected class_2680 method_9559(class_2680 arg0, class_2350 arg1, class_2680 arg2, class_1936 arg3, class_2338 arg4, class_2338 arg5) {  // getStateForNeighborUpdate
        org.btwr.vegehenna.util.handler.FallingBlockHandler.INSTANCE.scheduleFall(arg0, arg3, arg4);  // vegehenna's gourds
        return arg0;
    }
    protected class_2464 method_9604(class_2680 arg0) { return class_2464.field_11458; }  // getRenderType
    public class_3908 method_17454(class_2680 arg0, class_1937 arg1, class_2338 arg2) { return null; }  // createScreenHandlerFactory
    protected class_3610 method_9545(class_2680 arg0) { return class_3612.field_15906.method_15785(); }  // getFluidState
    protected boolean method_9526(class_2680 arg0) { return false; }  // hasSidedTransparency
    public int method_9505(class_2680 arg0, class_1922 arg1, class_2338 arg2) { return settings.opaque ? 15 : arg0.method_26227().method_15769() ? 0 : 1; }  // getOpacity: a block holding a fluid dims light by 1
    public abstract class_1792 method_8389();  // asItem

    // getLootTableKey: blocks/<id> in the block's namespace, none for blocks that drop nothing.
    public final class_5321<class_52> method_26162() {
        class_2960 id = class_7923.field_41175.method_10221((class_2248) this);
        return settings.dropsNothing || id == null ? class_39.field_844 : class_5321.method_29179(class_7924.field_50079, class_2960.method_60655(id.method_12836(), "blocks/" + id.method_12832()));
    }

    protected java.util.List<class_1799> method_9560(class_2680 arg0, class_8567.class_8568 arg1) {  // getDroppedStacks
        class_5321<class_52> key = method_26162();
        if (key == class_39.field_844) return java.util.List.of();
        class_8567 parameters = arg1.method_51874(class_181.field_1224, arg0).method_51875(class_173.field_1172);
        return parameters.method_51863().method_8503().method_58576().method_58295(key).method_51878(parameters);
    }

    public static class class_2251 {  // AbstractBlock$Settings
        public class_3620 mapColor;
        public boolean collidable = true;
        public class_2498 soundGroup;
        public java.util.function.ToIntFunction<class_2680> luminance = state -> 0;
        public float resistance;
        public float hardness;
        public boolean toolRequired;
        public boolean randomTicks;
        public float velocityMultiplier = 1.0F;
        public boolean opaque = true;
        public boolean isAir;
        public boolean dropsNothing;
        public boolean solid;
        public boolean replaceable;
        public class_3619 pistonBehavior = class_3619.field_15974;
        public class_4970.class_4973 suffocationPredicate;
        public class_4970.class_4973 blockVisionPredicate;

        public class_2251() {
            this.soundGroup = class_2498.field_11544;
        }

        public static class_4970.class_2251 method_9637() { return new class_4970.class_2251(); }  // create

        public static class_4970.class_2251 method_9630(class_4970 arg0) {  // copy
            class_4970.class_2251 s = new class_4970.class_2251();
            class_4970.class_2251 o = arg0.settings;
            s.mapColor = o.mapColor;
            s.collidable = o.collidable;
            s.soundGroup = o.soundGroup;
            s.luminance = o.luminance;
            s.resistance = o.resistance;
            s.hardness = o.hardness;
            s.toolRequired = o.toolRequired;
            s.randomTicks = o.randomTicks;
            s.velocityMultiplier = o.velocityMultiplier;
            s.opaque = o.opaque;
            s.isAir = o.isAir;
            s.dropsNothing = o.dropsNothing;
            s.solid = o.solid;
            s.replaceable = o.replaceable;
            s.pistonBehavior = o.pistonBehavior;
            s.suffocationPredicate = o.suffocationPredicate;
            s.blockVisionPredicate = o.blockVisionPredicate;
            return s;
        }

        public class_4970.class_2251 method_9629(float arg0, float arg1) { hardness = arg0; resistance = Math.max(0.0F, arg1); return this; }  // strength
        public class_4970.class_2251 method_9632(float arg0) { return method_9629(arg0, arg0); }  // strength
        public class_4970.class_2251 method_9618() { return method_9632(0.0F); }  // breakInstantly
        public class_4970.class_2251 method_9626(class_2498 arg0) { soundGroup = arg0; return this; }  // sounds
        public class_4970.class_2251 method_31710(class_3620 arg0) { mapColor = arg0; return this; }  // mapColor
        public class_4970.class_2251 method_50012(class_3619 arg0) { pistonBehavior = arg0; return this; }  // pistonBehavior
        public class_4970.class_2251 method_9631(java.util.function.ToIntFunction<class_2680> arg0) { luminance = arg0; return this; }  // luminance
        public class_4970.class_2251 method_9634() { collidable = false; opaque = false; return this; }  // noCollision
        public class_4970.class_2251 method_23351(float arg0) { velocityMultiplier = arg0; return this; }  // velocityMultiplier
        public class_4970.class_2251 method_26243(class_4970.class_4973 arg0) { suffocationPredicate = arg0; return this; }  // suffocates
        public class_4970.class_2251 method_26245(class_4970.class_4973 arg0) { blockVisionPredicate = arg0; return this; }  // blockVision
        public class_4970.class_2251 method_22488() { opaque = false; return this; }  // nonOpaque
        public class_4970.class_2251 method_9640() { randomTicks = true; return this; }  // ticksRandomly
        public class_4970.class_2251 method_42327() { dropsNothing = true; return this; }  // dropsNothing
        public class_4970.class_2251 method_51369() { solid = true; return this; }  // solid
        public class_4970.class_2251 method_29292() { toolRequired = true; return this; }  // requiresTool
        public class_4970.class_2251 method_51371() { replaceable = true; return this; }  // replaceable
        public class_4970.class_2251 air() { isAir = true; return this; }
    }

    public abstract static class class_4971 extends class_2688<class_2248, class_2680> {  // AbstractBlock$AbstractBlockState
        protected class_4971(class_2248 block, java.util.Map<class_2769<?>, java.lang.Comparable<?>> entries) {
            super(block, entries);
        }

        protected abstract class_2680 asBlockState();

        public class_2248 method_26204() { return owner; }  // getBlock
        public boolean method_27852(class_2248 arg0) { return owner == arg0; }  // isOf
        public boolean method_26164(class_6862<class_2248> arg0) { class_6880<class_2248> e = class_7923.field_41175.method_47983(owner); return e != null && e.method_40220(arg0); }  // isIn
        public void method_26200() { }  // initShapeCache
        public float method_26165(class_1657 arg0, class_1922 arg1, class_2338 arg2) {  // calcBlockBreakingDelta
            float h = method_26214(arg1, arg2);
            // The player's breaking speed: the held tool's speed for the block times its block_break_speed attribute; a
            // block it cannot harvest mines at 30/100 of that. tough_environment's mixin weighs its strata checks in.
            class_9424 tool = arg0.method_6047().method_57824(class_9334.field_50077);
            float speed = (tool == null ? 1.0F : tool.getSpeed(asBlockState())) * (float) arg0.method_45325(class_5134.field_49076);
            return org.btwr.tough_environment.util.BlockBreakSpeedManager.INSTANCE.getBreakingDelta(asBlockState(), arg0.method_6047(), h < 0.0F ? 0.0F : h == 0.0F ? 1.0F : speed / h / (arg0.method_7305(asBlockState()) ? 30.0F : 100.0F));
        }
        public boolean method_26166(class_1750 arg0) { return owner.method_9616(asBlockState(), arg0); }  // canReplace
        public java.util.List<class_1799> method_26189(class_8567.class_8568 arg0) { return owner.method_9560(asBlockState(), arg0); }  // getDroppedStacks
        public class_9062 method_55780(class_1799 arg0, class_1937 arg1, class_1657 arg2, class_1268 arg3, class_3965 arg4) { return owner.method_55765(arg0, asBlockState(), arg1, arg4.method_17777(), arg2, arg3, arg4); }  // onUseWithItem
        public class_1269 method_55781(class_1937 arg0, class_1657 arg1, class_3965 arg2) { return owner.method_55766(asBlockState(), arg0, arg2.method_17777(), arg1, arg2); }  // onUse
        public void method_26182(class_1937 arg0, class_2338 arg1, class_2680 arg2, boolean arg3) { owner.method_9615(asBlockState(), arg0, arg1, arg2, arg3); }  // onBlockAdded
        public void method_26178(class_1937 arg0, class_2338 arg1, class_2680 arg2, boolean arg3) { owner.method_9536(asBlockState(), arg0, arg1, arg2, arg3); }  // onStateReplaced
        public class_2680 method_26191(class_2350 arg0, class_2680 arg1, class_1936 arg2, class_2338 arg3, class_2338 arg4) { return owner.method_9559(asBlockState(), arg0, arg1, arg2, arg3, arg4); }  // getStateForNeighborUpdate
        public boolean method_26184(class_4538 arg0, class_2338 arg1) { return owner.method_9558(asBlockState(), arg0, arg1); }  // canPlaceAt
        public void method_26201(class_3218 arg0, class_2338 arg1, class_5819 arg2) { owner.method_9588(asBlockState(), arg0, arg1, arg2); }  // scheduledTick
        public boolean method_26177(class_1937 arg0, class_2338 arg1, int arg2, int arg3) { return owner.method_9592(asBlockState(), arg0, arg1, arg2, arg3); }  // onSyncedBlockEvent
        public int method_26195(class_1922 arg0, class_2338 arg1, class_2350 arg2) { return owner.method_9524(asBlockState(), arg0, arg1, arg2); }  // getWeakRedstonePower

        // updateNeighbors: each neighbour takes the state its getStateForNeighborUpdate gives for this one.
        public void method_30101(class_1936 arg0, class_2338 arg1, int arg2, int arg3) {
            for (class_2350 direction : class_2350.values()) {
                class_2338 neighbor = arg1.method_10093(direction);
                class_2680 old = arg0.method_8320(neighbor);
                class_2248.method_30094(old, old.method_26191(direction.method_10153(), asBlockState(), arg0, neighbor, arg1), arg0, neighbor, arg2, arg3);
            }
        }
        public class_2680 method_26186(class_2470 arg0) { return owner.method_9598(asBlockState(), arg0); }  // rotate
        public void method_26199(class_3218 arg0, class_2338 arg1, class_5819 arg2) { owner.method_9514(asBlockState(), arg0, arg1, arg2); }  // randomTick
        public int method_26193(class_1922 arg0, class_2338 arg1) { return owner.method_9505(asBlockState(), arg0, arg1); }  // getOpacity
        public class_265 method_26202(class_1922 arg0, class_2338 arg1, class_3726 arg2) { return owner.method_9549(asBlockState(), arg0, arg1, arg2); }  // getCameraCollisionShape
        public class_265 method_26220(class_1922 arg0, class_2338 arg1) { return owner.method_9549(asBlockState(), arg0, arg1, class_3726.method_16194()); }  // getCollisionShape
        public boolean method_51366() { return owner.collidable && !owner.settings.replaceable; }  // blocksMovement
        public boolean method_26206(class_1922 arg0, class_2338 arg1, class_2350 arg2) { return method_26234(arg0, arg1); }  // isSideSolidFullSquare
        public boolean method_26212(class_1922 arg0, class_2338 arg1) { return method_26234(arg0, arg1); }  // isSolidBlock
        public boolean method_26216(class_1922 arg0, class_2338 arg1) { return method_26234(arg0, arg1); }  // isOpaqueFullCube
        public boolean method_26234(class_1922 arg0, class_2338 arg1) { return owner.collidable && owner.settings.opaque && !owner.settings.isAir; }  // isFullCube
        public int method_26213() { return owner.settings.luminance.applyAsInt(asBlockState()); }  // getLuminance
        public float method_26214(class_1922 arg0, class_2338 arg1) { return owner.settings.hardness; }  // getHardness
        public boolean method_26215() { return owner.settings.isAir; }  // isAir
        public boolean method_45474() { return owner.settings.replaceable; }  // isReplaceable
        public boolean method_31709() { return owner instanceof class_2343; }  // hasBlockEntity
        public class_3610 method_26227() { return owner.method_9545(asBlockState()); }  // getFluidState
        public boolean method_26229() { return owner.method_9542(asBlockState()); }  // hasRandomTicks
        public class_2498 method_26231() { return owner.settings.soundGroup; }  // getSoundGroup
        public boolean method_29291() { return owner.settings.toolRequired; }  // isToolRequired
    }

    public interface class_4973 {  // AbstractBlock$ContextPredicate
        boolean test(class_2680 state, class_1922 world, class_2338 pos);
    }
}
