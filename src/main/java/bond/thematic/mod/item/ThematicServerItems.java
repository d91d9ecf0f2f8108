/*
 * Declares the wallet and nine currency items as static fields and lists the currencies in
 * ascending value. init() registers all ten under thematic ids. The fields are built when the
 * class loads; init() only hands them to the registry, so it has to run before any of them is
 * looked up by id.
 */
package bond.thematic.mod.item;

import bond.thematic.api.registries.item.ItemCurrency;
import bond.thematic.api.registries.item.ItemRegistry;
import bond.thematic.mod.item.currency.ItemWallet;

import java.util.List;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_1792;
import net.minecraft.class_2960;

/**
 * The server economy: the wallet and the currency items it converts to and from a balance. Each
 * currency is worth the amount it is built with; init() registers them under the field names.
 */
public class ThematicServerItems {
    /**
     * The wallet takes no settings argument here, unlike the currency items.
     */
    public static final class_1792 WALLET = new ItemWallet();

    /**
     * The first argument is the face value. Values run 1, 5, 10, 20, 50, 100, then 1000, 10000 and
     * 50000, so one WAYNE_COIN equals fifty LEXCOINs.
     */
    public static final class_1792 ONE = new ItemCurrency(1, new FabricItemSettings());
    public static final class_1792 FIVE = new ItemCurrency(5, new FabricItemSettings());
    public static final class_1792 TEN = new ItemCurrency(10, new FabricItemSettings());
    public static final class_1792 TWENTY = new ItemCurrency(20, new FabricItemSettings());
    public static final class_1792 FIFTY = new ItemCurrency(50, new FabricItemSettings());
    public static final class_1792 HUNDRED = new ItemCurrency(100, new FabricItemSettings());
    public static final class_1792 LEXCOIN = new ItemCurrency(1000, new FabricItemSettings());
    public static final class_1792 QUEEN_COIN = new ItemCurrency(10000, new FabricItemSettings());
    public static final class_1792 WAYNE_COIN = new ItemCurrency(50000, new FabricItemSettings());

    /**
     * Smallest value first, the order the ingredients tab lists them in.
     */
    public static final List<class_1792> CURRENCIES = List.of(ONE, FIVE, TEN, TWENTY, FIFTY, HUNDRED, LEXCOIN, QUEEN_COIN, WAYNE_COIN);

    /**
     * Each id is the field name in lower case, so QUEEN_COIN becomes thematic:queen_coin. A new
     * currency needs a line here and a place in CURRENCIES that keeps the list ordered by value.
     */
    public static void init() {
        ItemRegistry.registerItem(WALLET, class_2960.method_43902("thematic", "wallet"));
        ItemRegistry.registerItem(ONE, class_2960.method_43902("thematic", "one"));
        ItemRegistry.registerItem(FIVE, class_2960.method_43902("thematic", "five"));
        ItemRegistry.registerItem(TEN, class_2960.method_43902("thematic", "ten"));
        ItemRegistry.registerItem(TWENTY, class_2960.method_43902("thematic", "twenty"));
        ItemRegistry.registerItem(FIFTY, class_2960.method_43902("thematic", "fifty"));
        ItemRegistry.registerItem(HUNDRED, class_2960.method_43902("thematic", "hundred"));
        ItemRegistry.registerItem(LEXCOIN, class_2960.method_43902("thematic", "lexcoin"));
        ItemRegistry.registerItem(QUEEN_COIN, class_2960.method_43902("thematic", "queen_coin"));
        ItemRegistry.registerItem(WAYNE_COIN, class_2960.method_43902("thematic", "wayne_coin"));
    }
}
