// Stand-in for Cardinal Components' ComponentRegistry: hands out one ComponentKey per id. It also does the work of
// the library itself: runs the component initializer entrypoints once, ticks the ticking components at the end of
// every server and client tick, makes every registered component of an entity as the entity is made (class_1297's
// constructor asks for them), and copies player components on respawn.
package dev.onyxstudios.cca.api.v3.component;

import dev.onyxstudios.cca.api.v3.component.tick.ClientTickingComponent;
import dev.onyxstudios.cca.api.v3.component.tick.ServerTickingComponent;
import dev.onyxstudios.cca.api.v3.entity.EntityComponentFactoryRegistry;
import dev.onyxstudios.cca.api.v3.entity.EntityComponentInitializer;
import dev.onyxstudios.cca.api.v3.scoreboard.ScoreboardComponentFactoryRegistry;
import dev.onyxstudios.cca.api.v3.scoreboard.ScoreboardComponentInitializer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2960;

public final class ComponentRegistry {
    /** The NBT key under which a provider's components are saved, one compound per component id. */
    public static final String NBT_KEY = "cardinal_components";

    private static final Map<class_2960, ComponentKey<?>> KEYS = new LinkedHashMap<>();
    private static boolean initialized;

    static {
        ServerTickEvents.END_SERVER_TICK.register(server -> tick(false));
        ClientTickEvents.END_CLIENT_TICK.register(client -> tick(true));
        ServerPlayerEvents.COPY_FROM.register((oldPlayer, newPlayer, alive) -> {
            // keepInventory is always false here; Cardinal Components passes the keepInventory
            // game rule.
            for (ComponentKey<?> key : keys()) key.copyForRespawn(oldPlayer, newPlayer, alive, false);
        });
    }

    private ComponentRegistry() {
    }

    /** The key for this id; asking again with the same class gives the same key. */
    public static synchronized <C extends Component> ComponentKey<C> getOrCreate(class_2960 id, Class<C> componentClass) {
        ComponentKey<?> existing = KEYS.get(id);
        if (existing != null) {
            if (existing.getComponentClass() != componentClass) {
                throw new IllegalStateException("Component " + id + " is already registered with " + existing.getComponentClass().getName());
            }
            @SuppressWarnings("unchecked") ComponentKey<C> key = (ComponentKey<C>) existing;
            return key;
        }
        ComponentKey<C> key = new ComponentKey<>(id, componentClass);
        KEYS.put(id, key);
        return key;
    }

    private static synchronized List<ComponentKey<?>> keys() {
        return new ArrayList<>(KEYS.values());
    }

    /** Runs the entity and scoreboard initializers declared in fabric.mod.json, once. */
    static void ensureInitialized() {
        synchronized (ComponentRegistry.class) {
            if (initialized) return;
            initialized = true;
        }
        EntityComponentFactoryRegistry entities = new EntityComponentFactoryRegistry();
        ScoreboardComponentFactoryRegistry scoreboards = new ScoreboardComponentFactoryRegistry();
        FabricLoader loader = FabricLoader.getInstance();
        List<Object> initializers = new ArrayList<>();
        initializers.addAll(loader.getEntrypoints("cardinal-components-entity", EntityComponentInitializer.class));
        initializers.addAll(loader.getEntrypoints("cardinal-components-scoreboard", ScoreboardComponentInitializer.class));
        initializers.addAll(loader.getEntrypoints("cardinal-components", Object.class));
        for (Object initializer : initializers) {
            if (initializer instanceof EntityComponentInitializer e) e.registerEntityComponentFactories(entities);
            if (initializer instanceof ScoreboardComponentInitializer s) s.registerScoreboardComponentFactories(scoreboards);
        }
    }

    /** Makes every component registered for the provider's class. */
    public static void attachAll(Object provider) {
        ensureInitialized();
        for (ComponentKey<?> key : keys()) key.getNullable(provider);
    }

    /** Saves the provider's components under NBT_KEY. */
    public static void writeToNbt(Object provider, class_2487 nbt) {
        class_2487 all = new class_2487();
        for (ComponentKey<?> key : keys()) key.writeTo(provider, all);
        if (all.method_10546() > 0) nbt.method_10566(NBT_KEY, all);
    }

    /** Loads the provider's components saved under NBT_KEY. */
    public static void readFromNbt(Object provider, class_2487 nbt) {
        if (!nbt.method_10545(NBT_KEY)) return;
        class_2487 all = nbt.method_10562(NBT_KEY);
        for (ComponentKey<?> key : keys()) key.readFrom(provider, all);
    }

    /**
     * Ticks the components of live entities of the side's worlds; on the server side also those of other providers
     * (scoreboards).
     */
    private static void tick(boolean clientSide) {
        for (ComponentKey<?> key : keys()) {
            for (Map.Entry<Object, ? extends Component> entry : key.snapshot().entrySet()) {
                Object provider = entry.getKey();
                Component component = entry.getValue();
                if (provider instanceof class_1297 entity) {
                    class_1937 world = entity.method_37908();
                    if (entity.method_31481() || world == null || world.method_8608() != clientSide) continue;
                } else if (clientSide) {
                    continue;
                }
                if (!clientSide && component instanceof ServerTickingComponent ticking) ticking.serverTick();
                if (clientSide && component instanceof ClientTickingComponent ticking) ticking.clientTick();
            }
        }
    }
}
