// Stand-in for Minecraft's TradeOffer (class_1914): what a merchant takes and gives, and how often.
package net.minecraft;

public class class_1914 {
    private final class_1799 firstBuyItem;
    private final class_1799 secondBuyItem;
    private final class_1799 sellItem;
    private int uses;
    private final int maxUses;
    private final int merchantExperience;
    private final float priceMultiplier;

    public class_1914(class_1799 buyItem, class_1799 sellItem, int maxUses, int merchantExperience, float priceMultiplier) {
        this(buyItem, class_1799.field_8037, sellItem, 0, maxUses, merchantExperience, priceMultiplier);
    }

    public class_1914(class_1799 firstBuyItem, class_1799 secondBuyItem, class_1799 sellItem, int uses, int maxUses, int merchantExperience, float priceMultiplier) {
        this.firstBuyItem = firstBuyItem;
        this.secondBuyItem = secondBuyItem;
        this.sellItem = sellItem;
        this.uses = uses;
        this.maxUses = maxUses;
        this.merchantExperience = merchantExperience;
        this.priceMultiplier = priceMultiplier;
    }

    /**
     * Vanilla gives a missing maxUses a default of 4 and also reads rewardExp, specialPrice and
     * demand; this does neither.
     */
    public class_1914(class_2487 nbt) {
        this(class_1799.method_7915(nbt.method_10562("buy")), class_1799.method_7915(nbt.method_10562("buyB")), class_1799.method_7915(nbt.method_10562("sell")),
                nbt.method_10550("uses"), nbt.method_10550("maxUses"), nbt.method_10550("xp"), nbt.method_10583("priceMultiplier"));
    }

    public void method_8244() { uses++; }

    /**
     * Omits vanilla's rewardExp, specialPrice and demand tags.
     */
    public class_2487 method_8251() {
        class_2487 nbt = new class_2487();
        nbt.method_10566("buy", firstBuyItem.method_7953(new class_2487()));
        nbt.method_10566("buyB", secondBuyItem.method_7953(new class_2487()));
        nbt.method_10566("sell", sellItem.method_7953(new class_2487()));
        nbt.method_10569("uses", uses);
        nbt.method_10569("maxUses", maxUses);
        nbt.method_10569("xp", merchantExperience);
        nbt.method_10548("priceMultiplier", priceMultiplier);
        return nbt;
    }
}
