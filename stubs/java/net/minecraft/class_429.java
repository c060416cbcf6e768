// Stand-in for Minecraft's client.gui.screen.option.OptionsScreen.
package net.minecraft;

public class class_429 extends class_437 {  // OptionsScreen
    public final class_437 parent;
    public final class_315 settings;
    public class_5676<class_1267> field_2500;  // difficultyButton
    public class_347 field_2503;  // lockDifficultyButton

    public class_429(class_437 parent, class_315 settings) {
        super(class_2561.method_43471("options.title"));
        this.parent = parent;
        this.settings = settings;
    }

    protected void method_25426() { }  // init
}
