package ixveren.java.client.scute;

import ixveren.java.BetterThanWolvesTilling;
import ixveren.java.scute.ScuteContent;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.BuiltinItemRendererRegistry;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_5272;
import net.minecraft.class_5602;
import net.minecraft.class_600;
import net.minecraft.class_811;
import net.minecraft.class_918;

/**
 * Client rendering for the {@link ScuteContent#TURTLE_SHIELD}: the vanilla shield model drawn
 * with the turtle shell texture, plus the "blocking" model predicate.
 */
@Environment(EnvType.CLIENT)
public final class TurtleShieldRendering {

    private TurtleShieldRendering() {
    }

    /**
     * One texture serves both plate and handle. It is also the texture of the render layer chosen
     * below.
     */
    private static final class_2960 TEXTURE =
        BetterThanWolvesTilling.id("textures/entity/turtle_shell_shield.png");

    /** Lazily built shield model. */
    private static class_600 model;

    public static void register() {
        // The renderer ignores the display mode, so every context draws the same model with the
        // same flip.
        BuiltinItemRendererRegistry.INSTANCE.register(ScuteContent.TURTLE_SHIELD,
            TurtleShieldRendering::render);

        // 1 while the holder is using this very stack, so the model can switch to its blocking pose.
        class_5272.method_27879(ScuteContent.TURTLE_SHIELD, class_2960.method_60656("blocking"),
            (stack, level, entity, seed) -> entity != null && entity.method_6115()
                && entity.method_6030() == stack ? 1.0F : 0.0F);
    }

    /** Draws the shield plate and handle with the turtle shell texture. */
    private static void render(class_1799 stack, class_811 mode, class_4587 pose,
                               class_4597 buffers, int light, int overlay) {
        // The model is built on the first draw rather than in register(), because it reads the
        // client's model set. Later draws reuse it.
        if (model == null) {
            model = new class_600(
                class_310.method_1551().method_31974().method_32072(class_5602.field_27595));
        }

        // This push pairs with the pop at the end, so the flip below does not carry over into
        // whatever is drawn next.
        pose.method_22903();
        // Flip the model the same way the vanilla shield renderer does.
        pose.method_22905(1.0F, -1.0F, -1.0F);

        // Enchantment glint when the stack has one.
        class_4588 consumer =
            class_918.method_29711(buffers, model.method_23500(TEXTURE), true, stack.method_7958());
        // Plate, then handle.
        model.method_23775().method_22698(pose, consumer, light, overlay);
        // The handle uses the same consumer as the plate, so the glint covers both parts.
        model.method_23774().method_22698(pose, consumer, light, overlay);

        pose.method_22909();
    }
}
