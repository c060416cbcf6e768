// Stand-in for Minecraft's structure.StructureTemplate.
package net.minecraft;

public class class_3499 {  // StructureTemplate
    public final java.util.List<class_3499.class_3501> blocks = new java.util.ArrayList<>();
    public final java.util.List<class_3499.class_3502> entities = new java.util.ArrayList<>();

    // place: the blocks through the placement's processors, inside its box; then the entities, unless ignored.
    public boolean method_15172(class_5425 arg0, class_2338 arg1, class_2338 arg2, class_3492 arg3, class_5819 arg4, int arg5) {  // place
        class_3341 box = arg3.method_15124();
        for (class_3499.class_3501 info : blocks) {
            class_2338 p = arg1.method_10069(info.comp_1341().method_10263(), info.comp_1341().method_10264(), info.comp_1341().method_10260());
            class_3499.class_3501 rel = new class_3499.class_3501(p, info.comp_1342(), info.comp_1343());
            for (class_3491 proc : arg3.method_16182()) {
                if (rel == null) break;
                rel = proc.method_15110(arg0, arg1, arg2, info, rel, arg3);
            }
            if (rel != null && (box == null || box.method_14662(rel.comp_1341()))) arg0.method_8652(rel.comp_1341(), rel.comp_1342(), arg5);
        }
        if (!arg3.ignoreEntities) method_15179(arg0, arg1, box, arg3.initializeMobs);
        return true;
    }

    // spawnEntities: each entity from its NBT, moved to its place, initialized as a structure mob and spawned.
    private void method_15179(class_5425 world, class_2338 origin, class_3341 box, boolean initializeMobs) {
        for (class_3499.class_3502 info : entities) {
            class_2338 blockPos = origin.method_10069(info.field_15598.method_10263(), info.field_15598.method_10264(), info.field_15598.method_10260());
            if (box != null && !box.method_14662(blockPos)) continue;
            class_243 pos = info.field_15599.method_1031(origin.method_10263(), origin.method_10264(), origin.method_10260());
            method_17916(world, info.field_15600.method_10553()).ifPresent(entity -> {
                entity.method_5808(pos.field_1352, pos.field_1351, pos.field_1350, entity.method_36454(), entity.method_36455());
                if (initializeMobs && entity instanceof class_1308 mob) mob.method_5943(world, world.method_8404(blockPos), class_3730.field_16474, null);
                world.method_30771(entity);
            });
        }
    }

    public static java.util.Optional<class_1297> method_17916(class_5425 arg0, class_2487 arg1) { return class_1299.method_5892(arg1, arg0.method_8410()); }  // getEntity

    public static final class class_3500 {  // StructureTemplate$Palette
    }

    public record class_3501(class_2338 comp_1341, class_2680 comp_1342, class_2487 comp_1343) {  // StructureTemplate$StructureBlockInfo
    }

    public static class class_3502 {  // StructureTemplate$StructureEntityInfo
        public final class_243 field_15599;  // pos
        public final class_2338 field_15598;  // blockPos
        public final class_2487 field_15600;  // nbt

        public class_3502(class_243 pos, class_2338 blockPos, class_2487 nbt) {
            this.field_15599 = pos;
            this.field_15598 = blockPos;
            this.field_15600 = nbt;
        }
    }

    public static final class class_5162 {  // StructureTemplate$PalettedBlockInfoList
    }
}
