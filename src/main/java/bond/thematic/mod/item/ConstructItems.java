/*
 * Builds thirteen construct items as static fields, each from a name and five stat numbers, and
 * registers each in init() under the id that id() makes from that name. getName turns a stack back
 * into the string its Construct gives. The fields are built when the class first loads. init()
 * only hands the already-built items to the registry, so it has to run before any of them is
 * looked up by id.
 */
package bond.thematic.mod.item;

import bond.thematic.api.registries.item.ItemRegistry;
import bond.thematic.api.registries.item.construct.Construct;
import bond.thematic.api.registries.item.construct.ConstructItem;
import bond.thematic.mod.item.construct.BowConstructItem;
import bond.thematic.mod.item.construct.FryingPanItem;
import bond.thematic.mod.item.construct.LighterItem;
import bond.thematic.mod.item.construct.MaceItem;
import bond.thematic.mod.item.construct.ShieldConstructItem;
import bond.thematic.mod.item.construct.SpearItem;
import bond.thematic.mod.item.construct.SupportBeamItem;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2960;

/**
 * The ring constructs. Every ConstructItem adds itself to constructsItems when it is built, so
 * that list must be declared before the item fields. init() registers each item under its
 * thematic:construct_<name> id; the numbers are power cost, durability, damage, attack speed and
 * knockback.
 */
public class ConstructItems {
    /**
     * A copy-on-write list: each add copies the backing array and each iterator walks a snapshot.
     * A loop over the constructs therefore never throws ConcurrentModificationException while
     * another thread adds one.
     */
    public static final List<ConstructItem> constructsItems = new CopyOnWriteArrayList<>();

    // Weapons
    public static final class_1792 LONGSWORD = new ConstructItem(new FabricItemSettings(), id("longsword"), 35, 300, 8.0f, -2.4f, 0.5f);
    /**
     * Blade, butcher knife and chainsaw call the six-argument constructor, which takes no
     * knockback value.
     */
    public static final class_1792 BLADE = new ConstructItem(new FabricItemSettings(), id("blade"), 30, 250, 7.0f, -2.0f);
    public static final class_1792 SCYTHE = new ConstructItem(new FabricItemSettings(), id("scythe"), 40, 250, 9.0f, -2.8f, 0.5f);
    public static final class_1792 BATTLE_AXE = new ConstructItem(new FabricItemSettings(), id("battle_axe"), 45, 300, 10.0f, -3.0f, 1.0f);
    public static final class_1792 BUTCHER_KNIFE = new ConstructItem(new FabricItemSettings(), id("butcher_knife"), 25, 200, 6.0f, -2.0f);
    public static final class_1792 CHAINSAW = new ConstructItem(new FabricItemSettings(), id("chainsaw"), 50, 300, 8.0f, -2.2f);
    public static final class_1792 SPEAR = new SpearItem(new FabricItemSettings(), id("spear"), 30, 250, 7.0f, -2.6f, 0.5f);

    // Blunt
    public static final class_1792 MACE = new MaceItem(new FabricItemSettings(), id("mace"), 40, 300, 8.0f, -3.0f, 1.5f);
    public static final class_1792 FRYING_PAN = new FryingPanItem(new FabricItemSettings(), id("frying_pan"), 20, 200, 5.0f, -2.6f, 1.0f);
    public static final class_1792 SUPPORT_BEAM = new SupportBeamItem(new FabricItemSettings(), id("support_beam"), 45, 400, 9.0f, -3.2f, 2.0f);

    // Ranged, defence and utility
    public static final class_1792 BOW = new BowConstructItem(new FabricItemSettings(), id("bow"), 30, 300, 2.0f, 0.0f, 0.0f);
    /**
     * The shield passes 0 for damage, attack speed and knockback. Its durability of 400 is the
     * highest here, shared with the support beam.
     */
    public static final class_1792 SHIELD = new ShieldConstructItem(new FabricItemSettings(), id("shield"), 30, 400, 0.0f, 0.0f, 0.0f);
    public static final class_1792 LIGHTER = new LighterItem(new FabricItemSettings(), id("lighter"), 15, 100, 2.0f, -1.0f, 0.0f);

    /**
     * Prefixes the name, so "longsword" gives thematic:construct_longsword. The fields and init()
     * both call this, so a name must be spelled the same in both places for an item to be
     * registered under the id it was built with.
     */
    private static class_2960 id(String name) {
        return class_2960.method_43902("thematic", "construct_" + name);
    }

    /**
     * The id the construct history records a use under (the item's translation key, as
     * Construct.getId gives it); null for an empty stack.
     */
    public static String getName(class_1799 stack) {
        // Null and empty stacks stop here, before any Construct is built, so callers must handle a
        // null result.
        if (stack == null || stack.method_7960()) return null;
        return new Construct(stack.method_7909()).getId();
    }

    /**
     * Registers the thirteen fields in declaration order. A new construct field is not registered
     * unless it also gets a line here.
     */
    public static void init() {
        ItemRegistry.registerItem(LONGSWORD, id("longsword"));
        ItemRegistry.registerItem(BLADE, id("blade"));
        ItemRegistry.registerItem(SCYTHE, id("scythe"));
        ItemRegistry.registerItem(BATTLE_AXE, id("battle_axe"));
        ItemRegistry.registerItem(BUTCHER_KNIFE, id("butcher_knife"));
        ItemRegistry.registerItem(CHAINSAW, id("chainsaw"));
        ItemRegistry.registerItem(SPEAR, id("spear"));
        ItemRegistry.registerItem(MACE, id("mace"));
        ItemRegistry.registerItem(FRYING_PAN, id("frying_pan"));
        ItemRegistry.registerItem(SUPPORT_BEAM, id("support_beam"));
        ItemRegistry.registerItem(BOW, id("bow"));
        ItemRegistry.registerItem(SHIELD, id("shield"));
        ItemRegistry.registerItem(LIGHTER, id("lighter"));
    }
}
