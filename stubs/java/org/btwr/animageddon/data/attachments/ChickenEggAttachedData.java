// Stand-in for animageddon's data.attachments.ChickenEggAttachedData.
package org.btwr.animageddon.data.attachments;

public class ChickenEggAttachedData {
    public int ticks;

    public void resetData() {
        ticks = 0;
    }

    // tick: the egg grows each tick.
    public void tick() {
        ticks++;
    }
}
