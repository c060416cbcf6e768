// Stand-in for Better With Time's entities.BwtEntities.
package com.bwt.entities;

import net.minecraft.class_1299;

public class BwtEntities {
    public static class_1299<SoulUrnProjectileEntity> soulUrnProjectileEntity;
}
