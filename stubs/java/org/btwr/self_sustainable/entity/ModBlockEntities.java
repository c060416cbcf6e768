// Stand-in for self_sustainable's entity.ModBlockEntities.
package org.btwr.self_sustainable.entity;

import net.minecraft.class_2591;
import org.btwr.self_sustainable.block.entity.BrickOvenBE;
import org.btwr.self_sustainable.block.entity.SmokerOvenBE;
import org.btwr.self_sustainable.block.entity.VariableCampfireBE;

public class ModBlockEntities {
    public static class_2591<SmokerOvenBE> SMOKER_BRICK;
    public static class_2591<BrickOvenBE> OVEN_BRICK;
    public static class_2591<VariableCampfireBE> VARIABLE_CAMPFIRE;
}
