/*
 * Registers placeholder items, blocks, block entity types, entities, menus, command argument
 * types, particles and sound events for a fixed list of foreign mods, taking each mod's ids from
 * its manifest. init loads one manifest per entry of MANIFEST_MOD_IDS and hands it to
 * registerManifest. That method skips any id already present and registers a stub for the rest
 * under the manifest's modId namespace. The entity types and menu types it creates are kept in
 * static maps that initClient reads later to attach renderers and chest screens, so on the client
 * initClient has to run after init.
 */
package bond.thematic.api.compat.serverside;

import bond.thematic.api.compat.serverside.client.StubEntityRenderer;
import bond.thematic.api.registries.entity.EntityRegistry;
import bond.thematic.mod.Thematic;

import com.mojang.brigadier.arguments.StringArgumentType;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.fabricmc.fabric.api.particle.v1.FabricParticleTypes;
import net.fabricmc.fabric.api.screenhandler.v1.ScreenHandlerRegistry;
import net.minecraft.class_1277;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1707;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2319;
import net.minecraft.class_2378;
import net.minecraft.class_2400;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_3917;
import net.minecraft.class_3929;
import net.minecraft.class_4048;
import net.minecraft.class_476;
import net.minecraft.class_4970;
import net.minecraft.class_7923;

/**
 * Registers placeholder artifacts under foreign mod namespaces, driven by the
 * per-mod manifests read through {@link ForeignModManifest}. Ids that are
 * already registered are left alone.
 *
 * <p>Placeholders:
 * <ul>
 *   <li>{@link StubItem} for items.</li>
 *   <li>{@link StubBlock} (with a block item) for blocks, plus a shared
 *       {@link StubBlockEntity} type per manifest block entity.</li>
 *   <li>{@link StubEntity} for entities.</li>
 *   <li>A generic 54-slot chest menu for menus.</li>
 * </ul>
 */
public class ForeignRegistryStub {

    /**
     * Each id selects the manifest /compat/serverside/<id>.json. The namespace used for its stubs
     * is the modId written inside that file, not this string.
     */
    private static final String[] MANIFEST_MOD_IDS = new String[] {
            "easy_npc", "easy_npc_config_ui", "toms_storage", "constructionwand",
            "dummmmmmy", "pointblank", "sdm_market", "sdmshoprework",
    };

    /** Standard generic-stub menu is a 54-slot chest. */
    private static final int STUB_MENU_ROWS = 6;

    /**
     * A manifest that fails with an IOException, such as a missing resource, is logged and skipped
     * so the remaining mods still get their stubs.
     */
    public static void init() {
        for (String modId : MANIFEST_MOD_IDS) {
            try {
                ForeignModManifest manifest = ForeignModManifest.load("/compat/serverside/" + modId + ".json");
                registerManifest(manifest);
            } catch (IOException e) {
                Thematic.LOGGER.error("Foreign-mod compat: failed to load manifest for {}", modId, e);
            }
        }
    }

    /**
     * Pairs a registered stub entity type with the render hint from its manifest, for use on the
     * client.
     */
    public record StubEntityInfo(class_1299<StubEntity> type, String renderHint) {}

    /**
     * Both maps are insertion-ordered, so initClient visits entities and menus in manifest order.
     * They are keyed by the full namespaced id.
     */
    private static final Map<class_2960, StubEntityInfo> ENTITY_INFO = new LinkedHashMap<>();
    private static final Map<class_2960, class_3917<class_1707>> MENU_TYPES = new LinkedHashMap<>();
    private static final List<class_2400> PARTICLES = new ArrayList<>();

    /**
     * Works through each registry section in turn. Every section builds the id as modId:path and
     * registers a stub only when the target registry lacks that id.
     */
    private static void registerManifest(ForeignModManifest manifest) {
        String modId = manifest.modId;
        // Counts the entries actually registered for this manifest; a block counts once even when
        // its block item is added as well.
        int stubbed = 0;

        // Items.
        for (String item : manifest.items) {
            class_2960 id = class_2960.method_43902(modId, item);
            // Ids that are already registered are left untouched, so running the same manifest
            // twice registers nothing new.
            if (class_7923.field_41178.method_10250(id)) continue;
            class_2378.method_10230(class_7923.field_41178, id, new StubItem(manifest.displayName));
            stubbed++;
        }

        // Blocks + block entities — group blocks by their block_entity so we can build
        // one block entity type per block_entity id.
        Map<String, List<StubBlock>> blocksByEntityId = new LinkedHashMap<>();
        // Only blocks registered here are grouped, because a block id that already exists is
        // skipped before it reaches blocksByEntityId.
        for (ForeignModManifest.ManifestBlock b : manifest.blocks) {
            class_2960 blockId = class_2960.method_43902(modId, b.id());
            if (class_7923.field_41175.method_10250(blockId)) continue;
            StubBlock block = new StubBlock(class_4970.class_2251.method_9637().method_9632(3.5F).method_29292());
            class_2378.method_10230(class_7923.field_41175, blockId, block);
            // BlockItem companion so the block appears in inventory.
            if (!class_7923.field_41178.method_10250(blockId)) {
                class_2378.method_10230(class_7923.field_41178, blockId, new class_1747(block, new class_1792.class_1793()));
            }
            stubbed++;
            if (b.blockEntity() != null) {
                blocksByEntityId.computeIfAbsent(b.blockEntity(), k -> new ArrayList<>()).add(block);
            }
        }
        // Builds one block entity type per distinct blockEntity path, valid for every stub block
        // in its group; for example, blocks a and b that both name storage yield one type
        // modId:storage listing both.
        for (Map.Entry<String, List<StubBlock>> entry : blocksByEntityId.entrySet()) {
            class_2960 typeId = class_2960.method_43902(modId, entry.getKey());
            // If that type id is already registered, the group's blocks never get
            // setBlockEntityType and keep creating no block entity.
            if (class_7923.field_41181.method_10250(typeId)) continue;
            class_2248[] blocks = entry.getValue().toArray(class_2248[]::new);
            // The factory lambda needs the type it belongs to, but that type only exists once
            // register returns, so the lambda reads holder[0], which is set right after
            // registration. The factory runs only when a block entity is created, by which time
            // holder[0] is filled.
            class_2591<StubBlockEntity>[] holder = new class_2591[1];
            class_2591<StubBlockEntity> type = class_2378.method_10230(
                    class_7923.field_41181,
                    typeId,
                    FabricBlockEntityTypeBuilder.<StubBlockEntity>create(
                            (pos, state) -> new StubBlockEntity(holder[0], pos, state),
                            blocks
                    ).build()
            );
            holder[0] = type;
            // The blocks learn their type only now, after registration, because StubBlock builds
            // its block entity from this field and returns none while it is unset.
            for (StubBlock block : entry.getValue()) {
                block.setBlockEntityType(type);
            }
        }

        // Entities.
        for (ForeignModManifest.ManifestEntity e : manifest.entities) {
            class_2960 id = class_2960.method_43902(modId, e.id());
            if (class_7923.field_41177.method_10250(id)) continue;
            // Each stub entity has a 0.6 by 1.95 size, is tracked within 64 blocks and is
            // registered through EntityRegistry rather than directly.
            class_1299<StubEntity> type = EntityRegistry.registerEntity(
                    FabricEntityTypeBuilder.create(class_1311.field_6294, StubEntity::new)
                            .dimensions(class_4048.method_18385(0.6f, 1.95f))
                            .trackRangeBlocks(64)
                            .trackedUpdateRate(3)
                            .build(),
                    id
            );
            // Gives the type the attribute set from createStubAttributes; a living entity type
            // needs registered default attributes before instances can be built.
            FabricDefaultAttributeRegistry.register(type, StubEntity.createStubAttributes());
            ENTITY_INFO.put(id, new StubEntityInfo(type, e.renderHint()));
            stubbed++;
        }

        // Menus.
        for (String menu : manifest.menus) {
            class_2960 id = class_2960.method_43902(modId, menu);
            if (class_7923.field_41187.method_10250(id)) continue;
            // Uses the same holder pattern as the block entity types, because the handler factory
            // refers to the type that registerSimple returns. Each menu opens a chest handler over
            // a fresh 9 * 6 = 54-slot inventory.
            class_3917<class_1707>[] holder = new class_3917[1];
            holder[0] = ScreenHandlerRegistry.registerSimple(
                    id,
                    (syncId, playerInventory) -> new class_1707(
                            holder[0], syncId, playerInventory, new class_1277(9 * STUB_MENU_ROWS), STUB_MENU_ROWS)
            );
            // Kept so that initClient can bind a chest screen to each menu type.
            MENU_TYPES.put(id, holder[0]);
            stubbed++;
        }

        // Command argument types — only unique ids get added.
        for (String argType : manifest.commandArgumentTypes) {
            // Every stubbed argument type parses a single word, through StringArgumentType::word.
            class_2960 id = class_2960.method_43902(modId, argType);
            if (class_7923.field_41192.method_10250(id)) continue;
            class_2378.method_10230(class_7923.field_41192, id,
                    class_2319.method_41999(StringArgumentType::word));
            stubbed++;
        }

        // Particles.
        for (String particle : manifest.particles) {
            class_2960 id = class_2960.method_43902(modId, particle);
            if (class_7923.field_41180.method_10250(id)) continue;
            class_2400 type = FabricParticleTypes.simple();
            class_2378.method_10230(class_7923.field_41180, id, type);
            PARTICLES.add(type);
            stubbed++;
        }

        // Sound events — placeholder named after its own id.
        for (String sound : manifest.soundEvents) {
            class_2960 id = class_2960.method_43902(modId, sound);
            if (class_7923.field_41172.method_10250(id)) continue;
            class_3414 event = class_3414.method_47908(id);
            class_2378.method_10230(class_7923.field_41172, id, event);
            stubbed++;
        }

        // A manifest whose ids were all present already logs nothing.
        if (stubbed > 0) {
            Thematic.LOGGER.info("Foreign-mod compat: registered {} placeholder registry entries for {} ({})",
                    stubbed, manifest.displayName, modId);
        }
    }

    /** Client-side entry that registers screen factories + entity renderers. */
    @Environment(EnvType.CLIENT)
    public static void initClient() {
        // Reads the MENU_TYPES map filled by init, so if init has not run, no screens are bound;
        // each menu gets a generic chest screen.
        for (class_3917<class_1707> type : MENU_TYPES.values()) {
            class_3929.method_17542(type,
                    (handler, inventory, title) -> new class_476(handler, inventory, title));
        }
        // Every stub entity type gets StubEntityRenderer, whatever its render hint.
        for (StubEntityInfo info : ENTITY_INFO.values()) {
            EntityRendererRegistry.register(
                    info.type(),
                    StubEntityRenderer::new);
        }
    }
}
