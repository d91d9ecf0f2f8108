// Stand-in for SmartBrainLib's SetPlayerLookTarget: makes the nearest player in sight (within 16 blocks) the look target.
package net.tslat.smartbrainlib.api.core.behaviour.custom.target;

import java.util.List;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_4140;
import net.tslat.smartbrainlib.api.core.SmartBrain;
import net.tslat.smartbrainlib.api.core.behaviour.ExtendedBehaviour;
import net.tslat.smartbrainlib.util.BrainUtils;

import org.jetbrains.annotations.Nullable;

public class SetPlayerLookTarget<E extends class_1309> extends ExtendedBehaviour<E> {
    protected double lookRange = 16;
    @Nullable
    private class_1657 found = null;

    @Override
    protected boolean checkExtraStartConditions(E entity) {
        found = null;
        List<class_1657> players = BrainUtils.getMemory(entity, class_4140.field_18443);
        if (players == null)
            return false;
        for (class_1657 player : players) {
            if (!player.method_7325() && entity.method_5858(player) <= lookRange * lookRange && entity.method_6057(player)) {
                found = player;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void start(E entity) {
        BrainUtils.setLookTarget(entity, new SmartBrain.LookTarget(found, found.method_33571()));
        found = null;
    }
}
