/*
 * Client-only initialization, run by Fabric after the common Thematic.onInitialize. It sets up
 * screens, then the client collections, fluids, render layers, keybinds, abilities, networking and
 * block colors. It also registers Patchouli page types and a reload listener for player
 * animations, and attaches renderers. Two callbacks keep running afterwards: the reload listener
 * on each resource reload, and an end-of-tick listener that advances FlightPoseTracker and feeds
 * the current light level to ShaderManager.daredevilVisionShader.
 */
package bond.thematic.mod;

import bond.thematic.api.ability.effect.client.FreezeEffect;
import bond.thematic.api.compat.serverside.ForeignRegistryStub;
import bond.thematic.api.event.ClientHandler;
import bond.thematic.api.flight.FlightPoseTracker;
import bond.thematic.api.minecraftApi.AnimationTestCommands;
import bond.thematic.api.minecraftApi.PlayerAnimationRegistry;
import bond.thematic.api.network.ThematicNetwork;
import bond.thematic.api.network.ThematicVersionHandshake;
import bond.thematic.api.patchouli.AbilityAnimationApiPage;
import bond.thematic.api.patchouli.AbilityDataPage;
import bond.thematic.api.patchouli.AbilityItemsPage;
import bond.thematic.api.patchouli.AbilityKeybindsPage;
import bond.thematic.api.patchouli.AbilityVisualPage;
import bond.thematic.api.patchouli.AlloySmelterRecipePage;
import bond.thematic.api.patchouli.PassiveDescriptionPage;
import bond.thematic.api.patchouli.SuitAbilityPage;
import bond.thematic.api.patchouli.SuitRecipePage;
import bond.thematic.api.patchouli.SuitStatsPage;
import bond.thematic.api.registries.armors.Collection;
import bond.thematic.api.registries.armors.effect.AbilityEffectRegistry;
import bond.thematic.api.registries.block.BlockRegistry;
import bond.thematic.api.registries.block.ThematicBlockColorProvider;
import bond.thematic.api.registries.item.client.BatnocularsRenderer;
import bond.thematic.api.registries.keybind.ThematicKeybinds;
import bond.thematic.api.registries.particle.ThematicParticleTypes;
import bond.thematic.api.rendering.ShaderManager;
import bond.thematic.mod.abilities.AbilityRegistry;
import bond.thematic.mod.abilities.client.ThematicAbilitiesClient;
import bond.thematic.mod.arrows.client.ClientArrows;
import bond.thematic.mod.block.entity.ThematicBlockRenderers;
import bond.thematic.mod.block.item.ThematicBlockItemRenderLayers;
import bond.thematic.mod.entity.ThematicClientEntities;
import bond.thematic.mod.group.ItemGroupRegistry;
import bond.thematic.mod.item.ThematicMiscItems;
import bond.thematic.mod.registries.block.ThematicFluids;
import bond.thematic.mod.registries.block.client.FluidRegistryClient;
import bond.thematic.mod.screen.CosmeticWheelOverlay;
import bond.thematic.mod.screen.ThematicScreens;
import bond.thematic.mod.util.HotReloadEngine;

import java.util.ArrayList;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.BuiltinItemRendererRegistry;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.fabricmc.fabric.api.resource.SimpleSynchronousResourceReloadListener;
import net.minecraft.class_2960;
import net.minecraft.class_3264;
import net.minecraft.class_3300;

import vazkii.patchouli.client.book.ClientBookRegistry;

@Environment(EnvType.CLIENT)
public class ThematicClient implements ClientModInitializer {

    /**
     * Separate from Thematic's list: a collection only gets initClient here if it was passed to
     * addClientCollection before onInitializeClient runs.
     */
    private static final ArrayList<Collection> collections = new ArrayList<>();
    public static void addClientCollection(Collection collection) {
        collections.add(collection);
    }
    /**
     * Returns the live list, not a copy.
     */
    public static ArrayList<Collection> getCollections() {
        return collections;
    }

    // Клавиши управления клиентской части
    public final ThematicKeybinds keybinds = new ThematicKeybinds();

    @Override
    public void onInitializeClient() {
        ThematicScreens.init();
        // Collections are initialized right after screens and before fluids, keybinds and
        // abilities.
        for (Collection collection : collections) {collection.initClient();}
        // This debug output goes to standard output through System.out, not Thematic.LOGGER, on
        // every client start.
        System.out.println("[Thematic Debug] STILL: " + ThematicFluids.STILL);
        System.out.println("[Thematic Debug] FLOWING: " + ThematicFluids.FLOWING);
        System.out.println("[Thematic Debug] OOZE_BLOCK: " + BlockRegistry.OOZE_BLOCK);
        FluidRegistryClient.init();
        ThematicBlockItemRenderLayers.init();
        // init runs before initClient on the same stub.
        ForeignRegistryStub.init();
        ForeignRegistryStub.initClient();
        // Client half of the version handshake, paired with initServer in Thematic.
        ThematicVersionHandshake.initClient();

        // Регистрация клавиш управления
        keybinds.init();
        CosmeticWheelOverlay.register();
        // Thematic.onInitialize has already called AbilityEffectRegistry.init on a client, so this
        // is a second call, and that method has to cope with running twice.
        AbilityEffectRegistry.init();

        // Client-side ability registration and keybinds.
        AbilityRegistry.initClient();
        ThematicAbilitiesClient.init();

        ClientHandler.register();

        // Частицы и сетевые компоненты
        ThematicParticleTypes.initClient();
        // Pairs with ThematicNetwork.initServer in Thematic.
        ThematicNetwork.initClient();
        ThematicBlockColorProvider.init();

        // The "recipe" page type maps to SuitRecipePage; the other page types are added further
        // down.
        ClientBookRegistry.INSTANCE.pageTypes.put(class_2960.method_43902(Constants.MOD_ID, "recipe"), SuitRecipePage.class);

        // Registers a synchronous reload listener under the id thematic:animation. On each reload,
        // method_14491 hands the resource manager and Thematic.LOGGER to
        // PlayerAnimationRegistry.resourceLoaderCallback.
        ResourceManagerHelper.get(class_3264.field_14188)
                .registerReloadListener(new SimpleSynchronousResourceReloadListener() {
                    @Override
                    public class_2960 getFabricId() {
                        return new class_2960(Constants.MOD_ID, "animation");
                    }

                    @Override
                    public void method_14491(class_3300 manager) {
                        PlayerAnimationRegistry.resourceLoaderCallback(manager, Thematic.LOGGER);
                    }
                });
        AnimationTestCommands.registerDevOnly(Constants.MOD_ID);


        // Патчоулийские книги
        ClientBookRegistry.INSTANCE.pageTypes.put(
                class_2960.method_43902(Constants.MOD_ID, "alloy_smelting"),
                AlloySmelterRecipePage.class
        );
        ClientBookRegistry.INSTANCE.pageTypes.put(
                class_2960.method_43902(Constants.MOD_ID, "stats"),
                SuitStatsPage.class
        );
        ClientBookRegistry.INSTANCE.pageTypes.put(
                class_2960.method_43902(Constants.MOD_ID, "abilities"),
                SuitAbilityPage.class
        );
        ClientBookRegistry.INSTANCE.pageTypes.put(
                class_2960.method_43902(Constants.MOD_ID, "ability_data"),
                AbilityDataPage.class
        );
        ClientBookRegistry.INSTANCE.pageTypes.put(
                class_2960.method_43902(Constants.MOD_ID, "ability_keybinds"),
                AbilityKeybindsPage.class
        );
        ClientBookRegistry.INSTANCE.pageTypes.put(
                class_2960.method_43902(Constants.MOD_ID, "ability_animation_api"),
                AbilityAnimationApiPage.class
        );
        ClientBookRegistry.INSTANCE.pageTypes.put(
                class_2960.method_43902(Constants.MOD_ID, "ability_visual"),
                AbilityVisualPage.class
        );
        ClientBookRegistry.INSTANCE.pageTypes.put(
                class_2960.method_43902(Constants.MOD_ID, "ability_items"),
                AbilityItemsPage.class
        );
        // Description page for passive suits.
        ClientBookRegistry.INSTANCE.pageTypes.put(
                class_2960.method_43902(Constants.MOD_ID, "passive_description"),
                PassiveDescriptionPage.class
        );
        // Same SuitAbilityPage, also reachable under the "suit_ability_page" type id.
        ClientBookRegistry.INSTANCE.pageTypes.put(
                class_2960.method_43902(Constants.MOD_ID, "suit_ability_page"),
                SuitAbilityPage.class
        );
        // Arrow setup, block entity renderers and client entity setup run after every Patchouli
        // page type is registered.
        ClientArrows.init();

        ThematicBlockRenderers.init();
        ThematicClientEntities.init();

        // The lambda builds a new BatnocularsRenderer on every render call and forwards all six
        // arguments unchanged to its method_3166.
        BuiltinItemRendererRegistry.INSTANCE.register(ThematicMiscItems.BATNOCULARS, (stack, mode, matrices, vertexConsumers, light, overlay) -> new BatnocularsRenderer().method_3166(stack, mode, matrices, vertexConsumers, light, overlay));

        FreezeEffect.registerEvents();

        // FlightPoseTracker advances every client tick.
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Called every tick with client.field_1724 even when it is null; only the shader
            // update below is guarded.
            FlightPoseTracker.tick(client.field_1724);

            // Update DaredevilVisionShader with current ambient light level
            if (client.field_1724 != null && client.field_1687 != null) {
                if (ShaderManager.daredevilVisionShader != null) {
                    int light = client.field_1687.method_22339(client.field_1724.method_24515());
                    // The float divisor avoids integer division. A reading of 7 gives 7 / 15.0 ≈
                    // 0.467 and 15 gives 1.0, where integer division would give 0 for anything
                    // under 15.
                    float lightFactor = light / 15.0F; // Normalize to 0-1
                    // Set again on every tick the guards pass, so the uniform follows changes in
                    // light as the position changes.
                    ShaderManager.daredevilVisionShader.setUniformValue("LightLevel", lightFactor);
                }
            }
        });

        // Внешний watcher для hot-reload.
        HotReloadEngine.startWatcher();

        // Item group category mappings.
        bond.thematic.mod.group.ItemGroupRegistry.init();
    }
}
