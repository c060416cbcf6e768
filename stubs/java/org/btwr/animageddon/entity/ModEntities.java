// Stand-in for animageddon's entity.ModEntities.
package org.btwr.animageddon.entity;

import net.minecraft.class_1299;

public class ModEntities {
    public static class_1299<JungleSpiderEntity> JUNGLE_SPIDER;
    public static class_1299<org.btwr.animageddon.entity.projectile.SpiderWebEntity> SPIDER_WEB;
}
