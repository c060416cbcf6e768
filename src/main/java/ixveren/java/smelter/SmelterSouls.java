package ixveren.java.smelter;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_18;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_7225;

/** Per-world soul charges (0..16) and soul stage (0..8) of each Industrial Smelter pool, by pool centre. */
public final class SmelterSouls extends class_18 {
    private static final String DATA_NAME = "better-than-ocelots_smelter_souls";
    public static final int MAX_CHARGES = 16;
    public static final int MAX_STAGE = 8;

    //centre -> {charges, stage}; pools with neither are not kept
    private final Map<class_2338, int[]> pools = new LinkedHashMap<>();

    private SmelterSouls() {}

    private static class_18.class_8645<SmelterSouls> factory() {
        return new class_18.class_8645<>(SmelterSouls::new, SmelterSouls::load, null);
    }

    public static SmelterSouls get(class_3218 level) {
        return level.method_17983().method_17924(factory(), DATA_NAME);
    }

    private static SmelterSouls load(class_2487 tag, class_7225.class_7874 registries) {
        SmelterSouls data = new SmelterSouls();
        long[] centres = tag.method_10565("centres");
        long[] souls = tag.method_10565("souls");
        for (int i = 0; i < Math.min(centres.length, souls.length); i++) {
            int charges = clamp((int) (souls[i] >>> 32), MAX_CHARGES);
            int stage = clamp((int) souls[i], MAX_STAGE);
            if (charges > 0 || stage > 0) data.pools.put(class_2338.method_10092(centres[i]), new int[]{charges, stage});
        }
        return data;
    }

    @Override
    public class_2487 method_75(class_2487 tag, class_7225.class_7874 registries) {
        long[] centres = new long[pools.size()];
        long[] souls = new long[pools.size()];
        int i = 0;
        for (Map.Entry<class_2338, int[]> e : pools.entrySet()) {
            centres[i] = e.getKey().method_10063();
            souls[i] = (long) e.getValue()[0] << 32 | (e.getValue()[1] & 0xffffffffL);
            i++;
        }
        tag.method_10564("centres", centres);
        tag.method_10564("souls", souls);
        return tag;
    }

    private static int clamp(int value, int max) {
        return Math.max(0, Math.min(max, value));
    }

    public void set(class_2338 centre, int charges, int stage) {
        charges = clamp(charges, MAX_CHARGES);
        stage = clamp(stage, MAX_STAGE);
        class_2338 key = centre.method_10062();
        int[] old = pools.get(key);
        if (charges == 0 && stage == 0) {
            if (old != null) {
                pools.remove(key);
                method_80();
            }
            return;
        }
        if (old != null && old[0] == charges && old[1] == stage) return;
        pools.put(key, new int[]{charges, stage});
        method_80();
    }

    public int charges(class_2338 centre) {
        int[] souls = pools.get(centre);
        return souls == null ? 0 : souls[0];
    }

    public int stage(class_2338 centre) {
        int[] souls = pools.get(centre);
        return souls == null ? 0 : souls[1];
    }

    public void remove(class_2338 centre) {
        if (pools.remove(centre) != null) method_80();
    }

    /** Every pool with souls: {@code [0]} is the charge count, {@code [1]} the stage. */
    public Map<class_2338, int[]> all() {
        return pools;
    }
}
