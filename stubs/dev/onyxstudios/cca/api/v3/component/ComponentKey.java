// Stand-in for Cardinal Components' ComponentKey: finds a provider's component, made on first use by the factory
// registered for the provider's class and kept for as long as the provider lives.
package dev.onyxstudios.cca.api.v3.component;

import dev.onyxstudios.cca.api.v3.component.sync.AutoSyncedComponent;
import dev.onyxstudios.cca.api.v3.entity.RespawnCopyStrategy;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Optional;
import java.util.WeakHashMap;
import java.util.function.Function;

import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_310;

public final class ComponentKey<C extends Component> {
    private final class_2960 id;
    private final Class<C> componentClass;
    private final List<Registration<C>> registrations = new ArrayList<>();
    private final Map<Object, C> components = new WeakHashMap<>();

    ComponentKey(class_2960 id, Class<C> componentClass) {
        this.id = id;
        this.componentClass = componentClass;
    }

    public class_2960 getId() {
        return id;
    }

    public Class<C> getComponentClass() {
        return componentClass;
    }

    /** The provider's component; throws if none is registered for the provider's class. */
    public C get(Object provider) {
        C component = getNullable(provider);
        if (component == null) throw new NoSuchElementException(provider + " does not provide a component of type " + getId());
        return component;
    }

    public Optional<C> maybeGet(Object provider) {
        return Optional.ofNullable(getNullable(provider));
    }

    public C getNullable(Object provider) {
        if (provider == null) return null;
        ComponentRegistry.ensureInitialized();
        synchronized (components) {
            C component = components.get(provider);
            if (component != null) return component;
        }
        Registration<C> registration = registrationFor(provider.getClass());
        if (registration == null) return null;
        C created = componentClass.cast(registration.factory.apply(provider));
        synchronized (components) {
            C raced = components.putIfAbsent(provider, created);
            return raced != null ? raced : created;
        }
    }

    /**
     * Sends the component's state to the client's view of the provider: here, the entity with the same id in the
     * running client's world, when that is a different object. Nothing to do without a client.
     */
    public void sync(Object provider) {
        // Cardinal Components sends a sync packet to players tracking the provider; this stub
        // sends nothing, so only a client in the same process sees the change.
        C component = get(provider);
        if (!(component instanceof AutoSyncedComponent) || !(provider instanceof class_1297 entity)) return;
        class_1937 world = entity.method_37908();
        if (world == null || world.method_8608()) return;
        class_310 client = class_310.method_1551();
        if (client == null || client.field_1687 == null) return;
        class_1297 twin = client.field_1687.method_8469(entity.method_5628());
        if (twin == null || twin == entity || !twin.method_5667().equals(entity.method_5667())) return;
        C target = getNullable(twin);
        if (target != null) RespawnCopyStrategy.copy(component, target);
    }

    /** Registers a factory for providers of the target class (used by the factory registries). */
    public void addFactory(Class<?> target, Function<Object, ? extends C> factory, RespawnCopyStrategy<? super C> respawnStrategy) {
        synchronized (registrations) {
            registrations.add(new Registration<>(target, factory, respawnStrategy));
        }
    }

    /** The registration for the most specific registered class that the provider class belongs to. */
    private Registration<C> registrationFor(Class<?> providerClass) {
        Registration<C> best = null;
        synchronized (registrations) {
            for (Registration<C> r : registrations) {
                if (!r.target.isAssignableFrom(providerClass)) continue;
                if (best == null || best.target.isAssignableFrom(r.target)) best = r;
            }
        }
        return best;
    }

    /** The components made so far, by provider (a copy). */
    Map<Object, C> snapshot() {
        synchronized (components) {
            return new LinkedHashMap<>(components);
        }
    }

    /**
     * Copies a player's component to the player that replaces it, as its respawn strategy says; a component
     * registered without one is copied only when nothing is lost (lossless, e.g. leaving the End).
     */
    void copyForRespawn(Object from, Object to, boolean lossless, boolean keepInventory) {
        Registration<C> registration = registrationFor(to.getClass());
        if (registration == null) return;
        C old = getNullable(from);
        C fresh = getNullable(to);
        if (old == null || fresh == null) return;
        if (registration.respawnStrategy != null) registration.respawnStrategy.copyForRespawn(old, fresh, lossless, keepInventory, true);
        else if (lossless) RespawnCopyStrategy.copy(old, fresh);
    }

    void writeTo(Object provider, class_2487 tag) {
        C component;
        synchronized (components) {
            component = components.get(provider);
        }
        if (component == null) return;
        class_2487 data = new class_2487();
        component.writeToNbt(data);
        tag.method_10566(getId().toString(), data);
    }

    void readFrom(Object provider, class_2487 tag) {
        String key = getId().toString();
        if (!tag.method_10545(key)) return;
        C component = getNullable(provider);
        if (component != null) component.readFromNbt(tag.method_10562(key));
    }

    private record Registration<C extends Component>(Class<?> target, Function<Object, ? extends C> factory,
                                                     RespawnCopyStrategy<? super C> respawnStrategy) {
    }
}
