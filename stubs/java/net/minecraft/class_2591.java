// Stand-in for Minecraft's block.entity.BlockEntityType.
package net.minecraft;

public class class_2591<T extends class_2586> {  // BlockEntityType
    public static final class_2591<class_2580> BEACON = create("beacon", class_2580::new, class_2246.field_10327);
    public static final class_2591<class_5704> SCULK_SENSOR = create("sculk_sensor", class_5704::new, class_2246.SCULK_SENSOR);
    public static final class_2591<class_2589> BREWING_STAND = create("brewing_stand", class_2589::new, class_2246.field_10333);
    public final java.util.Set<class_2248> blocks;

    private static <T extends class_2586> class_2591<T> create(String id, class_2591.class_5559<? extends T> factory, class_2248... blocks) {
        return class_2378.method_10230(class_7923.field_41181, class_2960.method_60656(id), class_2591.class_2592.<T>method_20528(factory, blocks).method_11034(null));
    }

    public class_2591(class_2591.class_5559<? extends T> factory, java.util.Set<class_2248> blocks, com.mojang.datafixers.types.Type<?> type) {
        this.blocks = blocks;
    }

    public boolean method_20526(class_2680 arg0) { return blocks.contains(arg0.method_26204()); }  // supports

    public static final class class_2592<T extends class_2586> {  // BlockEntityType$Builder
        public final class_2591.class_5559<? extends T> factory;
        public final java.util.Set<class_2248> blocks;

        public class_2592(class_2591.class_5559<? extends T> factory, java.util.Set<class_2248> blocks) {
            this.factory = factory;
            this.blocks = blocks;
        }

        public static <T extends class_2586> class_2591.class_2592<T> method_20528(class_2591.class_5559<? extends T> arg0, class_2248... arg1) {  // create
            return new class_2591.class_2592<>(arg0, new java.util.LinkedHashSet<>(java.util.Arrays.asList(arg1)));
        }

        public class_2591<T> method_11034(com.mojang.datafixers.types.Type<?> arg0) { return new class_2591<>(factory, blocks, arg0); }  // build
    }

    @FunctionalInterface
    public interface class_5559<T extends class_2586> {  // BlockEntityType$BlockEntityFactory
        T create(class_2338 pos, class_2680 state);
    }
}
