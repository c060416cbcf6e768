// Stand-in for Minecraft's entity.EquipmentSlot.
package net.minecraft;

public enum class_1304 {  // EquipmentSlot
    field_6173(class_1304.class_1305.field_6177, 0), field_6171(class_1304.class_1305.field_6177, 1),
    field_6166(class_1304.class_1305.field_6178, 0), field_6172(class_1304.class_1305.field_6178, 1),
    field_6174(class_1304.class_1305.field_6178, 2), field_6169(class_1304.class_1305.field_6178, 3);

    public final class_1304.class_1305 type;
    public final int entityId;

    class_1304(class_1304.class_1305 type, int entityId) { this.type = type; this.entityId = entityId; }

    public enum class_1305 {  // EquipmentSlot$Type
        field_6177, field_6178;
    }
}
