/*
 * While temporarily active, the player fights on its own. Each active tick it picks a living
 * target within range(player), turns toward it, swings its active hand and attacks. When no target
 * is near, the tick does nothing.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ITemporarilyActiveAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.mod.Thematic;

import java.util.List;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2183;

public class CrowdControlAbility extends ThematicAbility implements IPressableAbility, ITemporarilyActiveAbility {
    public CrowdControlAbility(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type);
    } 

    @Override
    public void onActiveTick(class_1657 playerEntity, class_1799 armorStack) {
        List<class_1309> entityList = AbilityUtils.aoeTargets(playerEntity, range(playerEntity));
        class_1309 target = null;
        // With several targets, one is chosen uniformly at random each tick, so hits can spread
        // across the crowd. A single target is used directly.
        if(entityList.size() > 1) target = entityList.get(Thematic.random.nextInt(entityList.size()));
        else if(entityList.size() == 1) target = entityList.get(0);

        if(target != null) {
            // Face the chosen target, swing and attack it
            playerEntity.method_5702(class_2183.class_2184.field_9851, target.method_19538());
            playerEntity.method_23667(playerEntity.method_6058(), true);
            playerEntity.method_7324(target);
        }
    }
}
