// Stand-in for Cardinal Components' EntityComponentFactoryRegistry: registers which entity classes get which components.
package dev.onyxstudios.cca.api.v3.entity;

import dev.onyxstudios.cca.api.v3.component.Component;
import dev.onyxstudios.cca.api.v3.component.ComponentFactory;
import dev.onyxstudios.cca.api.v3.component.ComponentKey;

import net.minecraft.class_1297;
import net.minecraft.class_1657;

public final class EntityComponentFactoryRegistry {
    /** Entities of the target class (and its subclasses, unless a more specific class is registered) get the component. */
    @SuppressWarnings("unchecked")
    public <C extends Component, E extends class_1297> void registerFor(Class<E> target, ComponentKey<C> type, ComponentFactory<E, ? extends C> factory) {
        type.addFactory(target, provider -> factory.createComponent((E) provider), null);
    }

    /** Every player gets the component; the strategy decides what survives respawn. */
    @SuppressWarnings("unchecked")
    public <C extends Component> void registerForPlayers(ComponentKey<? super C> key, ComponentFactory<class_1657, C> factory, RespawnCopyStrategy<? super C> respawnStrategy) {
        ((ComponentKey<C>) key).addFactory(class_1657.class, provider -> factory.createComponent((class_1657) provider), respawnStrategy);
    }
}
