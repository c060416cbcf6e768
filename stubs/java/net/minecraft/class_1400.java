// Stand-in for Minecraft's entity.ai.goal.ActiveTargetGoal.
package net.minecraft;

public class class_1400<T extends class_1309> extends class_1352 {  // ActiveTargetGoal
    public final class_1308 mob;
    public final Class<T> targetClass;
    public final boolean checkVisibility;
    public final java.util.function.Predicate<class_1309> targetPredicate;
    public class_1309 targetEntity;

    public class_1400(class_1308 mob, Class<T> targetClass, boolean checkVisibility) {
        this(mob, targetClass, checkVisibility, e -> true);
    }
    public class_1400(class_1308 mob, Class<T> targetClass, boolean checkVisibility, java.util.function.Predicate<class_1309> targetPredicate) {
        this.mob = mob;
        this.targetClass = targetClass;
        this.checkVisibility = checkVisibility;
        this.targetPredicate = targetPredicate;
    }
    public boolean method_6264() {  // canStart
        targetEntity = null;
        if (mob.world == null) return false;
        for (T e : mob.world.method_8390(targetClass, new class_238(mob.method_23317() - 16, mob.method_23318() - 4, mob.method_23321() - 16, mob.method_23317() + 16, mob.method_23318() + 4, mob.method_23321() + 16), e -> e != mob && targetPredicate.test(e) && mob.method_18395(e))) {
            if (checkVisibility && !mob.method_6057(e)) continue;
            if (targetEntity == null || mob.method_5858(e) < mob.method_5858(targetEntity)) targetEntity = e;
        }
        return targetEntity != null;
    }
    public void method_6269() { mob.method_5980(targetEntity); }  // start
    public boolean method_6266() { class_1309 t = mob.method_5968(); return t != null && t.method_5805(); }  // shouldContinue
    public void method_6270() { mob.method_5980(null); targetEntity = null; }  // stop
}
