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

    // onCollision: where it hits a block, the web tries the cell before the face it hit, and is spent.
    public void method_7488(class_239 hit) {
        super.method_7488(hit);
        if (hit instanceof class_3965 block && !method_37908().method_8608()) {
            attemptToPlaceWebInBlock(block.method_17777().method_10093(block.method_17780()));
            method_31472();
        }
    }

    // A cobweb takes the cell when it is empty.
    public boolean attemptToPlaceWebInBlock(class_2338 pos) {
        return method_37908().method_8320(pos).method_26215() && method_37908().method_8501(pos, class_2246.field_10343.method_9564());
    }
}
