// Stand-in for animageddon's data.attachments.CowMilkAttachedData.
package org.btwr.animageddon.data.attachments;

public class CowMilkAttachedData {
    public int ticks;
    public boolean gotMilk;

    public void tick() {
    }
}
