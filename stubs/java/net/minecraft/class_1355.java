// Stand-in for Minecraft's entity.ai.goal.GoalSelector.
package net.minecraft;

import java.util.EnumMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

public class class_1355 {  // GoalSelector
    public final Set<class_4135> goals = new LinkedHashSet<>();
    public final Map<class_1352.class_4134, class_4135> goalsByControl = new EnumMap<>(class_1352.class_4134.class);

    public void method_6277(int arg0, class_1352 arg1) { goals.add(new class_4135(arg0, arg1)); }  // add
    public void method_35113(Predicate<class_1352> arg0) {  // clear
        goals.removeIf(g -> {
            if (!arg0.test(g.method_19058())) return false;
            g.method_6270();
            return true;
        });
    }
    public Set<class_4135> method_35115() { return goals; }  // getGoals

    // Stops the goals that may not go on, starts by priority those whose controls are free or held by a lower priority, then ticks the running ones.
    public void tick() {
        for (class_4135 g : goals) if (g.running && !g.method_6266()) g.method_6270();
        goalsByControl.values().removeIf(g -> !g.running);
        for (class_4135 g : goals) {
            if (g.running || !g.goal.controls.stream().allMatch(c -> !goalsByControl.containsKey(c) || goalsByControl.get(c).canBeReplacedBy(g)) || !g.method_6264()) continue;
            for (class_1352.class_4134 c : g.goal.controls) {
                class_4135 old = goalsByControl.put(c, g);
                if (old != null) old.method_6270();
            }
            g.method_6269();
        }
        tickGoals(true);
    }

    // Ticks the running goals: all of them, or only those that run every tick.
    public void tickGoals(boolean everyGoal) {
        for (class_4135 g : goals) if (g.running && (everyGoal || g.method_38846())) g.method_6268();
    }
}
