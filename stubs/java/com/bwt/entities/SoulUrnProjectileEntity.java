// Stand-in for Better With Time's entities.SoulUrnProjectileEntity.
package com.bwt.entities;

import net.minecraft.*;

public class SoulUrnProjectileEntity extends class_3857 {
    public SoulUrnProjectileEntity(class_1299<? extends SoulUrnProjectileEntity> type, class_1937 world) {
        super(type, world);
    }

    public SoulUrnProjectileEntity(class_1299<? extends SoulUrnProjectileEntity> type, class_1309 owner, class_1937 world) {
        super(type, owner, world);
    }

    public void method_7488(class_239 hitResult) {
        super.method_7488(hitResult);
    }

    public void method_7454(class_3966 entityHitResult) {
        super.method_7454(entityHitResult);
    }
}
