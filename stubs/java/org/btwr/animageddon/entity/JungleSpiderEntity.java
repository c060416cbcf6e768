// Stand-in for animageddon's entity.JungleSpiderEntity.
package org.btwr.animageddon.entity;

import net.minecraft.*;
import org.btwr.animageddon.data.ModDataAttachments;
import org.btwr.animageddon.data.attachments.SpiderWebData;

public class JungleSpiderEntity extends class_1628 {
    public JungleSpiderEntity(class_1299<? extends class_1628> type, class_1937 world) {
        super(type, world);
    }

    public static boolean canSpawn(class_1299<?> type, class_5425 world, class_3730 spawnReason, class_2338 pos, class_5819 random) {
        return true;
    }

    // tick: its web data is kept from its first tick; the web cooldown counts down.
    public void method_5773() {
        SpiderWebData webData = getAttachedOrCreate(ModDataAttachments.SPIDER_WEB_DATA);
        if (webData.timeToNextWeb > 0) webData.timeToNextWeb--;
        super.method_5773();
    }

    public void method_5959() {
        super.method_5959();
    }

    public boolean method_6121(class_1297 target) {
        return super.method_6121(target);
    }
}
