// Stand-in for animageddon's entity.ai.goal.CobwebShootGoal.
package org.btwr.animageddon.entity.ai.goal;

import net.minecraft.class_1352;
import org.btwr.animageddon.entity.JungleSpiderEntity;

public class CobwebShootGoal extends class_1352 {
    public final JungleSpiderEntity spider;

    public CobwebShootGoal(JungleSpiderEntity spider) {
        this.spider = spider;
    }

    public boolean method_6264() {
        return false;
    }
}
