// Stand-in for Minecraft's world.event.GameEvent.
package net.minecraft;

public record class_5712(int notificationRadius) {  // GameEvent
    private static final class_2370<class_5712> REGISTRY = new class_2370<>(class_5321.method_29180(class_2960.method_60656("game_event")));
    public static final class_6880.class_6883<class_5712> field_28159 = reg("hit_ground", 16);  // HIT_GROUND
    public static final class_6880.class_6883<class_5712> field_28155 = reg("step", 16);  // STEP
    public static final class_6880.class_6883<class_5712> field_28735 = reg("eat", 16);  // EAT
    public static final class_6880.class_6883<class_5712> field_45148 = reg("swim", 16);  // SWIM
    public static final class_6880.class_6883<class_5712> field_28167 = reg("fluid_pickup", 16);  // FLUID_PICKUP
    public static final class_6880.class_6883<class_5712> field_28166 = reg("fluid_place", 16);  // FLUID_PLACE

    private static class_6880.class_6883<class_5712> reg(String id, int radius) {
        class_7923.ROOT.putIfAbsent(REGISTRY.method_30517(), REGISTRY);
        return class_2378.method_47985(REGISTRY, class_2960.method_60656(id), new class_5712(radius));
    }

    public record class_7397(class_1297 comp_713, class_2680 comp_714) {  // GameEvent$Emitter
        public static class_5712.class_7397 method_43285(class_1297 arg0) { return new class_5712.class_7397(arg0, null); }  // of
    }
}
