package ixveren.java.client.enchanter;

import ixveren.java.enchanter.InfernalEnchanterMenu;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_465;

/**
 * Screen for the Infernal Enchanter: a plain panel with the title and the player's
 * inventory, drawn from the vanilla container texture with no rows of its own.
 */
@Environment(EnvType.CLIENT)
public class InfernalEnchanterScreen extends class_465<InfernalEnchanterMenu> {
    private static final class_2960 TEXTURE = class_2960.method_60656("textures/gui/container/generic_54.png");

    /** Height of the title strip at the top of the texture. */
    private static final int TITLE_STRIP = 17;
    /** Where the player-inventory part starts in the texture, and its height. */
    private static final int INVENTORY_V = 126;
    private static final int INVENTORY_HEIGHT = 96;

    public InfernalEnchanterScreen(InfernalEnchanterMenu menu, class_1661 inventory, class_2561 title) {
        super(menu, inventory, title);
        this.field_2792 = 176;
        this.field_2779 = TITLE_STRIP + INVENTORY_HEIGHT + 1;
        this.field_25270 = this.field_2779 - 94;
    }

    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        super.method_25394(graphics, mouseX, mouseY, partialTick);
        method_2380(graphics, mouseX, mouseY);
    }

    @Override
    protected void method_2389(class_332 graphics, float partialTick, int mouseX, int mouseY) {
        graphics.method_25302(TEXTURE, field_2776, field_2800, 0, 0, field_2792, TITLE_STRIP);
        graphics.method_25302(TEXTURE, field_2776, field_2800 + TITLE_STRIP, 0, INVENTORY_V, field_2792, INVENTORY_HEIGHT);
    }

    @Override
    protected void method_2388(class_332 graphics, int mouseX, int mouseY) {
        graphics.method_51439(field_22793, this.field_22785, 8, 6, 0x404040, false);
        graphics.method_51439(field_22793, this.field_29347, this.field_25269, this.field_25270, 0x404040, false);
    }
}
