// Stand-in for Minecraft's village.TradeOffer.
package net.minecraft;

import java.util.Optional;

public class class_1914 {  // TradeOffer
    public final class_9306 firstBuyItem;
    public final Optional<class_9306> secondBuyItem;
    public final class_1799 sellItem;
    public int uses;
    public final int maxUses;
    public final int merchantExperience;
    public final float priceMultiplier;

    public class_1914(class_9306 buyItem, class_1799 sellItem, int maxUses, int merchantExperience, float priceMultiplier) { this(buyItem, Optional.empty(), sellItem, maxUses, merchantExperience, priceMultiplier); }
    public class_1914(class_9306 firstBuyItem, Optional<class_9306> secondBuyItem, class_1799 sellItem, int maxUses, int merchantExperience, float priceMultiplier) { this(firstBuyItem, secondBuyItem, sellItem, 0, maxUses, merchantExperience, priceMultiplier); }
    public class_1914(class_9306 firstBuyItem, Optional<class_9306> secondBuyItem, class_1799 sellItem, int uses, int maxUses, int merchantExperience, float priceMultiplier) {
        this.firstBuyItem = firstBuyItem;
        this.secondBuyItem = secondBuyItem;
        this.sellItem = sellItem;
        this.uses = uses;
        this.maxUses = maxUses;
        this.merchantExperience = merchantExperience;
        this.priceMultiplier = priceMultiplier;
    }

    public class_1799 method_19272() { return firstBuyItem.comp_2427().method_7972(); }  // getDisplayedFirstBuyItem
    public class_1799 method_8247() { return secondBuyItem.map(t -> t.comp_2427().method_7972()).orElse(class_1799.field_8037); }  // getDisplayedSecondBuyItem
    public class_9306 method_57556() { return firstBuyItem; }  // getFirstBuyItem
    public Optional<class_9306> method_57557() { return secondBuyItem; }  // getSecondBuyItem
    public class_1799 method_8250() { return sellItem; }  // getSellItem
    public class_1799 method_18019() { return sellItem.method_7972(); }  // copySellItem
    public int method_8249() { return uses; }  // getUses
    public int method_8248() { return maxUses; }  // getMaxUses
    public void method_8244() { uses++; }  // use
    public float method_19278() { return priceMultiplier; }  // getPriceMultiplier
    public int method_19279() { return merchantExperience; }  // getMerchantExperience
}
