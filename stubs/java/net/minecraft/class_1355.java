// Stand-in for Minecraft's entity.ai.goal.GoalSelector.
package net.minecraft;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.function.Predicate;

public class class_1355 {  // GoalSelector
    public final Set<class_4135> goals = new LinkedHashSet<>();
    public final Set<class_4135> running = new LinkedHashSet<>();

    public void method_6277(int arg0, class_1352 arg1) { goals.add(new class_4135(arg0, arg1)); }  // add
    public void method_35113(Predicate<class_1352> arg0) {  // clear
        goals.removeIf(g -> {
            if (!arg0.test(g.method_19058())) return false;
            if (running.remove(g)) g.method_19058().method_6270();
            return true;
        });
    }
    public Set<class_4135> method_35115() { return goals; }  // getGoals
    public void tick() {
        for (class_4135 g : goals) {
            class_1352 goal = g.method_19058();
            if (running.contains(g)) {
                if (goal.method_6266()) goal.method_6268();
                else { running.remove(g); goal.method_6270(); }
            } else if (goal.method_6264()) {
                running.add(g);
                goal.method_6269();
            }
        }
    }
}
