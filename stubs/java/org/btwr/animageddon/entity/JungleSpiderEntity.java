// Stand-in for animageddon's entity.JungleSpiderEntity.
package org.btwr.animageddon.entity;

import net.minecraft.*;

public class JungleSpiderEntity extends class_1628 {
    public JungleSpiderEntity(class_1299<? extends class_1628> type, class_1937 world) {
        super(type, world);
    }

    public static boolean canSpawn(class_1299<?> type, class_5425 world, class_3730 spawnReason, class_2338 pos, class_5819 random) {
        return true;
    }

    public void method_5959() {
        super.method_5959();
    }

    public boolean method_6121(class_1297 target) {
        return super.method_6121(target);
    }
}
