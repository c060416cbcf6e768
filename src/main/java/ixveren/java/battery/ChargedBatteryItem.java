/*
 * Handles using a charged battery on a block: findStand must locate a whole golem stand that
 * includes the clicked block, then on the server summon replaces it with an iron golem, a sound
 * plays at the base and one battery is used up unless the player is in Creative.
 */
package ixveren.java.battery;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class ChargedBatteryItem extends class_1792 {
    public ChargedBatteryItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1937 level = context.method_8045();
        class_2338 clicked = context.method_8037();

        // The client only repeats the stand check to choose its result and changes nothing; the
        // summon itself runs on the server.
        if (level.method_8608()) {
            return IronGolemSummon.findStand(level, clicked) != null
                    ? class_1269.field_5812
                    : class_1269.field_5811;
        }
        IronGolemSummon.Stand stand = IronGolemSummon.findStand(level, clicked);
        if (stand == null) {
            return class_1269.field_5811; // no golem stand here
        }
        if (!(level instanceof class_3218 server)) {
            return class_1269.field_5811;
        }
        // summon fails before touching any block, so on false the stand and the battery stay as
        // they were.
        if (!IronGolemSummon.summon(server, stand)) {
            return class_1269.field_5811;
        }

        level.method_8396(null, stand.base(), class_3417.field_21077,
                class_3419.field_15245, 1.0f, 0.8f);

        class_1657 player = context.method_8036();
        class_1799 held = context.method_8041();
        if (player == null || !player.method_31549().field_7477) {
            held.method_7934(1); // not in Creative - only then does the battery get consumed
        }
        return class_1269.field_21466;
    }
}
