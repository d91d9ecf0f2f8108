/*
 * Keeps static lists of the mod's items by kind and wraps registration into the game's item
 * registry. Weapons and shields are checked for duplicates, appended to their private list and
 * then registered under their own identifier. Gadgets and arrows are only checked and listed, and
 * arrows also get a model file copied in a development client. Lookups by identifier scan these
 * lists, while getItem goes through the game registry. The equips list is filled by
 * ThematicWeaponEquippable's constructor rather than by a method here.
 */
package bond.thematic.api.registries.item;

import bond.thematic.api.registries.armors.arrow.ThematicArrow;
import bond.thematic.api.registries.armors.gadget.ThematicGadget;
import bond.thematic.mod.Thematic;
import bond.thematic.mod.item.LanternRings;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.fabricmc.api.EnvType;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ItemRegistry {

    //------------------------------------
    //Item Arrays
    //------------------------------------
    public static final List<class_1792> ingredients = new CopyOnWriteArrayList<>();
    /**
     * Copy-on-write lists let other threads iterate while registration appends, each iteration
     * seeing a snapshot; equips is appended to only by ThematicWeaponEquippable's constructor.
     */
    public static final List<class_1792> equips = new CopyOnWriteArrayList<>();
    public static final List<ThematicGadget> gadgets = new CopyOnWriteArrayList<>();

    //------------------------------------
    //Private lists
    //------------------------------------
    private static final List<ThematicWeapon> weapons = new CopyOnWriteArrayList<>();
    private static final List<ThematicArrow> arrows = new CopyOnWriteArrayList<>();
    private static final List<ThematicShield> shields = new CopyOnWriteArrayList<>();

    //------------------------------------
    //Item Registry Methods
    //------------------------------------
    public static <I extends class_1792> I registerItem(I item, class_2960 name) {
        // Registers under the full identifier and returns the same instance typed as I, so callers
        // can register and assign in one expression.
        return class_2378.method_10230(class_7923.field_41178, name, item);
    }
    public static <I extends class_1792> I registerItem(I item, String name) {
        // Shorthand that places name in the "thematic" namespace, so "foo" becomes thematic:foo.
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_43902("thematic", name), item);
    }

    public static ThematicIngredient registerIngredient(class_2960 name) {
        // Builds a fresh ThematicIngredient with default settings on every call, so each name gets
        // its own instance.
        return class_2378.method_10230(class_7923.field_41178, name, new ThematicIngredient(new class_1792.class_1793()));
    }
    public static ThematicIngredient registerIngredient(String name) {
        return registerIngredient(class_2960.method_43902("thematic", name));
    }

    public static void init() {
        // The rings are named only by the equip abilities' item strings, so nothing else loads
        // and registers them.
        LanternRings.init();
    }

    public static void registerWeapon(ThematicWeapon weapon) {
        // List.contains compares with equals, and the throw comes before any change, so a rejected
        // weapon is neither listed nor registered.
        if (weapons.contains(weapon)) {
            throw new IllegalArgumentException("Duplicate weapon id tried to register: '" + weapon.method_7848() + "'");
        } else {
            weapons.add(weapon);
            registerItem(weapon, weapon.getIdentifier());
        }
    }

    /**
     * Gadgets are only listed; nothing here puts them into the game registry.
     */
    public static  ThematicGadget registerGadget(ThematicGadget gadget) {
        if (gadgets.contains(gadget)) {
            throw new IllegalArgumentException("Duplicate gadget id tried to register: '" + gadget + "'");
        } else {
            gadgets.add(gadget);
        }
        return gadget;
    }

    /**
     * Same duplicate rule as weapons, but the arrow is listed without being registered as an item
     * here.
     */
    public static ThematicArrow registerArrow(ThematicArrow arrow) {
        if (arrows.contains(arrow)) {
            throw new IllegalArgumentException("Duplicate arrow id tried to register: '" + arrow + "'");
        } else {
            arrows.add(arrow);
        }

        // Add arrow model to the client if the following is met:
        if(FabricLoader.getInstance().isDevelopmentEnvironment() && !FabricLoader.getInstance().getEnvironmentType().equals(EnvType.SERVER)){
            File copy = new File(FabricLoader.getInstance().getGameDir().getParent().toString() + "/src/main/resources/assets/thematic/models/item/arrow.json");
            // The model name is the arrow's toString with "_arrowhead" removed, so an arrow
            // printing as fire_arrowhead gets fire.json.
            File file = new File(FabricLoader.getInstance().getGameDir().getParent().toString() +  "/src/main/resources/assets/thematic/models/item/" + arrow.toString().replaceAll("_arrowhead", "") + ".json");
            try{
                // Existing model files are left untouched, so edited models survive later runs.
                if (!file.exists()){
                    Thematic.LOGGER.debug("DEV ENVIRONMENT DETECTED: Creating new arrow Item for " + arrow);
                    Files.copy(copy.toPath(), file.toPath());
                }
            } catch(IOException e) {
                Thematic.LOGGER.error("Failed to copy arrow model file in dev environment" , e);
            }
        }
        return arrow;
    }

    public static class_1792 getItem(class_2960 identifier) {
        // Looks in the game registry rather than the private lists, so it also finds items
        // registered without these helpers.
        return class_7923.field_41178.method_10223(identifier);
    }

    /**
     * Linear scan comparing identifiers with equals; returns null when no registered weapon
     * matches.
     */
    public static ThematicWeapon getWeapon(class_2960 identifier) {
        for (ThematicWeapon weapon : weapons) {
            if (weapon.getIdentifier().equals(identifier)) {
                return weapon;
            }
        }
        return null;
    }
    /**
     * These getters hand out the backing lists themselves, so changes made through them alter what
     * the registry holds.
     */
    public static List<ThematicWeapon> getWeapons() { return weapons; }
    public static List<ThematicGadget> getGadgets() { return gadgets; }
    public static List<ThematicArrow> getArrows() { return arrows; }


    // Shield Registration
    public static List<ThematicShield> getShields() { return shields; }

    /**
     * Linear scan like getWeapon; null when no shield matches.
     */
    public static ThematicShield getShield(class_2960 identifier) {
        for (ThematicShield shield : shields) {
            if (shield.getIdentifier().equals(identifier)) {
                return shield;
            }
        }
        return null;
    }

    /**
     * Mirrors registerWeapon: a duplicate throws before the shield is listed or registered.
     */
    public static void registerShield(ThematicShield shield) {
        if (shields.contains(shield)) {
            throw new IllegalArgumentException("Duplicate shield id tried to register: '" + shield.method_7848() + "'");
        } else {
            shields.add(shield);
            registerItem(shield, shield.getIdentifier());
        }
    }

}
