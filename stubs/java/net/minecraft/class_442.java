// Stand-in for Minecraft's client.gui.screen.TitleScreen.
package net.minecraft;

public class class_442 extends class_437 {  // TitleScreen
    public final class_8020 logoDrawer = new class_8020(false);

    public class_442() {
        super(class_2561.method_43471("narrator.screen.title"));
    }

    // init: the menu's buttons start at height / 4 + 48 (the first row, Singleplayer).
    protected void method_25426() {
        int y = field_22790 / 4 + 48;
        method_37063(class_4185.method_46430(class_2561.method_43471("menu.singleplayer"), button -> { })
                .method_46434(field_22789 / 2 - 100, y, 200, 20).method_46431());
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {  // render
        logoDrawer.draw(context, field_22789, 1.0F);
        super.method_25394(context, mouseX, mouseY, delta);
    }
}
