// Stand-in for Better With Time's items.SoulUrnItem.
package com.bwt.items;

import com.bwt.entities.BwtEntities;
import com.bwt.entities.SoulUrnProjectileEntity;
import net.minecraft.*;

public class SoulUrnItem extends class_1792 {
    public SoulUrnItem(class_1792.class_1793 settings) {
        super(settings);
    }

    // use: the urn is thrown where the user looks.
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        if (!world.field_9236) {
            SoulUrnProjectileEntity urn = new SoulUrnProjectileEntity(BwtEntities.soulUrnProjectileEntity, user, world);
            urn.method_16940(stack);
            urn.method_24919(user, user.method_36455(), user.method_36454(), 0.0F, 1.5F, 1.0F);
            world.method_8649(urn);
        }
        stack.method_7934(1);
        return class_1271.method_29237(stack, world.field_9236);
    }
}
