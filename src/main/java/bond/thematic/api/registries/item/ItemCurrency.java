package bond.thematic.api.registries.item;

import net.minecraft.class_1792;

/**
 * A coin or note worth a fixed amount; a wallet adds that amount per item deposited.
 */
public class ItemCurrency extends class_1792 {
    /**
     * Any int is kept as given, zero or negative included.
     */
    private final int amount;

    public ItemCurrency(int amount, class_1792.class_1793 settings) {
        super(settings);
        this.amount = amount;
    }

    public int getAmount() {
        return amount;
    }
}
