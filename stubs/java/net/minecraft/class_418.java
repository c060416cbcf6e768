// Stand-in for Minecraft's client.gui.screen.DeathScreen.
package net.minecraft;

public class class_418 extends class_437 {  // DeathScreen
    public final boolean isHardcore;

    public class_418(class_2561 message, boolean isHardcore) {
        super(message);
        this.isHardcore = isHardcore;
    }
}
