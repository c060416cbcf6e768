// Stand-in for Better With Time's entities.WolfIsFedAccess.
package com.bwt.entities;

public interface WolfIsFedAccess {
    boolean bwt$isFed();

    void bwt$setIsFed(boolean fed);
}
