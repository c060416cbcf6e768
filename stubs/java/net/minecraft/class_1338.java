// Stand-in for Minecraft's entity.ai.goal.FleeEntityGoal.
package net.minecraft;

public class class_1338<T extends class_1309> extends class_1352 {  // FleeEntityGoal
    public final class_1314 mob;
    public final Class<T> classToFleeFrom;
    public final float fleeDistance;
    public final double slowSpeed;
    public final double fastSpeed;
    public T field_6390;  // targetEntity

    public class_1338(class_1314 mob, Class<T> classToFleeFrom, float fleeDistance, double slowSpeed, double fastSpeed) {
        this.mob = mob;
        this.classToFleeFrom = classToFleeFrom;
        this.fleeDistance = fleeDistance;
        this.slowSpeed = slowSpeed;
        this.fastSpeed = fastSpeed;
    }
    public boolean method_6264() {  // canStart
        if (mob.world == null) return false;
        double d = fleeDistance;
        field_6390 = null;
        for (T e : mob.world.method_8390(classToFleeFrom, new class_238(mob.method_23317() - d, mob.method_23318() - 3, mob.method_23321() - d, mob.method_23317() + d, mob.method_23318() + 3, mob.method_23321() + d), e -> e != mob)) {
            if (field_6390 == null || mob.method_5858(e) < mob.method_5858(field_6390)) field_6390 = e;
        }
        return field_6390 != null;
    }
    public void method_6270() { field_6390 = null; }  // stop
}
