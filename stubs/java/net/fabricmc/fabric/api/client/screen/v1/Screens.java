// Stand-in for Fabric API's Screens.
package net.fabricmc.fabric.api.client.screen.v1;

import java.util.AbstractList;
import java.util.List;
import net.minecraft.class_339;
import net.minecraft.class_437;

public final class Screens {
    private Screens() {
    }

    // The screen's buttons, as a view: a button added is drawn and clicked with the screen's own children.
    public static List<class_339> getButtons(class_437 screen) {
        return new AbstractList<>() {
            public class_339 get(int index) { return screen.children.stream().filter(class_339.class::isInstance).map(class_339.class::cast).toList().get(index); }
            public int size() { return (int) screen.children.stream().filter(class_339.class::isInstance).count(); }
            public void add(int index, class_339 button) {
                screen.drawables.add(button);
                screen.children.add(button);
            }
        };
    }
}
