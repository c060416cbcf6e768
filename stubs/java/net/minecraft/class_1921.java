// Stand-in for Minecraft's client.render.RenderLayer.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1921 {  // RenderLayer
    private static final Map<String, class_1921> LAYERS = new HashMap<>();
    public final String name;
    public final class_2960 texture;

    public class_1921(String name, class_2960 texture) {
        this.name = name;
        this.texture = texture;
    }

    private static class_1921 of(String name, class_2960 texture) {
        return LAYERS.computeIfAbsent(name + "|" + texture, k -> new class_1921(name, texture));
    }

    public static class_1921 method_51785() { return of("gui_overlay", null); }  // getGuiOverlay
    public static class_1921 method_23577() { return of("solid", null); }  // getSolid
    public static class_1921 method_23579() { return of("cutout_mipped", null); }  // getCutoutMipped
    public static class_1921 method_23576(class_2960 arg0) { return of("entity_cutout", arg0); }  // getEntityCutout
    public static class_1921 method_23581() { return of("cutout", null); }  // getCutout
    public static class_1921 method_23578(class_2960 arg0) { return of("entity_cutout_no_cull", arg0); }  // getEntityCutoutNoCull
    public static class_1921 method_23583() { return of("translucent", null); }  // getTranslucent
    public static class_1921 method_28116(class_2960 arg0) { return of("entity_cutout_no_cull_z_offset", arg0); }  // getEntityCutoutNoCullZOffset
    public static class_1921 method_23580(class_2960 arg0) { return of("entity_translucent", arg0); }  // getEntityTranslucent
    public static class_1921 method_23026(class_2960 arg0) { return of("eyes", arg0); }  // getEyes
    public static class_1921 method_23594() { return of("lines", null); }  // getLines

    public String toString() { return texture == null ? name : name + "[" + texture + "]"; }
}
