// Stand-in for Minecraft's component.type.FoodComponent.
package net.minecraft;

public record class_4174(int comp_2491, float comp_2492, boolean comp_2493, float comp_2494, java.util.Optional<class_1799> comp_2794, java.util.List<class_4174.class_9423> comp_2495) {  // FoodComponent

    public static class class_4175 {  // FoodComponent$Builder
        public int nutrition;
        public float saturationModifier;
        public boolean alwaysEdible;
        public final java.util.List<class_4174.class_9423> effects = new java.util.ArrayList<>();
        public class_4174.class_4175 method_19240() { alwaysEdible = true; return this; }  // alwaysEdible
        public class_4174.class_4175 method_19237(float arg0) { saturationModifier = arg0; return this; }  // saturationModifier
        public class_4174.class_4175 method_19238(int arg0) { nutrition = arg0; return this; }  // nutrition
        public class_4174.class_4175 method_19239(class_1293 arg0, float arg1) { effects.add(new class_4174.class_9423(arg0, arg1)); return this; }  // statusEffect
        public class_4174 method_19242() { return new class_4174(nutrition, nutrition * saturationModifier * 2.0F, alwaysEdible, 1.6F, java.util.Optional.empty(), java.util.List.copyOf(effects)); }  // build
    }

    public record class_9423(class_1293 comp_2496, float comp_2497) {  // FoodComponent$StatusEffectEntry
    }
}
