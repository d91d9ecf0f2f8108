package bond.thematic.mod.group;

import bond.thematic.api.compat.PatchouliHelper;
import bond.thematic.api.itemgroup.Icon;
import bond.thematic.api.itemgroup.ItemGroupButton;
import bond.thematic.api.itemgroup.ThematicItemGroups;
import bond.thematic.api.registries.armors.Collection;
import bond.thematic.api.registries.armors.armor.ArmorRegistry;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.armors.armor.ThematicArmorAlt;
import bond.thematic.api.registries.armors.arrow.ThematicArrow;
import bond.thematic.api.registries.armors.gadget.ThematicGadget;
import bond.thematic.api.registries.item.ItemRegistry;
import bond.thematic.api.registries.item.ThematicShield;
import bond.thematic.api.registries.item.ThematicWeapon;
import bond.thematic.mod.Thematic;
import bond.thematic.mod.block.ComicCovers;
import bond.thematic.mod.block.item.ThematicBlockItems;
import bond.thematic.mod.item.SuitItems;
import bond.thematic.mod.item.ThematicMiscItems;
import bond.thematic.mod.item.ThematicServerItems;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.Random;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

public class ItemGroupRegistry {

    private static final Random random = new Random();

    public static final class_1761 ALTS = FabricItemGroup.builder()
            .method_47320(() -> {
                // This needs at least one registered alt, because Random.nextInt rejects a bound
                // of zero. The icon is picked at random, so it can differ each time the supplier
                // is called.
                int index = random.nextInt(ArmorRegistry.getAlts().size());
                return new class_1799(ArmorRegistry.getAlts().get(index));
            })
            .method_47317((displayContext, entries) -> {
                // When hideSuits is off, every alt is copied unchanged. When it is on, WIP entries
                // are dropped before sorting, so they never reach the tab.
                List<ThematicArmorAlt> sortedAlts = new ArrayList<>();

                // Filter alts based on config and suit visibility
                for (ThematicArmorAlt armor : ArmorRegistry.getAlts()) {
                    if (!Thematic.config.hideSuits()) {
                        sortedAlts.add(armor);
                    } else {
                        ThematicArmor mainArmor = armor.getMainArmor();
                        // Operator precedence groups this as (main armor present and WIP) or (alt
                        // WIP). An alt is hidden when either it or its main armor is WIP, and a
                        // null main armor never hides it.
                        if (mainArmor != null && mainArmor.isWip() || armor.isWip()) {
                            continue;
                        }
                        sortedAlts.add(armor);
                    }
                }

                // Sort with the same logic as the ARMORS tab
                sortedAlts.sort((a, b) -> {
                    // This comparator duplicates the one in ARMORS, so both tabs list suits in the
                    // same order. Change both together.
                    int indexA = getSortIndex(a.getArmorId());
                    int indexB = getSortIndex(b.getArmorId());

                    if (indexA != indexB) {
                        // Integer.compare is used rather than subtraction because unlisted ids map
                        // to Integer.MAX_VALUE, and subtracting from that would overflow.
                        return Integer.compare(indexA, indexB);
                    }

                    // Secondary sort: Collection Importance
                    bond.thematic.api.registries.armors.Collection colA = a.getCollectionType();
                    bond.thematic.api.registries.armors.Collection colB = b.getCollectionType();

                    // A collection that is missing, has no metadata, or has no importance value
                    // ranks as 99. Lower numbers come first, so an importance of 1 sorts before an
                    // unset one.
                    int impA = colA != null && colA.getMetadata() != null
                            ? colA.getMetadata().importance().orElse(99) : 99;
                    int impB = colB != null && colB.getMetadata() != null
                            ? colB.getMetadata().importance().orElse(99) : 99;

                    if (impA != impB) {
                        return Integer.compare(impA, impB);
                    }

                    // Tertiary sort: Collection ID (alphabetical)
                    String nameA = colA != null ? colA.getID() : "";
                    String nameB = colB != null ? colB.getID() : "";
                    int collectionCompare = nameA.compareTo(nameB);
                    if (collectionCompare != 0) {
                        return collectionCompare;
                    }

                    // Quaternary sort: Armor ID
                    return a.getArmorId().compareTo(b.getArmorId());
                });

                for (ThematicArmorAlt armor : sortedAlts) {
                    entries.method_45421(armor);
                }
            })
            .method_47321(class_2561.method_43471("itemGroup.thematic.alts"))
            .method_47324();

    public static final class_1761 GADGETS = FabricItemGroup.builder()
            .method_47320(() -> {
                // This needs a non-empty gadget list, for the same nextInt reason as the alts
                // icon.
                int index = random.nextInt(ItemRegistry.getGadgets().size());
                return new class_1799(ItemRegistry.getGadgets().get(index).getItem());
            })
            .method_47317((displayContext, entries) -> {
                // Add block items first
                entries.method_45421(ThematicBlockItems.GADGET_BENCH);
                entries.method_45421(ThematicBlockItems.ARROW_BENCH);
                entries.method_45421(ThematicBlockItems.AMMO_BENCH);
                entries.method_45421(ThematicBlockItems.STARK_WORKBENCH);
                entries.method_45421(ThematicBlockItems.ARCANE_WORKBENCH);

                // The smelter, press and centrifuge are also added to the functional blocks tab in
                // init().
                entries.method_45421(ThematicBlockItems.ALLOY_SMELTER);
                entries.method_45421(ThematicBlockItems.PLATE_PRESS);
                entries.method_45421(ThematicBlockItems.CENTRIFUGE);

                // Then add gadgets, weapons, shields, and arrows
                for (ThematicGadget gadget : ItemRegistry.getGadgets()) {
                    entries.method_45421(gadget.getItem());
                }
                for (ThematicWeapon weapon : ItemRegistry.getWeapons()) {
                    entries.method_45421(weapon);
                }
                for (ThematicShield shield : ItemRegistry.getShields()) {
                    entries.method_45421(shield);
                }
                for (ThematicArrow arrowItem : ItemRegistry.getArrows()) {
                    entries.method_45421(arrowItem.getItem());
                }

                // Add consumables
                entries.method_45421(ThematicMiscItems.CIGARETTE);
            })
            .method_47321(class_2561.method_43471("itemGroup.thematic.equip"))
            .method_47324();

    public static final class_1761 INGREDIENTS = FabricItemGroup.builder()
            .method_47320(() -> {
                // This needs a non-empty ingredient list, because nextInt rejects a bound of zero.
                int index = random.nextInt(ItemRegistry.ingredients.size());
                return new class_1799(ItemRegistry.ingredients.get(index));
            })
            .method_47317((displayContext, entries) -> {
                // Add ingredients
                for (class_1792 item : ItemRegistry.ingredients) {
                    entries.method_45421(item);
                }
                // Add ooze canisters
                entries.method_45420(new class_1799(SuitItems.OOZE_CANISTER));
                entries.method_45420(new class_1799(SuitItems.FILLED_OOZE_CANISTER));

                // Add Currencies
                for (class_1792 item : ThematicServerItems.CURRENCIES) {
                    entries.method_45420(new class_1799(item));
                }

                // Add Wallet
                entries.method_45420(new class_1799(ThematicServerItems.WALLET));

                entries.method_45420(new class_1799(ComicCovers.LOOT_BOX));
            })
            .method_47321(class_2561.method_43471("itemGroup.thematic.ingredients"))
            .method_47324();

    /**
     * This must be declared before the static block that fills it. The tab lambdas above read it
     * only when their contents are built, not while the class initialises.
     */
    private static final List<String> RECOMMENDED_ORDER = new ArrayList<>();

    static {
        // This runs once, during class initialisation. If loading fails, the list stays empty or
        // partly filled, and the sort then falls back to importance and ids.
        loadArmorOrder();
    }

    private static void loadArmorOrder() {
        try {
            // Try the mod container first
            InputStream stream = null;

            // A path from the mod container is preferred. The class loader resource is used only
            // when the container or file is absent.
            Optional<Path> path = FabricLoader.getInstance()
                    .getModContainer("thematic")
                    .flatMap(container -> container.findPath("data/thematic/armor_order.json"));

            if (path.isPresent()) {
                // The stream opened here is closed by the try-with-resources on the reader below.
                stream = Files.newInputStream(path.get());
            } else {
                // Fallback to class loader resource stream
                stream = ItemGroupRegistry.class.getResourceAsStream("/data/thematic/armor_order.json");
            }

            // If no stream is found, the order is quietly left empty.
            if (stream != null) {
                // InputStreamReader with no charset uses the platform default encoding.
                try (Reader reader = new InputStreamReader(stream)) {
                    // This expects an object with an "order" array of strings. Any other shape
                    // throws, and the exception is logged below.
                    JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                    JsonArray orderArray = json.getAsJsonArray("order");
                    for (JsonElement element : orderArray) {
                        RECOMMENDED_ORDER.add(element.getAsString());
                    }
                }
            }
        } catch (Exception e) {
            // All failures are caught here, so a bad or missing file never stops class loading.
            Thematic.LOGGER.error("Failed to load armor order", e);
        }
    }

    private static int getSortIndex(String armorId) {
        // indexOf is a linear scan, and it is called twice for every comparison.
        int index = RECOMMENDED_ORDER.indexOf(armorId);
        // Ids not in the file sort after every listed id, for example index 3 against
        // Integer.MAX_VALUE. Among unlisted ids, the later tiebreaks decide.
        return index != -1 ? index : Integer.MAX_VALUE;
    }

    public static final class_1761 ARMORS = FabricItemGroup.builder()
            .method_47320(() -> {
                // This needs at least one registered armor, because nextInt rejects a bound of
                // zero.
                int index = random.nextInt(ArmorRegistry.getArmors().size());
                return new class_1799(ArmorRegistry.getArmors().get(index));
            })
            .method_47317((displayContext, entries) -> {
                // Add the suit bench at the start
                entries.method_45421(ThematicBlockItems.SUIT_BENCH);

                // Sort armors by recommended order, then collection importance, then
                // alphabetically by collection and armor
                List<ThematicArmor> sortedArmors = new ArrayList<>(ArmorRegistry.getArmors());

                // This comparator mirrors the ALTS comparator. Keep the two in step.
                sortedArmors.sort((a, b) -> {
                    int indexA = getSortIndex(a.getArmorId());
                    int indexB = getSortIndex(b.getArmorId());

                    if (indexA != indexB) {
                        return Integer.compare(indexA, indexB);
                    }

                    // Secondary sort: Collection Importance
                    Collection colA = a.getCollectionType();
                    Collection colB = b.getCollectionType();

                    int impA = colA != null && colA.getMetadata() != null
                            ? colA.getMetadata().importance().orElse(99)
                            : 99;
                    int impB = colB != null && colB.getMetadata() != null
                            ? colB.getMetadata().importance().orElse(99)
                            : 99;

                    if (impA != impB) {
                        return Integer.compare(impA, impB);
                    }

                    // Tertiary sort: Collection ID (alphabetical)
                    String nameA = colA != null ? colA.getID() : "";
                    String nameB = colB != null ? colB.getID() : "";

                    int collectionCompare = nameA.compareTo(nameB);
                    if (collectionCompare != 0) {
                        return collectionCompare;
                    }

                    // Quaternary sort: Armor ID
                    return a.getArmorId().compareTo(b.getArmorId());
                });

                // Unlike ALTS, WIP armors are filtered after sorting, and an armor's own WIP flag
                // is the only check.
                for (ThematicArmor armor : sortedArmors) {
                    // Skip WIP armors if hide suits is enabled
                    if (Thematic.config.hideSuits() && armor.isWip()) {
                        continue;
                    }
                    entries.method_45421(armor);
                }
            })
            .method_47321(class_2561.method_43471("itemGroup.thematic.general"))
            .method_47324();

    /**
     * Initializes and registers the Thematic item groups to the game's creative
     * tabs.
     */
    public static void init() {
        // ARMORS must be registered before the button calls below. Each of them looks up its
        // registry key and unwraps it with get(), which throws if the tab is absent.
        class_2378.method_10230(class_7923.field_44687, new class_2960("thematic", "a1thematic"), ARMORS);

        // The guide button is added only when Patchouli is loaded, because PatchouliHelper is used
        // inside it.
        if (FabricLoader.getInstance().isModLoaded("patchouli")) {
            ThematicItemGroups.registerButton(class_7923.field_44687.method_29113(ARMORS).get(),
                    new ItemGroupButton(
                            ItemGroupButton.DEFAULT_TEXTURE,
                            ItemGroupButton.tooltipFor(ARMORS, "button", "learn"),
                            () -> PatchouliHelper.openBookEntry(
                                    new class_2960("thematic", "thematic"),
                                    new class_2960("thematic", "suits/superman"), 0),
                            Icon.of(PatchouliHelper.getGuideBookStack(new class_2960("thematic", "thematic")))));
        }
        // These buttons are registered on every run, whether or not Patchouli is present.
        ThematicItemGroups.registerButton(class_7923.field_44687.method_29113(ARMORS).get(),
                ItemGroupButton.discord(ARMORS, "https://chat.example/invite"));
        ThematicItemGroups.registerButton(class_7923.field_44687.method_29113(ARMORS).get(),
                ItemGroupButton.modrinth(ARMORS, "https://mods.example/mod/example-mod"));
        ThematicItemGroups.registerButton(class_7923.field_44687.method_29113(ARMORS).get(),
                ItemGroupButton.curseforge(ARMORS, "https://addons.example/mod/example-mod"));

        // The ids run a1, a2, a4, a3, a5, and this is not the order of registration.
        class_2378.method_10230(class_7923.field_44687, new class_2960("thematic", "a2thematic"), ALTS);
        class_2378.method_10230(class_7923.field_44687, new class_2960("thematic", "a4thematic"), INGREDIENTS);
        class_2378.method_10230(class_7923.field_44687, new class_2960("thematic", "a3thematic"), GADGETS);
        // BLOCKS is not declared in this file.
        class_2378.method_10230(class_7923.field_44687, new class_2960("thematic", "a5thematic"), BLOCKS);

        // These listeners append Thematic items to existing creative tabs. Each registration adds
        // the items again, so init() must run only once.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41063).register((itemGroup) -> {
            itemGroup.method_45420(new class_1799(ThematicBlockItems.POWER_DAMPENER.method_7711()));
        });
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40205).register((itemGroup) -> {
            itemGroup.method_45420(new class_1799(ThematicMiscItems.SENTINEL_SPAWN_EGG));
            itemGroup.method_45420(new class_1799(ThematicMiscItems.CRIMINAL_SPAWN_EGG));
            itemGroup.method_45420(new class_1799(ThematicMiscItems.SHOTGUN_CRIMINAL_SPAWN_EGG));
            itemGroup.method_45420(new class_1799(ThematicMiscItems.SNIPER_CRIMINAL_SPAWN_EGG));
            itemGroup.method_45420(new class_1799(ThematicMiscItems.PISTOL_CRIMINAL_SPAWN_EGG));
            itemGroup.method_45420(new class_1799(ThematicMiscItems.SMG_CRIMINAL_SPAWN_EGG));
            itemGroup.method_45420(new class_1799(ThematicMiscItems.RIFLE_CRIMINAL_SPAWN_EGG));
            itemGroup.method_45420(new class_1799(ThematicMiscItems.AUTO_RIFLE_CRIMINAL_SPAWN_EGG));
            itemGroup.method_45420(new class_1799(ThematicMiscItems.ROCKET_LAUNCHER_CRIMINAL_SPAWN_EGG));
            itemGroup.method_45420(new class_1799(ThematicMiscItems.GRENADE_LAUNCHER_CRIMINAL_SPAWN_EGG));
            itemGroup.method_45420(new class_1799(ThematicMiscItems.LMG_CRIMINAL_SPAWN_EGG));
            itemGroup.method_45420(new class_1799(ThematicMiscItems.KNIFE_CRIMINAL_SPAWN_EGG));
            itemGroup.method_45420(new class_1799(ThematicMiscItems.CROWBAR_CRIMINAL_SPAWN_EGG));
            itemGroup.method_45420(new class_1799(ThematicMiscItems.MOLOTOV_CRIMINAL_SPAWN_EGG));
            itemGroup.method_45420(new class_1799(ThematicMiscItems.GRENADE_CRIMINAL_SPAWN_EGG));

            itemGroup.method_45420(new class_1799(ThematicMiscItems.HYDRA_SOLDIER_SPAWN_EGG));
            itemGroup.method_45420(new class_1799(ThematicMiscItems.HYDRA_SNIPER_SPAWN_EGG));
            itemGroup.method_45420(new class_1799(ThematicMiscItems.HYDRA_PISTOL_SPAWN_EGG));
            itemGroup.method_45420(new class_1799(ThematicMiscItems.HYDRA_SMG_SPAWN_EGG));
            itemGroup.method_45420(new class_1799(ThematicMiscItems.HYDRA_RIFLE_SPAWN_EGG));
            itemGroup.method_45420(new class_1799(ThematicMiscItems.HYDRA_AUTO_RIFLE_SPAWN_EGG));
            itemGroup.method_45420(new class_1799(ThematicMiscItems.HYDRA_ROCKET_LAUNCHER_SPAWN_EGG));
            itemGroup.method_45420(new class_1799(ThematicMiscItems.HYDRA_GRENADE_LAUNCHER_SPAWN_EGG));
            itemGroup.method_45420(new class_1799(ThematicMiscItems.HYDRA_LMG_SPAWN_EGG));
            itemGroup.method_45420(new class_1799(ThematicMiscItems.HYDRA_SHOTGUN_SPAWN_EGG));

            itemGroup.method_45420(new class_1799(ThematicMiscItems.MANHUNTER_SPAWN_EGG));

            itemGroup.method_45420(new class_1799(ThematicMiscItems.ARKILLO_SPAWN_EGG));
            itemGroup.method_45420(new class_1799(ThematicMiscItems.OLD_MAN_FLASH_SPAWN_EGG));
            itemGroup.method_45420(new class_1799(ThematicMiscItems.SCIENTIST_ENTITY_SPAWN_EGG));
            // The wave spawner is a block item and is added through its item form.
            itemGroup.method_45420(new class_1799(ThematicBlockItems.WAVE_SPAWNER.method_7711()));
        });

        // Add Industrial Blocks to Functional Blocks tab
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40197).register((itemGroup) -> {
            itemGroup.method_45420(new class_1799(ThematicBlockItems.ALLOY_SMELTER.method_7711()));
            itemGroup.method_45420(new class_1799(ThematicBlockItems.PLATE_PRESS.method_7711()));
            itemGroup.method_45420(new class_1799(ThematicBlockItems.CENTRIFUGE.method_7711()));
        });
    }
}
