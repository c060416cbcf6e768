// Stand-in for Minecraft's world.World.
package net.minecraft;

public abstract class class_1937 implements class_1936, java.lang.AutoCloseable, net.fabricmc.fabric.api.attachment.v1.AttachmentTarget {  // World
    public static final class_5321<class_1937> field_25179 = class_5321.method_29179(class_7924.field_41223, class_2960.method_60656("overworld"));  // OVERWORLD
    public static final class_5321<class_1937> field_25180 = class_5321.method_29179(class_7924.field_41223, class_2960.method_60656("the_nether"));  // NETHER
    public static final class_5321<class_1937> field_25181 = class_5321.method_29179(class_7924.field_41223, class_2960.method_60656("the_end"));  // END

    public final boolean field_9236;  // isClient
    public final class_5819 field_9229 = class_5819.method_43047();  // random
    public final class_5321<class_1937> registryKey;
    public final java.util.Map<java.lang.Long, class_2680> blockStates = new java.util.HashMap<>();
    // The positions ever set in each chunk section, so a section's blocks are found without scanning the world.
    public final java.util.Map<java.lang.Long, java.util.Set<java.lang.Long>> sectionBlocks = new java.util.HashMap<>();
    public final java.util.Map<java.lang.Long, class_2586> blockEntities = new java.util.LinkedHashMap<>();
    public final java.util.Map<java.lang.Long, class_2818> chunks = new java.util.HashMap<>();
    public final java.util.List<class_1297> entities = new java.util.ArrayList<>();
    public final java.util.List<class_1937.ScheduledTick> scheduledTicks = new java.util.ArrayList<>();
    public final java.util.Map<java.lang.Long, java.lang.Integer> skyLight = new java.util.HashMap<>();
    public final java.util.Map<java.lang.Long, java.lang.Integer> blockLight = new java.util.HashMap<>();
    public long time;
    public long timeOfDay;
    public boolean raining;
    public boolean thundering;
    public class_1267 difficulty = class_1267.field_5802;
    public class_1928 gameRules = new class_1928();
    public class_8921 tickManager = new class_8921();
    public class_2874 dimension = new class_2874(true, false);
    public class_2338 spawnPos = class_2338.field_10980;
    public class_6880<class_1959> biome;
    public class_5455 registryManager;
    public class_8109 damageSources;
    public class_1863 recipeManager;

    protected class_1937(class_5321<class_1937> registryKey, boolean isClient) {
        this.registryKey = registryKey;
        this.field_9236 = isClient;
    }

    protected class_1937() {
        this(field_25179, false);
    }

    public record ScheduledTick(class_2338 pos, class_2248 block, long triggerTime) {
    }

    public static long key(class_2338 pos) { return pos.method_10063(); }
    public static long sectionKey(int x, int y, int z) { return new class_2338(x, y, z).method_10063(); }

    public boolean method_8608() { return field_9236; }  // isClient
    public class_5819 method_8409() { return field_9229; }  // getRandom
    public class_5321<class_1937> method_27983() { return registryKey; }  // getRegistryKey
    public long method_8510() { return time; }  // getTime
    public long method_8532() { return timeOfDay; }  // getTimeOfDay
    public long method_30271() { return timeOfDay; }
    public boolean method_8530() { return Math.floorMod(timeOfDay, 24000L) < 13000L; }  // isDay
    public boolean method_23886() { return !method_8530(); }  // isNight
    public boolean method_8419() { return raining; }  // isRaining
    public boolean method_8546() { return raining && thundering; }  // isThundering
    public float method_8430(float arg0) { return raining ? 1.0F : 0.0F; }  // getRainGradient
    public boolean method_8520(class_2338 arg0) { return raining && method_8311(arg0); }  // hasRain
    public int ambientDarkness;
    public int method_8594() { return ambientDarkness; }  // getAmbientDarkness
    // calculateAmbientDarkness: 0 under the noon sun up to 11 at night, from the sky angle, dimmed further by rain and thunder.
    public void calculateAmbientDarkness() {
        double rain = 1.0 - method_8430(1.0F) * 5.0F / 16.0, thunder = 1.0 - (method_8546() ? 5.0 : 0.0) / 16.0;
        double sun = 0.5 + 2.0 * Math.max(-0.25, Math.min(0.25, Math.cos(method_30274(1.0F) * Math.PI * 2.0)));
        ambientDarkness = (int) ((1.0 - sun * rain * thunder) * 11.0);
    }
    public class_1928 method_8450() { return gameRules; }  // getGameRules
    public class_8921 method_54719() { return tickManager; }  // getTickManager
    public class_2874 method_8597() { return dimension; }  // getDimension
    public class_5455 method_30349() { return registryManager; }  // getRegistryManager
    public class_8109 method_48963() { return damageSources; }  // getDamageSources
    public class_1863 method_8433() { return recipeManager; }  // getRecipeManager
    public class_2338 method_43126() { return spawnPos; }  // getSpawnPos
    public class_1267 method_8407() { return difficulty; }  // getDifficulty
    public class_1266 method_8404(class_2338 arg0) { return new class_1266(difficulty, timeOfDay, 0L, 0.0F); }  // getLocalDifficulty
    public class_6880<class_1959> method_23753(class_2338 arg0) { return biome; }  // getBiome
    public boolean method_8505(class_1657 arg0, class_2338 arg1) { return true; }  // canPlayerModifyAt
    public boolean method_24794(class_2338 arg0) { return !method_31606(arg0) && Math.abs(arg0.method_10263()) < 30000000 && Math.abs(arg0.method_10260()) < 30000000; }  // isInBuildLimit
    public boolean method_8477(class_2338 arg0) { return method_24794(arg0); }  // canSetBlock

    public class_2680 method_8320(class_2338 arg0) {  // getBlockState
        class_2680 s = blockStates.get(key(arg0));
        return s != null ? s : class_2246.field_10124 == null ? null : class_2246.field_10124.method_9564();
    }

    public class_3610 method_8316(class_2338 arg0) {  // getFluidState
        class_2680 s = method_8320(arg0);
        return s == null ? class_3612.field_15906.method_15785() : s.method_26227();
    }

    public class_2586 method_8321(class_2338 arg0) {  // getBlockEntity
        class_2586 be = blockEntities.get(key(arg0));
        return be == null || be.method_11015() ? null : be;
    }

    public void addBlockEntity(class_2586 be) {
        be.method_31662(this);
        blockEntities.put(key(be.method_11016()), be);
    }

    public void removeBlockEntity(class_2338 pos) {
        class_2586 be = blockEntities.remove(key(pos));
        if (be != null) be.method_11012();
    }

    public boolean method_8501(class_2338 arg0, class_2680 arg1) { return method_8652(arg0, arg1, 3); }  // setBlockState

    public boolean method_8652(class_2338 arg0, class_2680 arg1, int arg2) { return method_30092(arg0, arg1, arg2, 512); }  // setBlockState

    // setBlockState: the chunk's part (the old state replaced, the new one added, its block entity), then by the flags the
    // neighbours' block updates (1) and their states' updates for the new shape (unless 16).
    public boolean method_30092(class_2338 arg0, class_2680 arg1, int arg2, int arg3) {
        if (!method_8477(arg0)) return false;
        class_2338 pos = arg0.method_10062();
        class_2680 old = method_8320(pos);
        if (old == arg1) return false;
        if (arg1 == null || arg1.method_26215()) blockStates.remove(key(pos));
        else {
            blockStates.put(key(pos), arg1);
            sectionBlocks.computeIfAbsent(sectionKey(pos.method_10263() >> 4, pos.method_10264() >> 4, pos.method_10260() >> 4), k -> new java.util.HashSet<>()).add(key(pos));
        }
        boolean moved = (arg2 & 64) != 0;
        if (!field_9236 && old != null) old.method_26178(this, pos, arg1, moved);
        if (!field_9236 && arg1 != null && method_8320(pos) == arg1) arg1.method_26182(this, pos, old, moved);
        setBlockEntityFor(pos, old, arg1);
        if (method_8320(pos) == arg1 && arg1 != null) {
            if ((arg2 & 1) != 0) method_8408(pos, old.method_26204());
            if ((arg2 & 16) == 0 && arg3 > 0) arg1.method_30101(this, pos, arg2 & -34, arg3 - 1);
        }
        if ((arg2 & 2) != 0 && !field_9236) method_8413(pos, old, method_8320(pos), arg2);
        return true;
    }

    private void setBlockEntityFor(class_2338 pos, class_2680 old, class_2680 arg1) {
        class_2586 be = blockEntities.get(key(pos));
        if (be != null && (arg1 == null || !arg1.method_31709() || old == null || !arg1.method_27852(old.method_26204()))) removeBlockEntity(pos);
        if (arg1 != null && arg1.method_31709() && method_8321(pos) == null) {
            class_2586 created = ((class_2343) arg1.method_26204()).method_10123(pos, arg1);
            if (created != null) addBlockEntity(created);
        } else if (be != null && !be.method_11015()) {
            be.method_31664(arg1);
        }
    }

    public boolean method_8650(class_2338 arg0, boolean arg1) {  // removeBlock
        return method_8652(arg0, method_8316(arg0).method_15759(), 3);
    }

    public boolean method_8651(class_2338 arg0, boolean arg1, class_1297 arg2) { return method_30093(arg0, arg1, arg2, 512); }  // breakBlock

    public boolean method_30093(class_2338 arg0, boolean arg1, class_1297 arg2, int arg3) {  // breakBlock
        class_2680 state = method_8320(arg0);
        if (state == null || state.method_26215()) return false;
        method_20290(2001, arg0, class_2248.method_9507(state));
        if (arg1) class_2248.method_9511(state, this, arg0, method_8321(arg0), arg2, class_1799.field_8037);
        return method_30092(arg0, method_8316(arg0).method_15759(), 3, arg3);
    }

    public boolean method_8649(class_1297 arg0) {  // spawnEntity
        if (arg0 == null || entities.contains(arg0)) return false;
        entities.add(arg0);
        return true;
    }

    public class_1297 method_8469(int arg0) {  // getEntityById
        for (class_1297 e : entities) if (e.method_5628() == arg0) return e;
        return null;
    }

    public java.util.List<class_1297> method_8333(class_1297 arg0, class_238 arg1, java.util.function.Predicate<? super class_1297> arg2) {  // getOtherEntities
        java.util.List<class_1297> out = new java.util.ArrayList<>();
        for (class_1297 e : entities) {
            if (e != arg0 && !e.method_31481() && e.method_5829().method_994(arg1) && (arg2 == null || arg2.test(e))) out.add(e);
        }
        return out;
    }

    public <T extends class_1297> java.util.List<T> method_8390(java.lang.Class<T> arg0, class_238 arg1, java.util.function.Predicate<? super T> arg2) {  // getEntitiesByClass
        java.util.List<T> out = new java.util.ArrayList<>();
        for (class_1297 e : entities) {
            if (arg0.isInstance(e) && !e.method_31481() && e.method_5829().method_994(arg1) && (arg2 == null || arg2.test(arg0.cast(e)))) out.add(arg0.cast(e));
        }
        return out;
    }

    public java.util.List<? extends class_1657> method_18456() {  // getPlayers
        java.util.List<class_1657> out = new java.util.ArrayList<>();
        for (class_1297 e : entities) if (e instanceof class_1657 p && !e.method_31481()) out.add(p);
        return out;
    }

    public class_2791 method_8402(int arg0, int arg1, class_2806 arg2, boolean arg3) { return method_8497(arg0, arg1); }  // getChunk

    public class_2818 method_8497(int arg0, int arg1) {  // getChunk
        return chunks.computeIfAbsent(class_1923.method_8331(arg0, arg1), k -> new class_2818(this, new class_1923(arg0, arg1)));
    }

    public int method_8314(class_1944 arg0, class_2338 arg1) {  // getLightLevel
        java.lang.Integer v = (arg0 == class_1944.field_9284 ? skyLight : blockLight).get(key(arg1));
        if (v != null) return v;
        return arg0 == class_1944.field_9284 ? skyLightFromAbove(arg1) : method_8320(arg1).method_26213();
    }

    // Unset sky light comes straight down from the sky: 15, less the opacity of each block from the top down to this one.
    private int skyLightFromAbove(class_2338 pos) {
        int light = 15;
        for (int y = method_8624(class_2902.class_2903.field_13197, pos.method_10263(), pos.method_10260()) - 1; y >= pos.method_10264() && light > 0; y--) {
            class_2338 at = new class_2338(pos.method_10263(), y, pos.method_10260());
            light -= method_8320(at).method_26193(this, at);
        }
        return Math.max(0, light);
    }

    public int method_8624(class_2902.class_2903 arg0, int arg1, int arg2) {  // getTopY
        for (int y = method_31600() - 1; y >= method_31607(); y--) {
            class_2680 s = blockStates.get(key(new class_2338(arg1, y, arg2)));
            if (s != null && !s.method_26215()) return y + 1;
        }
        return method_31607();
    }

    public void method_39279(class_2338 arg0, class_2248 arg1, int arg2) {  // scheduleBlockTick: once per block and position
        class_2338 pos = arg0.method_10062();
        if (scheduledTicks.stream().noneMatch(t -> t.pos().equals(pos) && t.block() == arg1)) scheduledTicks.add(new class_1937.ScheduledTick(pos, arg1, time + arg2));
    }

    public void method_8408(class_2338 arg0, class_2248 arg1) { method_8452(arg0, arg1); }  // updateNeighbors

    public void method_8452(class_2338 arg0, class_2248 arg1) {  // updateNeighborsAlways
        for (class_2350 d : class_2350.values()) {
            class_2338 n = arg0.method_10093(d);
            class_2680 s = method_8320(n);
            if (s != null) s.method_26204().method_9612(s, this, n, arg1, arg0, false);
        }
    }

    public void method_8413(class_2338 arg0, class_2680 arg1, class_2680 arg2, int arg3) { }  // updateListeners
    public void method_8427(class_2338 arg0, class_2248 arg1, int arg2, int arg3) { }  // addSyncedBlockEvent
    public int method_49808(class_2338 arg0, class_2350 arg1) { return method_8320(arg0).method_26195(this, arg0, arg1); }  // getEmittedRedstonePower
    public boolean method_49807(class_2338 arg0, class_2350 arg1) { return method_49808(arg0, arg1) > 0; }  // isEmittingRedstonePower
    public void method_8421(class_1297 arg0, byte arg1) { }  // sendEntityStatus
    public void method_8486(double arg0, double arg1, double arg2, class_3414 arg3, class_3419 arg4, float arg5, float arg6, boolean arg7) { }  // playSound
    public void method_43128(class_1657 arg0, double arg1, double arg2, double arg3, class_3414 arg4, class_3419 arg5, float arg6, float arg7) { }  // playSound
    public void method_8396(class_1657 arg0, class_2338 arg1, class_3414 arg2, class_3419 arg3, float arg4, float arg5) { method_43128(arg0, arg1.method_10263() + 0.5, arg1.method_10264() + 0.5, arg1.method_10260() + 0.5, arg2, arg3, arg4, arg5); }  // playSound

    public class_1927 method_8437(class_1297 arg0, double arg1, double arg2, double arg3, float arg4, class_1937.class_7867 arg5) {  // createExplosion
        return method_8537(arg0, arg1, arg2, arg3, arg4, false, arg5);
    }

    public class_1927 method_8537(class_1297 arg0, double arg1, double arg2, double arg3, float arg4, boolean arg5, class_1937.class_7867 arg6) {  // createExplosion
        return new class_1927(this, arg0, arg1, arg2, arg3, arg4, arg5);
    }

    public void close() { }

    public enum class_7867 {  // World$ExplosionSourceType
        field_40888;
    }
}
