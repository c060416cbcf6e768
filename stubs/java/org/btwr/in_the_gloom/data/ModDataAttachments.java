// Stand-in for in_the_gloom's data.ModDataAttachments.
package org.btwr.in_the_gloom.data;

import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.minecraft.class_2960;

public class ModDataAttachments {
    public static final AttachmentType<PlayerGloomData> PLAYER_GLOOM = AttachmentRegistry.create(class_2960.method_60655("in_the_gloom", "player_gloom"), builder -> builder.initializer(() -> new PlayerGloomData(0, 0, 0, 1.0F)));
}
