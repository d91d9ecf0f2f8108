/*
 * Common entry point that Fabric runs on both client and server. onInitialize first sets the
 * ThematicSystem opener and GeckoLib, then runs recipe, rule, ability and attribute setup, lets
 * every thematic_addon entrypoint initialize, and calls initServer on each collection gathered so
 * far. It then registers items, blocks, entities, armor, networking, commands, world content and
 * sounds in a fixed order, tries the optional Plan hook by reflection, and ends with
 * Collections.onInitialize. Static state (the collection list, config and random source) is shared
 * with the rest of the mod through static accessors.
 */
package bond.thematic.mod;

import bond.thematic.api.ThematicAddon;
import bond.thematic.api.config.ThematicConfig;
import bond.thematic.api.event.ServerHandler;
import bond.thematic.api.event.VillagerConversionHandler;
import bond.thematic.api.network.ThematicNetwork;
import bond.thematic.api.network.ThematicVersionHandshake;
import bond.thematic.api.registries.armors.Collection;
import bond.thematic.api.registries.armors.PackManager;
import bond.thematic.api.registries.armors.armor.ArmorRegistry;
import bond.thematic.api.registries.armors.attribute.AttributeRegistry;
import bond.thematic.api.registries.armors.effect.AbilityEffectRegistry;
import bond.thematic.api.registries.armors.stat.StatRegistry;
import bond.thematic.api.registries.block.BlockRegistry;
import bond.thematic.api.registries.block.FlammableBlockRegistry;
import bond.thematic.api.registries.block.ThematicTransformableBlocks;
import bond.thematic.api.registries.command.CommandRegistry;
import bond.thematic.api.registries.data.ability.AbilityDefaultsManager;
import bond.thematic.api.registries.data.analytics.AnalyticsEventHandler;
import bond.thematic.api.registries.data.projectile.ProjectileDefaultsManager;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.registries.entity.EntityRegistry;
import bond.thematic.api.registries.item.ItemRegistry;
import bond.thematic.api.registries.particle.ThematicParticleTypes;
import bond.thematic.api.registries.recipe.AlloySmelterRecipe;
import bond.thematic.api.registries.recipe.CentrifugeRecipe;
import bond.thematic.api.registries.recipe.PlatePressRecipe;
import bond.thematic.api.registries.recipe.SuitRecipe;
import bond.thematic.api.registries.recipe.ThematicRecipes;
import bond.thematic.api.registries.sound.ThematicSoundRegistry;
import bond.thematic.api.util.ThematicSystem;
import bond.thematic.mod.abilities.AbilityRegistry;
import bond.thematic.mod.abilities.vehicle.VehicleAbilities;
import bond.thematic.mod.arrows.ThematicArrows;
import bond.thematic.mod.block.ComicCovers;
import bond.thematic.mod.block.decoration.DecorationBlocks;
import bond.thematic.mod.block.entity.ThematicBlockEntities;
import bond.thematic.mod.block.item.ThematicBlockItems;
import bond.thematic.mod.collections.Collections;
import bond.thematic.mod.dimension.ThematicDimensions;
import bond.thematic.mod.entity.ThematicEntities;
import bond.thematic.mod.gadgets.ThematicGadgets;
import bond.thematic.mod.impl.SystemOpenerImpl;
import bond.thematic.mod.item.BondItemHandlers;
import bond.thematic.mod.item.ConstructItems;
import bond.thematic.mod.item.SuitIngredients;
import bond.thematic.mod.item.SuitItems;
import bond.thematic.mod.item.ThematicMiscItems;
import bond.thematic.mod.item.ThematicServerItems;
import bond.thematic.mod.registries.block.ThematicFluids;
import bond.thematic.mod.screen.handler.ThematicHandlers;
import bond.thematic.mod.world.ThematicGameRules;
import bond.thematic.mod.world.VillageStructures;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_3956;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import software.bernie.geckolib.GeckoLib;

public class Thematic  implements ModInitializer {

    public static final Logger LOGGER = LoggerFactory.getLogger("thematic");
    /**
     * Recipe-type handles, each typed by its recipe class, created when this class loads and so
     * available before onInitialize runs.
     */
    public static final class_3956<SuitRecipe> SUIT_BENCH = class_3956.method_17726("thematic:suit_bench");

    public static final class_3956<AlloySmelterRecipe> ALLOY_SMELTING = class_3956.method_17726("thematic:alloy_smelting");

    public static final class_3956<PlatePressRecipe> PLATE_PRESSING = class_3956.method_17726("thematic:plate_press");
    public static final class_3956<CentrifugeRecipe> CENTRIFUGING = class_3956.method_17726("thematic:centrifuging");

    /**
     * Filled by addCollection and walked once in onInitialize. There is no duplicate check, so a
     * collection added twice gets initServer twice, and one added after that loop is never
     * initialized here.
     */
    private static final ArrayList<Collection> collections = new ArrayList<>();

    public static void addCollection(Collection collection) {
        collections.add(collection);
    }

    /**
     * Each check asks FabricLoader on every call whether a mod with that id is loaded; nothing is
     * cached.
     */
    public static boolean hasLeukocyte(){
        return FabricLoader.getInstance().isModLoaded("leukocyte");
    }
    public static boolean hasFlan(){
        return FabricLoader.getInstance().isModLoaded("flan");
    }
    public static boolean hasPointBlank(){
        return FabricLoader.getInstance().isModLoaded("pointblank");
    }
    public static boolean hasEasyNpc() {
        return FabricLoader.getInstance().isModLoaded("easy_npc");
    }
    public static boolean hasTomsStorage() {
        return FabricLoader.getInstance().isModLoaded("toms_storage");
    }
    public static boolean hasConstructionWand() {
        return FabricLoader.getInstance().isModLoaded("constructionwand");
    }

    public static boolean hasMmmMmmMmmMmm() {
        return FabricLoader.getInstance().isModLoaded("dummmmmmy");
    }


    /**
     * Static fields run in declaration order on first use of the class, so the config is already
     * loaded before onInitialize and before anything reads Thematic.config.
     */
    public static ThematicConfig config = ThematicConfig.load();
    public static Random random = new Random();
    /**
     * Starts false and nothing in this class sets it.
     */
    public static boolean joiningOfficialServer = false;
    /**
     * Returns the shared public random field, so reassigning that field changes what every caller
     * gets.
     */
    public static Random random(){return random;}

    /**
     * Returns the live list, not a copy; changes made through it affect the list onInitialize
     * iterates.
     */
    public static List<Collection> getCollections() {
        return collections;
    }

    @Override
    public void onInitialize() {
        // Provide the system opener implementation for ThematicSystem.
        ThematicSystem.setOpener(new SystemOpenerImpl());

        // GeckoLib is initialized before any of the recipe, item, block or entity setup below.
        GeckoLib.initialize();

        ThematicRecipes.init();
        ThematicGameRules.init();
        // Abilities are registered here (server side); HUD/keybinds on client in ThematicAbilitiesClient.
        AbilityRegistry.initServer();
        VehicleAbilities.init();
        AttributeRegistry.init();
        // Addon entrypoint for compat mods.
        FabricLoader.getInstance().getEntrypointContainers("thematic_addon", ThematicAddon.class)
                .forEach(entrypoint -> entrypoint.getEntrypoint().onInitialize());
        // Runs after the addon entrypoints, so collections that an addon's onInitialize adds
        // through addCollection are included. This loop also comes before the item, block and
        // armor registries further down.
        for (Collection collection : collections) {
            collection.initServer();
        }
        ThematicHandlers.init();
        AbilityEffectRegistry.init();
        ThematicFluids.init();
        ThematicBlockEntities.init();
        SuitIngredients.init();
        ThematicMiscItems.init();
        BondItemHandlers.init();
        ItemRegistry.init();
        BlockRegistry.init();
        ThematicBlockItems.init();
        ThematicTransformableBlocks.init();
        FlammableBlockRegistry.init();
        ComicCovers.init();
        EntityRegistry.init();
        StatRegistry.init();
        PackManager.init();
        ArmorRegistry.init();
        SuitItems.init();
        ThematicStatusEffects.init();
        ConstructItems.init();
        ThematicServerItems.init();

        // Server half of the version handshake; ThematicClient calls initClient for the client
        // half.
        ThematicVersionHandshake.initServer();
        // Server-side: применяем дефолты способностей и снарядов после регистрации абилок.
        AbilityDefaultsManager.getInstance().initialize();
        ProjectileDefaultsManager.getInstance().initialize();
        ThematicNetwork.initServer();
        ServerHandler.init();
        AnalyticsEventHandler.init();
        // Optional Plan analytics hook.
        initPlanHook();
        CommandRegistry.init();
        DecorationBlocks.init();
        VillageStructures.init();
        ThematicDimensions.init();
        ThematicEntities.init();
        VillagerConversionHandler.init();
        ThematicArrows.init();
        ThematicGadgets.init();
        ThematicSoundRegistry.init();
        ThematicParticleTypes.initServer();
        // Fishing loot pool injection.
        ThematicFishingLootInjector.register();

        // Runs last, after every registry above and the collection loop.
        Collections.onInitialize();
    }

    /**
     * Initialize the Plan analytics hook if it is present in this build.
     */
    private static void initPlanHook() {
        // Looks the class up by name so the build works with or without it. Because
        // getMethod("init") is called with invoke(null), init must be a public static no-argument
        // method.
        try {
            Class<?> hook = Class.forName("bond.thematic.api.registries.data.analytics.plan.PlanHook");
            hook.getMethod("init").invoke(null);
        } catch (ClassNotFoundException e) {
            // A missing class is expected and is logged only at debug level.
            LOGGER.debug("Plan analytics hook not available in this build.");
        } catch (Exception e) {
            // Any other failure, such as a missing init method or an exception thrown inside it,
            // is logged as an error and startup continues.
            LOGGER.error("Failed to initialize Plan analytics hook", e);
        }
    }

}
