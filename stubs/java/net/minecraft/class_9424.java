// Stand-in for Minecraft's component.type.ToolComponent.
package net.minecraft;

public record class_9424(java.util.List<class_9424.class_9425> comp_2498, float comp_2499, int comp_2500) {  // ToolComponent
    // isCorrectForDrops: the first rule that names the block and says whether it drops.
    public boolean isCorrectForDrops(class_2680 state) {
        for (class_9424.class_9425 rule : comp_2498) {
            if (rule.comp_2503().isPresent() && rule.comp_2501().method_40241(class_7923.field_41175.method_47983(state.method_26204()))) return rule.comp_2503().get();
        }
        return false;
    }

    // getSpeed: the first rule that names the block and gives a speed, else the default mining speed.
    public float getSpeed(class_2680 state) {
        for (class_9424.class_9425 rule : comp_2498) {
            if (rule.comp_2502().isPresent() && rule.comp_2501().method_40241(class_7923.field_41175.method_47983(state.method_26204()))) return rule.comp_2502().get();
        }
        return comp_2499;
    }

    public record class_9425(class_6885<class_2248> comp_2501, java.util.Optional<Float> comp_2502, java.util.Optional<Boolean> comp_2503) {  // ToolComponent$Rule
        public static class_9424.class_9425 method_58427(class_6862<class_2248> arg0) { return new class_9424.class_9425(entries(arg0), java.util.Optional.empty(), java.util.Optional.of(false)); }  // ofNeverDropping
        public static class_9424.class_9425 method_58428(class_6862<class_2248> arg0, float arg1) { return new class_9424.class_9425(entries(arg0), java.util.Optional.of(arg1), java.util.Optional.of(true)); }  // ofAlwaysDropping
        public static class_9424.class_9425 method_58433(class_6862<class_2248> arg0, float arg1) { return new class_9424.class_9425(entries(arg0), java.util.Optional.of(arg1), java.util.Optional.empty()); }  // of
        public static class_6885<class_2248> entries(class_6862<class_2248> tag) { return new class_6885.class_6888<>(tag, java.util.List.of()); }
    }
}
