// Stand-in for animageddon's data.attachments.SpiderWebData.
package org.btwr.animageddon.data.attachments;

import net.minecraft.*;

public class SpiderWebData {
    public boolean shooting;
    public int timeToNextWeb;

    public void setShooting(boolean shooting) {
        this.shooting = shooting;
    }

    public void setTimeToNextWeb(int timeToNextWeb) {
        this.timeToNextWeb = timeToNextWeb;
    }

    // shootWeb: a web flies from the spider toward the target.
    public void shootWeb(class_1937 world, class_1628 spider, class_1297 target) {
        org.btwr.animageddon.entity.projectile.SpiderWebEntity web = new org.btwr.animageddon.entity.projectile.SpiderWebEntity(org.btwr.animageddon.entity.ModEntities.SPIDER_WEB, spider, world);
        web.method_18799(target.method_19538().method_1020(spider.method_19538()).method_1029().method_1021(1.5));
        world.method_8649(web);
    }
}
