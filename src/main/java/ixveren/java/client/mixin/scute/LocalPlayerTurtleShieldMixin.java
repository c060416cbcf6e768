package ixveren.java.client.mixin.scute;

import ixveren.java.scute.ScuteContent;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

/**
 * While the turtle shield is raised, the item-use movement factor is doubled,
 * so the player moves faster than while using other items.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_746.class)
public abstract class LocalPlayerTurtleShieldMixin {

    /**
     * Loading fails unless at least two 0.2F constants in method_6007 are matched. Every match
     * gets the same doubling: 0.2 becomes 0.4 while the shield is raised.
     */
    @ModifyConstant(
            method = "method_6007",
            constant = @Constant(floatValue = 0.2F),
            require = 2)
    private float btwo$turtleShieldMovesFaster(float slowdown) {
        return ScuteContent.isRaisingTurtleShield((class_746) (Object) this)
                ? slowdown * 2.0F
                : slowdown;
    }
}
