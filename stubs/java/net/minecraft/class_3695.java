// Stand-in for Minecraft's util.profiler.Profiler.
package net.minecraft;

public interface class_3695 {  // Profiler
}
