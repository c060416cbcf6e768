// Stand-in for animageddon's data.attachments.CowMilkAttachedData.
package org.btwr.animageddon.data.attachments;

public class CowMilkAttachedData {
    public int ticks;
    public boolean gotMilk;

    // tick: a day after it was milked, the cow has milk again.
    public void tick() {
        if (!gotMilk && ++ticks >= 24000) {
            ticks = 0;
            gotMilk = true;
        }
    }
}
