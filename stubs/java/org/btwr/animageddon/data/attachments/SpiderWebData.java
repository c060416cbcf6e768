// Stand-in for animageddon's data.attachments.SpiderWebData.
package org.btwr.animageddon.data.attachments;

import net.minecraft.*;

public class SpiderWebData {
    public boolean shooting;
    public int timeToNextWeb;

    public void setShooting(boolean shooting) {
        this.shooting = shooting;
    }

    public void setTimeToNextWeb(int timeToNextWeb) {
        this.timeToNextWeb = timeToNextWeb;
    }

    public void shootWeb(class_1937 world, class_1628 spider, class_1297 target) {
    }
}
