// Stand-in for Minecraft's world.biome.Biome.
package net.minecraft;

public final class class_1959 {  // Biome
    public final float temperature;
    public final int grassColor;  // the effects' grass colour, vanilla's default for the biome's temperature and downfall
    public final class_1959.class_1963 precipitation;
    public final class_5483 spawnSettings;
    public final java.util.Map<class_2893.class_2895, java.util.List<class_5321<class_6796>>> features = new java.util.EnumMap<>(class_2893.class_2895.class);

    public class_1959(float temperature, int grassColor, class_1959.class_1963 precipitation, class_5483 spawnSettings) {
        this.temperature = temperature;
        this.grassColor = grassColor;
        this.precipitation = precipitation;
        this.spawnSettings = spawnSettings;
    }

    public class_1959.class_1963 method_48162(class_2338 arg0) { return precipitation; }  // getPrecipitation
    public class_5483 method_30966() { return spawnSettings; }  // getSpawnSettings
    public float method_8712() { return temperature; }  // getTemperature

    public enum class_1963 {  // Biome$Precipitation
        NONE, field_9382, field_9383;
    }
}
