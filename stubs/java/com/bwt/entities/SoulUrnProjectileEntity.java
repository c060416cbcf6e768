// Stand-in for Better With Time's entities.SoulUrnProjectileEntity.
package com.bwt.entities;

import com.bwt.items.BwtItems;
import net.minecraft.*;

public class SoulUrnProjectileEntity extends class_3857 {
    public SoulUrnProjectileEntity(class_1299<? extends SoulUrnProjectileEntity> type, class_1937 world) {
        super(type, world);
    }

    public SoulUrnProjectileEntity(class_1299<? extends SoulUrnProjectileEntity> type, class_1309 owner, class_1937 world) {
        super(type, owner, world);
    }

    protected class_1792 method_16942() {
        return BwtItems.soulUrnItem;
    }

    // onCollision: the urn breaks and the soul it held comes out as a ghast.
    public void method_7488(class_239 hitResult) {
        super.method_7488(hitResult);
        if (!method_37908().method_8608()) {
            class_1571 ghast = class_1299.field_6107.method_5883(method_37908());
            ghast.method_5808(method_23317(), method_23318(), method_23321(), 0.0F, 0.0F);
            method_37908().method_8649(ghast);
            method_37908().method_8421(this, (byte) 3);
            method_31472();
        }
    }

    public void method_7454(class_3966 entityHitResult) {
        super.method_7454(entityHitResult);
    }
}
