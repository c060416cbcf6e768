// Stand-in for Minecraft's loot.context.LootContextParameterSet.
package net.minecraft;

public class class_8567 {  // LootContextParameterSet
    public final class_3218 world;
    public final java.util.Map<class_169<?>, Object> parameters;

    public class_8567(class_3218 world, java.util.Map<class_169<?>, Object> parameters) {
        this.world = world;
        this.parameters = parameters;
    }

    public class_3218 method_51863() { return world; }  // getWorld

    public static class class_8568 {  // LootContextParameterSet$Builder
        public final class_3218 world;
        public final java.util.Map<class_169<?>, Object> parameters = new java.util.HashMap<>();

        public class_8568(class_3218 world) { this.world = world; }

        public <T> class_8567.class_8568 method_51874(class_169<T> arg0, T arg1) { parameters.put(arg0, arg1); return this; }  // add
        public <T> class_8567.class_8568 method_51877(class_169<T> arg0, T arg1) { if (arg1 != null) parameters.put(arg0, arg1); return this; }  // addOptional
        public class_8567 method_51875(class_176 arg0) {  // build
            for (class_169<?> p : arg0.required) if (!parameters.containsKey(p)) throw new IllegalArgumentException("Missing required parameters: " + p.id);
            return new class_8567(world, java.util.Map.copyOf(parameters));
        }
    }
}
