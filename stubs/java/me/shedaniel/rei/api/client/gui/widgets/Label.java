// Stand-in for REI's Label widget.
package me.shedaniel.rei.api.client.gui.widgets;

import me.shedaniel.math.Point;
import net.minecraft.class_2561;

public class Label extends Widget {
    public final Point point;
    public final class_2561 text;

    public Label(Point point, class_2561 text) { this.point = point; this.text = text; }
}
