// Stand-in for Minecraft's world.gen.feature.PlacedFeature.
package net.minecraft;

public record class_6796(class_6880<class_2975> feature, com.google.gson.JsonArray placement) {  // PlacedFeature
    // The placed feature as its data file gives it: the configured feature it names, which must exist, and its placement.
    public static class_6796 read(com.google.gson.JsonObject json, class_2378<class_2975> configured) {
        class_2960 id = class_2960.method_60654(json.get("feature").getAsString());
        return new class_6796(configured.method_55841(id).orElseThrow(() -> new IllegalStateException("Unbound configured feature " + id)), json.getAsJsonArray("placement"));
    }
}
