// Stand-in for animageddon's entity.projectile.SpiderWebEntity.
package org.btwr.animageddon.entity.projectile;

import net.minecraft.*;

public class SpiderWebEntity extends class_3857 {
    public SpiderWebEntity(class_1299<? extends SpiderWebEntity> type, class_1937 world) {
        super(type, world);
    }

    public SpiderWebEntity(class_1299<? extends SpiderWebEntity> type, class_1309 owner, class_1937 world) {
        super(type, owner, world);
    }

    public boolean attemptToPlaceWebInBlock(class_2338 pos) {
        return false;
    }
}
