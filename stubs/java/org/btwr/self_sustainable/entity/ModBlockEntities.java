// Stand-in for self_sustainable's entity.ModBlockEntities.
package org.btwr.self_sustainable.entity;

import net.minecraft.class_2591;
import org.btwr.self_sustainable.block.entity.SmokerOvenBE;

public class ModBlockEntities {
    public static class_2591<SmokerOvenBE> SMOKER_BRICK;
}
