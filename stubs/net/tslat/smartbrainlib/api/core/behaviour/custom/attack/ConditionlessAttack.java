// Stand-in for SmartBrainLib's ConditionlessAttack.
package net.tslat.smartbrainlib.api.core.behaviour.custom.attack;

import net.minecraft.class_1309;
import net.tslat.smartbrainlib.api.core.behaviour.DelayedBehaviour;

// An attack with no start conditions of its own; its effect is whatever its subclass or callbacks do at start and
// after the delay.
public class ConditionlessAttack<E extends class_1309> extends DelayedBehaviour<E> {
    public ConditionlessAttack(int delayTicks) {
        super(delayTicks);
    }
}
