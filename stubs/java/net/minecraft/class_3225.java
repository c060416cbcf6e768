// Stand-in for Minecraft's server.network.ServerPlayerInteractionManager.
package net.minecraft;

public class class_3225 {  // ServerPlayerInteractionManager
    public class_3218 field_14007;  // world
    public final class_3222 field_14008;  // player
    public class_1934 gameMode = class_1934.field_9215;

    public class_3225(class_3222 player) {
        this.field_14008 = player;
        this.field_14007 = player == null ? null : player.method_51469();
    }

    public class_1269 method_14262(class_3222 arg0, class_1937 arg1, class_1799 arg2, class_1268 arg3, class_3965 arg4) { return class_1269.field_5811; }  // interactBlock
    public boolean method_14266(class_2338 arg0) {  // tryBreakBlock
        if (field_14007 == null || field_14008.method_21701(field_14007, arg0, gameMode)) return false;
        return field_14007.method_8651(arg0, gameMode != class_1934.field_9220, field_14008);
    }
    public class_1934 method_14257() { return gameMode; }  // getGameMode
}
