// Stand-in for Minecraft's entity.ai.pathing.EntityNavigation.
package net.minecraft;

public class class_1408 {  // EntityNavigation
    public final class_1308 entity;
    public class_11 currentPath;
    public double speed;

    public class_1408(class_1308 entity) { this.entity = entity; }
    public boolean method_6337(double arg0, double arg1, double arg2, double arg3) { return method_6334(method_6348(class_2338.method_49637(arg0, arg1, arg2), 1), arg3); }  // startMovingTo
    public boolean method_58160(double arg0, double arg1, double arg2, int arg3, double arg4) { return method_6334(method_6348(class_2338.method_49637(arg0, arg1, arg2), arg3), arg4); }  // startMovingTo
    public boolean method_6335(class_1297 arg0, double arg1) { return method_6334(method_6348(arg0.method_24515(), 1), arg1); }  // startMovingTo
    public boolean method_6334(class_11 arg0, double arg1) { currentPath = arg0; speed = arg1; return arg0 != null; }  // startMovingAlong
    public class_11 method_6348(class_2338 arg0, int arg1) { return arg0 == null ? null : new class_11(arg0, true); }  // findPathTo
    public boolean method_6357() { return currentPath == null; }  // isIdle
    public void method_6340() { currentPath = null; }  // stop

    // Plain movement, no pathfinding: straight toward the path's target at speed times the mob's movement speed and the ground's
    // velocity multiplier, facing the way it goes.
    public void tick() {
        if (currentPath == null) return;
        class_243 pos = entity.method_19538();
        double dx = currentPath.target.method_10263() + 0.5 - pos.field_1352, dz = currentPath.target.method_10260() + 0.5 - pos.field_1350;
        double distance = Math.sqrt(dx * dx + dz * dz), step = speed * entity.method_45325(class_5134.field_23719) * entity.method_23326();
        if (distance <= step) {
            entity.method_5814(pos.field_1352 + dx, pos.field_1351, pos.field_1350 + dz);
            currentPath = null;
            return;
        }
        entity.method_5814(pos.field_1352 + dx / distance * step, pos.field_1351, pos.field_1350 + dz / distance * step);
        entity.method_36456((float) (Math.atan2(dz, dx) * 180.0 / Math.PI) - 90.0F);
        entity.field_6283 = entity.method_36454();
    }
}
