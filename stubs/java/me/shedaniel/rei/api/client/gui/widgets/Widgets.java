// Stand-in for REI's Widgets.
package me.shedaniel.rei.api.client.gui.widgets;

import me.shedaniel.math.Point;
import me.shedaniel.math.Rectangle;
import net.minecraft.class_2561;

public final class Widgets {
    private Widgets() { }

    public static Panel createRecipeBase(Rectangle bounds) { return new Panel(bounds); }

    public static Arrow createArrow(Point point) { return new Arrow(point); }

    public static BurningFire createBurningFire(Point point) { return new BurningFire(point); }

    public static Slot createSlot(Point point) { return new Slot(point); }

    public static Label createLabel(Point point, class_2561 text) { return new Label(point, text); }
}
