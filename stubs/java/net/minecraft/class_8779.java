// Stand-in for Minecraft's advancement.AdvancementEntry.
package net.minecraft;

public record class_8779(class_2960 comp_1919, class_161 comp_1920) {  // AdvancementEntry
}
