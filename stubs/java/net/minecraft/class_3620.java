// Stand-in for Minecraft's block.MapColor.
package net.minecraft;

public final class class_3620 {  // MapColor
    public static final class_3620 field_16022 = new class_3620(8, 0xFFFFFF);  // WHITE
    public static final class_3620 field_16005 = new class_3620(6, 0xA7A7A7);  // IRON_GRAY
    public static final class_3620 field_16023 = new class_3620(11, 0x707070);  // STONE_GRAY
    public static final class_3620 field_15987 = new class_3620(15, 0xD87F33);  // ORANGE
    public static final class_3620 field_15978 = new class_3620(21, 0x4C4C4C);  // GRAY
    public static final class_3620 field_16026 = new class_3620(23, 0x4C7F99);  // CYAN
    public static final class_3620 field_16002 = new class_3620(28, 0xFF0000);  // BRIGHT_RED

    public final int id;
    public final int color;

    public class_3620(int id, int color) {
        this.id = id;
        this.color = color;
    }

    public enum class_6594 {  // MapColor$Brightness
        LOW, NORMAL, HIGH, LOWEST
    }
}
