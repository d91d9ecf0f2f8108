// Stand-in for SmartBrainLib's FirstApplicableBehaviour: runs the first child task, in order, that can start.
package net.tslat.smartbrainlib.api.core.behaviour;

import java.util.List;

import net.minecraft.class_1309;

public class FirstApplicableBehaviour<E extends class_1309> extends GroupBehaviour<E> {
    @SafeVarargs
    public FirstApplicableBehaviour(ExtendedBehaviour<? super E>... behaviours) {
        super(behaviours);
    }

    @Override
    protected List<ExtendedBehaviour<? super E>> candidates(E entity) {
        return behaviours;
    }
}
