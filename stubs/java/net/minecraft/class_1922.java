// Stand-in for Minecraft's world.BlockView.
package net.minecraft;

public interface class_1922 extends class_5539 {  // BlockView
    class_2680 method_8320(class_2338 arg0);  // getBlockState
    class_2586 method_8321(class_2338 arg0);  // getBlockEntity
    default class_3610 method_8316(class_2338 arg0) { return method_8320(arg0).method_26227(); }  // getFluidState
    // raycast: along the segment in hundredths of a block, the first block whose shape holds the point, or whose fluid is a
    // source when sources are asked for; the face is the one the segment came in through. A miss ends at the segment's end.
    default class_3965 method_17742(class_3959 arg0) {  // raycast
        class_243 step = arg0.end.method_1020(arg0.start);
        int steps = Math.max(1, (int) Math.ceil(step.method_1033() / 0.01));
        class_2338 last = class_2338.method_49638(arg0.start);
        for (int i = 0; i <= steps; i++) {
            class_243 at = arg0.start.method_1019(step.method_1021(i / (double) steps));
            class_2338 pos = class_2338.method_49638(at);
            if (i > 0 && pos.equals(last)) continue;
            class_243 local = at.method_1031(-pos.method_10263(), -pos.method_10264(), -pos.method_10260());
            boolean shape = !method_8320(pos).method_26215() && arg0.shapeType.get(method_8320(pos), this, pos, arg0.shapeContext).method_1090().stream().anyMatch(b -> b.method_1006(local));
            if (shape || arg0.fluid == class_3959.class_242.field_1345 && method_8316(pos).method_15771()) {
                class_2338 from = last.method_10069(-pos.method_10263(), -pos.method_10264(), -pos.method_10260());
                class_2350 side = i == 0 ? class_2350.method_10147((float) -step.field_1352, (float) -step.field_1351, (float) -step.field_1350) : class_2350.method_10147(from.method_10263(), from.method_10264(), from.method_10260());
                return new class_3965(at, side, pos, i == 0);
            }
            last = pos;
        }
        return class_3965.method_17778(arg0.end, class_2350.method_10147((float) step.field_1352, (float) step.field_1351, (float) step.field_1350), class_2338.method_49638(arg0.end));
    }
}
