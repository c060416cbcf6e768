// Stand-in for Minecraft's scoreboard.ScoreHolder.
package net.minecraft;

public interface class_9015 {  // ScoreHolder
    default class_2561 method_5476() { return null; }  // getDisplayName
}
