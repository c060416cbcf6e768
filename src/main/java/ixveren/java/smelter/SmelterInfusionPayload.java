package ixveren.java.smelter;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/**
 * Server-to-client: the soul-charged smelters near a player, as pool centres with their charge counts.
 */
public record SmelterInfusionPayload(List<class_2338> centres, List<Integer> charges) implements class_8710 {
    public static final class_8710.class_9154<SmelterInfusionPayload> TYPE =
            new class_8710.class_9154<>(class_2960.method_60655("better-than-ocelots", "smelter_infusion"));

    public static final class_9139<class_9129, SmelterInfusionPayload> CODEC =
            class_9139.method_56437(SmelterInfusionPayload::write, SmelterInfusionPayload::read);

    private static void write(class_9129 buf, SmelterInfusionPayload payload) {
        int n = payload.centres().size();
        buf.method_10804(n);
        for (int i = 0; i < n; i++) {
            buf.writeLong(payload.centres().get(i).method_10063());
            buf.method_10804(payload.charges().get(i));
        }
    }

    private static SmelterInfusionPayload read(class_9129 buf) {
        int n = buf.method_10816();
        List<class_2338> centres = new ArrayList<>(n);
        List<Integer> charges = new ArrayList<>(n);
        for (int i = 0; i < n; i++) {
            centres.add(class_2338.method_10092(buf.readLong()));
            charges.add(buf.method_10816());
        }
        return new SmelterInfusionPayload(centres, charges);
    }

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
