// Stand-in for animageddon's data.ModDataAttachments.
package org.btwr.animageddon.data;

import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.minecraft.class_2960;
import org.btwr.animageddon.data.attachments.ChickenEggAttachedData;
import org.btwr.animageddon.data.attachments.CowMilkAttachedData;
import org.btwr.animageddon.data.attachments.SpiderWebData;

public class ModDataAttachments {
    public static final AttachmentType<SpiderWebData> SPIDER_WEB_DATA = AttachmentRegistry.create(class_2960.method_60655("animageddon", "spider_web_data"), builder -> builder.initializer(SpiderWebData::new));
    public static final AttachmentType<CowMilkAttachedData> MILK_DATA = AttachmentRegistry.create(class_2960.method_60655("animageddon", "milk_data"), builder -> builder.initializer(CowMilkAttachedData::new));
    public static final AttachmentType<ChickenEggAttachedData> CHICKEN_EGG_DATA = AttachmentRegistry.create(class_2960.method_60655("animageddon", "chicken_egg_data"), builder -> builder.initializer(ChickenEggAttachedData::new));
}
