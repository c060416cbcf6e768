// Stand-in for Minecraft's entity.EquipmentSlot. A class rather than an enum here so that each slot's name() is the game's own
// (MAINHAND, HEAD...): the game's jar keeps the source names of its enum constants, which javac can't give to field_ names.
package net.minecraft;

public final class class_1304 {  // EquipmentSlot
    public static final class_1304 field_6173 = new class_1304("MAINHAND", class_1304.class_1305.field_6177, 0, 0);
    public static final class_1304 field_6171 = new class_1304("OFFHAND", class_1304.class_1305.field_6177, 1, 1);
    public static final class_1304 field_6166 = new class_1304("FEET", class_1304.class_1305.field_6178, 0, 2);
    public static final class_1304 field_6172 = new class_1304("LEGS", class_1304.class_1305.field_6178, 1, 3);
    public static final class_1304 field_6174 = new class_1304("CHEST", class_1304.class_1305.field_6178, 2, 4);
    public static final class_1304 field_6169 = new class_1304("HEAD", class_1304.class_1305.field_6178, 3, 5);
    private static final class_1304[] VALUES = {field_6173, field_6171, field_6166, field_6172, field_6174, field_6169};

    private final String name;
    public final class_1304.class_1305 type;
    public final int entityId;
    private final int ordinal;

    private class_1304(String name, class_1304.class_1305 type, int entityId, int ordinal) { this.name = name; this.type = type; this.entityId = entityId; this.ordinal = ordinal; }

    public static class_1304[] values() { return VALUES.clone(); }
    public String name() { return name; }
    public int ordinal() { return ordinal; }
    public String toString() { return name; }

    public enum class_1305 {  // EquipmentSlot$Type
        field_6177, field_6178;
    }
}
