// Stand-in for Minecraft's client.gui.screen.DeathScreen.
package net.minecraft;

public class class_418 extends class_437 {  // DeathScreen
    public final boolean isHardcore;
    public int ticksSinceDeath;
    public final java.util.List<class_4185> buttons = new java.util.ArrayList<>();

    public class_418(class_2561 message, boolean isHardcore) {
        super(message);
        this.isHardcore = isHardcore;
    }

    // init: the respawn button, held inactive for the screen's first 20 ticks.
    protected void method_25426() {
        ticksSinceDeath = 0;
        buttons.clear();
        buttons.add(method_37063(class_4185.method_46430(class_2561.method_43471(isHardcore ? "deathScreen.spectate" : "deathScreen.respawn"), button -> {
            field_22787.field_1724.method_7331();
            button.field_22763 = false;
        }).method_46434(field_22789 / 2 - 100, field_22790 / 4 + 72, 200, 20).method_46431()));
        for (class_4185 button : buttons) button.field_22763 = false;
    }
    public void method_25393() {  // tick
        if (++ticksSinceDeath == 20) for (class_4185 button : buttons) button.field_22763 = true;
    }
}
