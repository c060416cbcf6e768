package ixveren.java.client.villager;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_4185;
import net.minecraft.class_5244;

/**
 * Invisible trade-row hit zone, sized to the row (88x20). Reports itself as selected while
 * {@link #selected} is set.
 */
@Environment(value=EnvType.CLIENT)
public class BtwTradeOfferButton
extends class_4185 {
    public final int index;
    public boolean selected;

    public BtwTradeOfferButton(int x, int y, int index, class_4185.class_4241 onPress) {
        // The fixed 88x20 size matches the 20-pixel row pitch the trade screen lays out.
        super(x, y, 88, 20, class_5244.field_39003, onPress, class_4185.field_40754);
        this.index = index;
        // The button starts hidden; the screen sets this each frame according to whether its row
        // holds a trade.
        this.field_22764 = false;
    }

    @Override
    public boolean method_25367() {
        // The screen sets the flag on the preferred trade's row, which forces this true; otherwise
        // the inherited check decides.
        return this.selected || super.method_25367();
    }
}
