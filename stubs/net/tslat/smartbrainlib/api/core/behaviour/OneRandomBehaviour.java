// Stand-in for SmartBrainLib's OneRandomBehaviour: runs one child task picked at random among those that can start.
package net.tslat.smartbrainlib.api.core.behaviour;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1309;

public class OneRandomBehaviour<E extends class_1309> extends GroupBehaviour<E> {
    @SafeVarargs
    public OneRandomBehaviour(ExtendedBehaviour<? super E>... behaviours) {
        super(behaviours);
    }

    /** The children in a random order (shuffled with the owner's random source). */
    @Override
    protected List<ExtendedBehaviour<? super E>> candidates(E entity) {
        // Uniform order here; SmartBrainLib weights each child.
        List<ExtendedBehaviour<? super E>> order = new ArrayList<>(behaviours);
        for (int i = order.size() - 1; i > 0; i--) {
            int j = Math.min(i, (int) (entity.method_6051().method_43057() * (i + 1)));
            order.set(j, order.set(i, order.get(j)));
        }
        return order;
    }
}
