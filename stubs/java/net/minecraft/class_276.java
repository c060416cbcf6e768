// Stand-in for Minecraft's client.gl.Framebuffer: the draw target, which keeps what was drawn on it so it can be read back.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_276 {  // Framebuffer
    public final List<Draw> draws = new ArrayList<>();
    public final List<class_238> boxes = new ArrayList<>();  // world boxes drawn, where the pose put them

    /** One thing drawn: a texture or GUI sprite, text, or a fill (neither), in its box, with its ARGB colour. */
    public record Draw(class_2960 texture, java.lang.String text, int x1, int y1, int x2, int y2, int colour) {
    }

    public void clear() { draws.clear(); boxes.clear(); }
}
