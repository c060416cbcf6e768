// Stand-in for Minecraft's advancement.PlayerAdvancementTracker.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2985 {  // PlayerAdvancementTracker
    private final Map<class_8779, class_167> progress = new HashMap<>();

    public class_167 method_12882(class_8779 advancement) { return progress.computeIfAbsent(advancement, a -> new class_167(a.comp_1920().criteria().keySet())); }  // getProgress
    public boolean grantCriterion(class_8779 advancement, String criterion) { return method_12882(advancement).obtain(criterion); }
}
