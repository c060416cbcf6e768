// Stand-in for Minecraft's advancement.AdvancementProgress.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public class class_167 {  // AdvancementProgress
    private final Set<String> criteria;
    private final Set<String> obtained = new HashSet<>();

    public class_167(Set<String> criteria) { this.criteria = criteria; }

    // obtain: true when the criterion was not obtained before.
    public boolean obtain(String name) { return criteria.contains(name) && obtained.add(name); }
    public boolean method_740() { return !criteria.isEmpty() && obtained.containsAll(criteria); }  // isDone
}
