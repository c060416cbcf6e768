// Stand-in for REI's BurningFire widget.
package me.shedaniel.rei.api.client.gui.widgets;

import me.shedaniel.math.Point;

public class BurningFire extends Widget {
    public final Point point;
    public double animationDurationTicks = -1;

    public BurningFire(Point point) { this.point = point; }

    public BurningFire animationDurationTicks(double ticks) { this.animationDurationTicks = ticks; return this; }
}
