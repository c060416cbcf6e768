// Stand-in for in_the_gloom's data.PlayerGloomData.
package org.btwr.in_the_gloom.data;

public class PlayerGloomData {
    public final int stage;
    public final int previousGloomLevel;
    public final int gloomTime;
    public final float currentGloomFOVMultiplier;

    public PlayerGloomData(int stage, int previousGloomLevel, int gloomTime, float currentGloomFOVMultiplier) {
        this.stage = stage;
        this.previousGloomLevel = previousGloomLevel;
        this.gloomTime = gloomTime;
        this.currentGloomFOVMultiplier = currentGloomFOVMultiplier;
    }

    public int getPreviousGloomLevel() {
        return this.previousGloomLevel;
    }

    public float getCurrentGloomFOVMultiplier() {
        return this.currentGloomFOVMultiplier;
    }
}
