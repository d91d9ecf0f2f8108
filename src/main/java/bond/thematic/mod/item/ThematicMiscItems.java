/*
 * Builds the mod's spawn eggs and a few items limited to one per stack as static singletons, then
 * registers each under the "thematic" namespace when init() runs. Every item is built once, during
 * class initialization, and the eggs read their entity type from ThematicEntities at that moment.
 * So those ThematicEntities fields must already hold their values when this class is first
 * touched. init() passes each instance, with a path string, to ItemRegistry.registerItem. The
 * path, not the field name, sets the registered id.
 */
package bond.thematic.mod.item;

import bond.thematic.api.registries.item.ItemRegistry;
import bond.thematic.mod.entity.ThematicEntities;
import bond.thematic.mod.item.weapons.PropItem;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_1792;
import net.minecraft.class_1826;
import net.minecraft.class_2960;

public class ThematicMiscItems {
    /**
     * Each class_1826 entry takes an entity type from ThematicEntities, two hex int arguments and
     * default FabricItemSettings with no stack limit set. The entity type is copied into the item
     * here, once, so a later change to the ThematicEntities field does not reach the egg.
     */
    public static final class_1792 SENTINEL_SPAWN_EGG = new class_1826(ThematicEntities.SENTINEL_ENTITY_TYPE, 0x470a22, 0x261242, new FabricItemSettings());
    public static final class_1792 SCIENTIST_ENTITY_SPAWN_EGG = new class_1826(ThematicEntities.SCIENTIST_ENTITY_ENTITY_TYPE, 0xfaf9f6, 0xf0e68c, new FabricItemSettings());
    public static final class_1792 MANHUNTER_SPAWN_EGG = new class_1826(ThematicEntities.MANHUNTER_ENTITY_TYPE, 0x3f0d07, 0x525262, new FabricItemSettings());
    public static final class_1792 ARKILLO_SPAWN_EGG = new class_1826(ThematicEntities.ARKILLO_ENTITY_TYPE, 0xffff00, 0x000000, new FabricItemSettings());
    /**
     * The field is named OLD_MAN_FLASH but takes OLD_FLASH_ENTITY_TYPE; init() registers it under
     * the path "old_man_flash_spawn_egg".
     */
    public static final class_1792 OLD_MAN_FLASH_SPAWN_EGG = new class_1826(ThematicEntities.OLD_FLASH_ENTITY_TYPE, 0xff0000, 0xffd700, new FabricItemSettings());
    /**
     * The criminal eggs, from here through GRENADE_CRIMINAL_SPAWN_EGG, all pass 0xcfcfcf as the
     * first hex argument and vary only the second. Plain CRIMINAL passes 0xcfcfcf for both, so
     * only that second value sets it apart from its variants.
     */
    public static final class_1792 CRIMINAL_SPAWN_EGG = new class_1826(ThematicEntities.CRIMINAL_ENTITY_TYPE, 0xcfcfcf, 0xcfcfcf, new FabricItemSettings());
    public static final class_1792 SHOTGUN_CRIMINAL_SPAWN_EGG = new class_1826(ThematicEntities.SHOTGUN_CRIMINAL_ENTITY_TYPE, 0xcfcfcf, 0x8B0000, new FabricItemSettings());
    public static final class_1792 HYDRA_SOLDIER_SPAWN_EGG = new class_1826(ThematicEntities.HYDRA_SOLDIER_ENTITY_TYPE, 0x2596BE, 0xCFCFCF, new FabricItemSettings());
    public static final class_1792 SNIPER_CRIMINAL_SPAWN_EGG = new class_1826(ThematicEntities.SNIPER_CRIMINAL_ENTITY_TYPE, 0xcfcfcf, 0x335533, new FabricItemSettings());
    public static final class_1792 PISTOL_CRIMINAL_SPAWN_EGG = new class_1826(ThematicEntities.PISTOL_CRIMINAL_ENTITY_TYPE, 0xcfcfcf, 0x708090, new FabricItemSettings());
    public static final class_1792 SMG_CRIMINAL_SPAWN_EGG = new class_1826(ThematicEntities.SMG_CRIMINAL_ENTITY_TYPE, 0xcfcfcf, 0x444444, new FabricItemSettings());
    public static final class_1792 RIFLE_CRIMINAL_SPAWN_EGG = new class_1826(ThematicEntities.RIFLE_CRIMINAL_ENTITY_TYPE, 0xcfcfcf, 0x2F4F4F, new FabricItemSettings());
    public static final class_1792 AUTO_RIFLE_CRIMINAL_SPAWN_EGG = new class_1826(ThematicEntities.AUTO_RIFLE_CRIMINAL_ENTITY_TYPE, 0xcfcfcf, 0x556B2F, new FabricItemSettings());
    public static final class_1792 ROCKET_LAUNCHER_CRIMINAL_SPAWN_EGG = new class_1826(ThematicEntities.ROCKET_LAUNCHER_CRIMINAL_ENTITY_TYPE, 0xcfcfcf, 0xFF4500, new FabricItemSettings());
    /**
     * This line and GRENADE_CRIMINAL_SPAWN_EGG pass the same pair, 0xcfcfcf and 0xffd700, so the
     * two items differ only in their entity type.
     */
    public static final class_1792 GRENADE_LAUNCHER_CRIMINAL_SPAWN_EGG = new class_1826(ThematicEntities.GRENADE_LAUNCHER_CRIMINAL_ENTITY_TYPE, 0xcfcfcf, 0xffd700, new FabricItemSettings());
    public static final class_1792 LMG_CRIMINAL_SPAWN_EGG = new class_1826(ThematicEntities.LMG_CRIMINAL_ENTITY_TYPE, 0xcfcfcf, 0x483D8B, new FabricItemSettings());
    public static final class_1792 KNIFE_CRIMINAL_SPAWN_EGG = new class_1826(ThematicEntities.KNIFE_CRIMINAL_ENTITY_TYPE, 0xcfcfcf, 0xff6347, new FabricItemSettings());
    public static final class_1792 CROWBAR_CRIMINAL_SPAWN_EGG = new class_1826(ThematicEntities.CROWBAR_CRIMINAL_ENTITY_TYPE, 0xcfcfcf, 0xff8c00, new FabricItemSettings());
    public static final class_1792 MOLOTOV_CRIMINAL_SPAWN_EGG = new class_1826(ThematicEntities.MOLOTOV_CRIMINAL_ENTITY_TYPE, 0xcfcfcf, 0xff4500, new FabricItemSettings());
    public static final class_1792 GRENADE_CRIMINAL_SPAWN_EGG = new class_1826(ThematicEntities.GRENADE_CRIMINAL_ENTITY_TYPE, 0xcfcfcf, 0xffd700, new FabricItemSettings());
    /**
     * The Hydra weapon variants share 0x1B4D3E as the first argument and reuse the second argument
     * of the matching criminal egg. For example, HYDRA_SNIPER and SNIPER_CRIMINAL both pass
     * 0x335533, so only the first value differs within such a pair. HYDRA_SOLDIER_SPAWN_EGG,
     * above, follows neither pattern.
     */
    public static final class_1792 HYDRA_SNIPER_SPAWN_EGG = new class_1826(ThematicEntities.HYDRA_SNIPER_ENTITY_TYPE, 0x1B4D3E, 0x335533, new FabricItemSettings());
    public static final class_1792 HYDRA_PISTOL_SPAWN_EGG = new class_1826(ThematicEntities.HYDRA_PISTOL_ENTITY_TYPE, 0x1B4D3E, 0x708090, new FabricItemSettings());
    public static final class_1792 HYDRA_SMG_SPAWN_EGG = new class_1826(ThematicEntities.HYDRA_SMG_ENTITY_TYPE, 0x1B4D3E, 0x444444, new FabricItemSettings());
    public static final class_1792 HYDRA_RIFLE_SPAWN_EGG = new class_1826(ThematicEntities.HYDRA_RIFLE_ENTITY_TYPE, 0x1B4D3E, 0x2F4F4F, new FabricItemSettings());
    public static final class_1792 HYDRA_AUTO_RIFLE_SPAWN_EGG = new class_1826(ThematicEntities.HYDRA_AUTO_RIFLE_ENTITY_TYPE, 0x1B4D3E, 0x556B2F, new FabricItemSettings());
    public static final class_1792 HYDRA_ROCKET_LAUNCHER_SPAWN_EGG = new class_1826(ThematicEntities.HYDRA_ROCKET_LAUNCHER_ENTITY_TYPE, 0x1B4D3E, 0xFF4500, new FabricItemSettings());
    public static final class_1792 HYDRA_GRENADE_LAUNCHER_SPAWN_EGG = new class_1826(ThematicEntities.HYDRA_GRENADE_LAUNCHER_ENTITY_TYPE, 0x1B4D3E, 0xffd700, new FabricItemSettings());
    public static final class_1792 HYDRA_LMG_SPAWN_EGG = new class_1826(ThematicEntities.HYDRA_LMG_ENTITY_TYPE, 0x1B4D3E, 0x483D8B, new FabricItemSettings());
    public static final class_1792 HYDRA_SHOTGUN_SPAWN_EGG = new class_1826(ThematicEntities.HYDRA_SHOTGUN_ENTITY_TYPE, 0x1B4D3E, 0x8B0000, new FabricItemSettings());
    /**
     * maxCount(1) caps a stack of this item at one. ICE_BALL, WATER_SHARD and COMMS_DEVICE below
     * use the same cap, while every spawn egg above keeps the default settings.
     */
    public static final class_1792 BATNOCULARS = new Batnoculars(new FabricItemSettings().maxCount(1));

    /**
     * Built directly from class_1792 rather than a subclass, so this item and WATER_SHARD get no
     * behavior beyond that type's own.
     */
    public static final class_1792 ICE_BALL = new class_1792(new FabricItemSettings().maxCount(1));

    public static final class_1792 WATER_SHARD = new class_1792(new FabricItemSettings().maxCount(1));
    /**
     * The "comms_device" string given to PropItem is the same text as the path this item is
     * registered under in init(), so renaming one leaves the two out of step.
     */
    public static final class_1792 COMMS_DEVICE = new PropItem(new FabricItemSettings().maxCount(1), "comms_device");
    /**
     * CigaretteItem is built with no arguments here, so its stack size and other settings come
     * from inside that class rather than from this file.
     */
    public static final class_1792 CIGARETTE = new CigaretteItem();

    /**
     * Registers each of the thirty-four fields exactly once, with an identifier built from
     * "thematic" and a path string. The call order differs from the declaration order: the
     * scientist egg comes after ARKILLO, and COMMS_DEVICE sits between ICE_BALL and WATER_SHARD. A
     * field that is declared above but has no line here still exists as an object but is never
     * registered. Any new item therefore needs both a field and a call in this method.
     */
    public static void init() {
        ItemRegistry.registerItem(SENTINEL_SPAWN_EGG, class_2960.method_43902("thematic", "sentinel_spawn_egg"));
        ItemRegistry.registerItem(MANHUNTER_SPAWN_EGG, class_2960.method_43902("thematic", "manhunter_spawn_egg"));
        ItemRegistry.registerItem(ARKILLO_SPAWN_EGG, class_2960.method_43902("thematic", "arkillo_spawn_egg"));
        // The field name includes ENTITY, but the registered path is "scientist_spawn_egg",
        // without it.
        ItemRegistry.registerItem(ThematicMiscItems.SCIENTIST_ENTITY_SPAWN_EGG, class_2960.method_43902("thematic", "scientist_spawn_egg"));
        ItemRegistry.registerItem(OLD_MAN_FLASH_SPAWN_EGG, class_2960.method_43902("thematic", "old_man_flash_spawn_egg"));
        ItemRegistry.registerItem(CRIMINAL_SPAWN_EGG, class_2960.method_43902("thematic", "criminal_spawn_egg"));
        ItemRegistry.registerItem(SHOTGUN_CRIMINAL_SPAWN_EGG, class_2960.method_43902("thematic", "shotgun_criminal_spawn_egg"));
        ItemRegistry.registerItem(HYDRA_SOLDIER_SPAWN_EGG, class_2960.method_43902("thematic", "hydra_soldier_spawn_egg"));
        ItemRegistry.registerItem(SNIPER_CRIMINAL_SPAWN_EGG, class_2960.method_43902("thematic", "sniper_criminal_spawn_egg"));
        ItemRegistry.registerItem(PISTOL_CRIMINAL_SPAWN_EGG, class_2960.method_43902("thematic", "pistol_criminal_spawn_egg"));
        ItemRegistry.registerItem(SMG_CRIMINAL_SPAWN_EGG, class_2960.method_43902("thematic", "smg_criminal_spawn_egg"));
        ItemRegistry.registerItem(RIFLE_CRIMINAL_SPAWN_EGG, class_2960.method_43902("thematic", "rifle_criminal_spawn_egg"));
        ItemRegistry.registerItem(AUTO_RIFLE_CRIMINAL_SPAWN_EGG, class_2960.method_43902("thematic", "auto_rifle_criminal_spawn_egg"));
        ItemRegistry.registerItem(ROCKET_LAUNCHER_CRIMINAL_SPAWN_EGG, class_2960.method_43902("thematic", "rocket_launcher_criminal_spawn_egg"));
        ItemRegistry.registerItem(GRENADE_LAUNCHER_CRIMINAL_SPAWN_EGG, class_2960.method_43902("thematic", "grenade_launcher_criminal_spawn_egg"));
        ItemRegistry.registerItem(LMG_CRIMINAL_SPAWN_EGG, class_2960.method_43902("thematic", "lmg_criminal_spawn_egg"));
        ItemRegistry.registerItem(KNIFE_CRIMINAL_SPAWN_EGG, class_2960.method_43902("thematic", "knife_criminal_spawn_egg"));
        ItemRegistry.registerItem(CROWBAR_CRIMINAL_SPAWN_EGG, class_2960.method_43902("thematic", "crowbar_criminal_spawn_egg"));
        ItemRegistry.registerItem(MOLOTOV_CRIMINAL_SPAWN_EGG, class_2960.method_43902("thematic", "molotov_criminal_spawn_egg"));
        ItemRegistry.registerItem(GRENADE_CRIMINAL_SPAWN_EGG, class_2960.method_43902("thematic", "grenade_criminal_spawn_egg"));
        ItemRegistry.registerItem(HYDRA_SNIPER_SPAWN_EGG, class_2960.method_43902("thematic", "hydra_sniper_spawn_egg"));
        ItemRegistry.registerItem(HYDRA_PISTOL_SPAWN_EGG, class_2960.method_43902("thematic", "hydra_pistol_spawn_egg"));
        ItemRegistry.registerItem(HYDRA_SMG_SPAWN_EGG, class_2960.method_43902("thematic", "hydra_smg_spawn_egg"));
        ItemRegistry.registerItem(HYDRA_RIFLE_SPAWN_EGG, class_2960.method_43902("thematic", "hydra_rifle_spawn_egg"));
        ItemRegistry.registerItem(HYDRA_AUTO_RIFLE_SPAWN_EGG, class_2960.method_43902("thematic", "hydra_auto_rifle_spawn_egg"));
        ItemRegistry.registerItem(HYDRA_ROCKET_LAUNCHER_SPAWN_EGG, class_2960.method_43902("thematic", "hydra_rocket_launcher_spawn_egg"));
        ItemRegistry.registerItem(HYDRA_GRENADE_LAUNCHER_SPAWN_EGG, class_2960.method_43902("thematic", "hydra_grenade_launcher_spawn_egg"));
        ItemRegistry.registerItem(HYDRA_LMG_SPAWN_EGG, class_2960.method_43902("thematic", "hydra_lmg_spawn_egg"));
        ItemRegistry.registerItem(HYDRA_SHOTGUN_SPAWN_EGG, class_2960.method_43902("thematic", "hydra_shotgun_spawn_egg"));
        ItemRegistry.registerItem(ThematicMiscItems.BATNOCULARS, class_2960.method_43902("thematic", "batnoculars"));
        ItemRegistry.registerItem(ThematicMiscItems.ICE_BALL, class_2960.method_43902("thematic", "ice_ball"));
        ItemRegistry.registerItem(COMMS_DEVICE, class_2960.method_43902("thematic", "comms_device"));
        ItemRegistry.registerItem(ThematicMiscItems.WATER_SHARD, class_2960.method_43902("thematic", "water_shard"));
        // CIGARETTE is registered as "cig" rather than under its field name, so anything keyed by
        // this item's id has to use "cig".
        ItemRegistry.registerItem(ThematicMiscItems.CIGARETTE, class_2960.method_43902("thematic", "cig"));
    }
}
