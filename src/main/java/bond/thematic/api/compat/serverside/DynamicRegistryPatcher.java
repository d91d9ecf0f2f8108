package bond.thematic.api.compat.serverside;

import bond.thematic.api.mixin.core.client.SimpleRegistryAccessor;
import bond.thematic.mod.Thematic;

import com.mojang.brigadier.arguments.StringArgumentType;

import java.util.Set;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.particle.v1.FabricParticleTypes;
import net.fabricmc.fabric.api.screenhandler.v1.ScreenHandlerRegistry;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1277;
import net.minecraft.class_1707;
import net.minecraft.class_2319;
import net.minecraft.class_2378;
import net.minecraft.class_2400;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_3917;
import net.minecraft.class_3929;
import net.minecraft.class_476;
import net.minecraft.class_7923;

/**
 * Registers placeholder entries for missing identifiers in a known
 * set of foreign mod namespaces, so that a lookup of such an id can
 * be retried instead of failing.
 *
 * <p>Supported registries: block entity types, screen handlers,
 * command argument types, particle types and sound events. If the
 * registry exposes {@link SimpleRegistryAccessor}, it is temporarily
 * unfrozen while the placeholder is registered.</p>
 */
public class DynamicRegistryPatcher {

    /** Foreign mod namespaces we know how to auto-stub. Adding {@code "easy_npc"}
     *  means any missing id starting with {@code easy_npc:} can get a placeholder. */
    private static final Set<String> STUBBABLE_NAMESPACES = Set.of(
            "thematic",        // Thematic itself
            "easy_npc",
            "easy_npc_config_ui",
            "toms_storage",
            "constructionwand",
            "dummmmmmy",
            "pointblank",
            "sdm_market",
            "sdmshoprework"
    );

    /**
     * Try to patch a missing registry entry by registering a placeholder
     * under {@code id}.
     *
     * @return {@code true} if the entry exists or was added so the caller can
     *         retry the lookup; {@code false} if the entry can't be
     *         (or shouldn't be) patched.
     */
    @SuppressWarnings("unchecked")
    public static boolean tryPatch(class_2378<?> registry, class_2960 id) {
        // 1. Already there? Nothing to do.
        if (registry.method_10250(id)) return true;
        // 2. Namespace whitelisted?
        if (!STUBBABLE_NAMESPACES.contains(id.method_12836())) return false;

        // 3. Temporarily unfreeze the registry (when possible) so the
        //    register() call doesn't throw on a frozen registry.
        boolean unfroze = false;
        // The frozen flag is restored in the finally block only if this call cleared it. A
        // registry that is not an accessor stays untouched.
        try {
            if (registry instanceof SimpleRegistryAccessor accessor) {
                accessor.thematic$setFrozen(false);
                unfroze = true;
            }

            // 4. Register a placeholder. The shape depends on which
            //    registry this is.
            return registerStub(registry, id);
        } catch (Throwable t) {
            // Any failure, including an error inside registration, is logged and reported as
            // false, so callers do not retry the lookup.
            Thematic.LOGGER.warn("Failed to patch missing registry entry {}", id, t);
            return false;
        } finally {
            // Refreezing happens on success, on a false return and on an exception alike, so the
            // registry is never left unfrozen.
            if (unfroze && registry instanceof SimpleRegistryAccessor accessor) accessor.thematic$setFrozen(true);
        }
    }

    /**
     * Returns false for registries it cannot stub. tryPatch passes that result on to its caller.
     */
    private static boolean registerStub(class_2378<?> registry, class_2960 id) {
        // ── BLOCK_ENTITY_TYPE ─────────────────────────────────
        // Registries are told apart by identity against the
        // vanilla registry fields.
        if (registry == class_7923.field_41181) {
            // A block entity type with a stub factory, no valid blocks
            // and no data-fixer type.
            class_2591<StubBlockEntity>[] typeHolder = new class_2591[1];
            // The factory reads typeHolder lazily because the type instance does not exist yet
            // while its own factory is being built. The valid-block set is empty.
            class_2591<StubBlockEntity> type = new class_2591<>(
                    (pos, state) -> new StubBlockEntity(typeHolder[0], pos, state),
                    Set.of(),
                    null
            );
            class_2591<StubBlockEntity> registered =
                    class_2378.method_10230(
                            class_7923.field_41181, id, type);
            // The holder receives the instance returned by register, and the factory reads it on
            // every call. Block entities created before this line would have a null type.
            typeHolder[0] = registered;
            return true;
        }
        // ── SCREEN_HANDLER (menu) ─────────────────────────────
        if (registry == class_7923.field_41187) {
            // The same self-reference trick applies here: the menu factory needs the handler type
            // that registerSimple is about to return.
            class_3917<class_1707>[] typeHolder = new class_3917[1];
            typeHolder[0] = ScreenHandlerRegistry.registerSimple(
                    id,
                    (syncId, playerInventory) -> new class_1707(typeHolder[0],
                            syncId, playerInventory,
                            new class_1277(54), 6)
            );
            // The screen factory is client-only, so it lives in its own
            // client-annotated helper.
            if (FabricLoader.getInstance().getEnvironmentType() == EnvType.CLIENT) {
                registerClientScreen(typeHolder[0]);
            }
            return true;
        }
        // ── COMMAND_ARGUMENT_TYPE ─────────────────────────────
        if (registry == class_7923.field_41192) {
            // The placeholder parser takes a single word, so any whitespace-free token is
            // accepted.
            class_2319<StringArgumentType> type = class_2319.method_41999(StringArgumentType::word);
            class_2378.method_10230(class_7923.field_41192, id, type);
            return true;
        }
        // ── PARTICLE_TYPE ─────────────────────────────────────
        if (registry == class_7923.field_41180) {
            class_2400 type = FabricParticleTypes.simple();
            class_2378.method_10230(class_7923.field_41180, id, type);
            return true;
        }
        // ── SOUND_EVENT ───────────────────────────────────────
        if (registry == class_7923.field_41172) {
            // The sound event's own id is the registry id, so a lookup by that id resolves to a
            // silent placeholder.
            class_3414 type = class_3414.method_47908(id);
            class_2378.method_10230(class_7923.field_41172, id, type);
            return true;
        }
        // Any other registry is not supported.
        return false;
    }

    /**
     * This method exists only on the client, so the screen factory is never loaded on a dedicated
     * server.
     */
    @Environment(EnvType.CLIENT)
    private static void registerClientScreen(class_3917<class_1707> type) {
        class_3929.method_17542(
                type,
                (handler, inventory, title) -> new class_476(handler, inventory, title)
        );
    }
}
