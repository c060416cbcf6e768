// Stand-in for REI's Arrow widget.
package me.shedaniel.rei.api.client.gui.widgets;

import me.shedaniel.math.Point;

public class Arrow extends Widget {
    public final Point point;
    public double animationDurationTicks = -1;

    public Arrow(Point point) { this.point = point; }

    public Arrow animationDurationTicks(double ticks) { this.animationDurationTicks = ticks; return this; }
}
