// Stand-in for REI's Panel widget.
package me.shedaniel.rei.api.client.gui.widgets;

import me.shedaniel.math.Rectangle;

public class Panel extends Widget {
    public final Rectangle bounds;

    public Panel(Rectangle bounds) { this.bounds = bounds; }
}
