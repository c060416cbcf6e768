// Stand-in for Minecraft's world.gen.feature.ConfiguredFeature.
package net.minecraft;

public record class_2975(class_2960 type, com.google.gson.JsonObject config) {  // ConfiguredFeature
    // The configured feature as its data file gives it: the feature type and its config.
    public static class_2975 read(com.google.gson.JsonObject json) {
        return new class_2975(class_2960.method_60654(json.get("type").getAsString()), json.getAsJsonObject("config"));
    }
}
