// Stand-in for Minecraft's world.EntityView.
package net.minecraft;

public interface class_1924 {  // EntityView
    java.util.List<class_1297> method_8333(class_1297 arg0, class_238 arg1, java.util.function.Predicate<? super class_1297> arg2);  // getOtherEntities
    <T extends class_1297> java.util.List<T> method_8390(java.lang.Class<T> arg0, class_238 arg1, java.util.function.Predicate<? super T> arg2);  // getEntitiesByClass
    java.util.List<? extends class_1657> method_18456();  // getPlayers

    default <T extends class_1297> java.util.List<T> method_18467(java.lang.Class<T> arg0, class_238 arg1) {  // getNonSpectatingEntities
        return method_8390(arg0, arg1, e -> !e.method_7325());
    }

    default class_1657 method_8604(double arg0, double arg1, double arg2, double arg3, java.util.function.Predicate<class_1297> arg4) {  // getClosestPlayer
        class_1657 best = null;
        double bestD = -1.0;
        for (class_1657 p : method_18456()) {
            if (arg4 != null && !arg4.test(p)) continue;
            double d = p.method_5649(arg0, arg1, arg2);
            if ((arg3 < 0.0 || d < arg3 * arg3) && (bestD == -1.0 || d < bestD)) {
                bestD = d;
                best = p;
            }
        }
        return best;
    }

    default class_1657 method_18459(double arg0, double arg1, double arg2, double arg3, boolean arg4) {  // getClosestPlayer
        return method_8604(arg0, arg1, arg2, arg3, e -> !e.method_7325() && (!arg4 || !((class_1657) e).method_7337()));
    }

    default boolean method_18458(double arg0, double arg1, double arg2, double arg3) {  // isPlayerInRange
        for (class_1657 p : method_18456()) {
            if (!p.method_7325() && (arg3 < 0.0 || p.method_5649(arg0, arg1, arg2) < arg3 * arg3)) return true;
        }
        return false;
    }
}
