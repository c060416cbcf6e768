// Stand-in for REI's Renderer.
package me.shedaniel.rei.api.client.gui;

import me.shedaniel.math.Rectangle;
import net.minecraft.class_332;

@FunctionalInterface
public interface Renderer {
    void render(class_332 graphics, Rectangle bounds, int mouseX, int mouseY, float delta);
}
