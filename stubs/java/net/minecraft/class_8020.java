// Stand-in for Minecraft's client.gui.LogoDrawer.
package net.minecraft;

public class class_8020 {  // LogoDrawer
    public static final class_2960 field_41805 = class_2960.method_60656("textures/gui/title/minecraft.png");  // LOGO_TEXTURE
    public static final class_2960 field_44540 = class_2960.method_60656("textures/gui/title/minceraft.png");  // MINCERAFT_TEXTURE
    public static final class_2960 field_41806 = class_2960.method_60656("textures/gui/title/edition.png");  // EDITION_TEXTURE
    public boolean field_41810;  // minceraft
    public boolean field_41811;  // ignoreAlpha

    public class_8020(boolean ignoreAlpha) {
        this.field_41811 = ignoreAlpha;
    }

    public void draw(class_332 context, int screenWidth, float alpha) { method_48210(context, screenWidth, alpha, 30); }

    public void method_48210(class_332 arg0, int arg1, float arg2, int arg3) {  // draw
        int x = arg1 / 2 - 128;
        arg0.method_51422(1.0F, 1.0F, 1.0F, field_41811 ? 1.0F : arg2);
        arg0.method_25290(field_41810 ? field_44540 : field_41805, x, arg3, 0.0F, 0.0F, 256, 44, 256, 64);
        arg0.method_25290(field_41806, arg1 / 2 - 64, arg3 + 37, 0.0F, 0.0F, 128, 14, 128, 16);
        arg0.method_51422(1.0F, 1.0F, 1.0F, 1.0F);
    }
}
