/*
 * A server press picks a target with AbilityUtils.selectTarget, using range(player) for all three
 * range arguments. It then creates a sea creature at the target's position facing the player's
 * yaw, gives it the target to attack when it is a mob, spawns it and starts the cooldown. A
 * missing target or a failed creation returns before the cooldown, so such a press costs nothing.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.mod.entity.ThematicEntities;

import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

import org.jetbrains.annotations.NotNull;

/**
 * Calls a creature up from the deep beside the closest target in range, and sets it on that
 * target.
 */
public class FromTheDeepAbility extends ThematicAbility implements IPressableAbility {
    public FromTheDeepAbility(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void onPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        if (player.method_37908().field_9236) return;

        class_1309 target = AbilityUtils.selectTarget(player, range(player), range(player), range(player), false);
        if (target == null) return;

        class_1297 creature = ThematicEntities.SEA_CREATURE_ENTITY.method_5883(player.method_37908());
        // Creating the entity can yield null, and the check keeps such a press from spawning
        // anything or starting the cooldown.
        if (creature == null) return;
        creature.method_5808(target.method_23317(), target.method_23318(), target.method_23321(), player.method_36454(), 0.0F);
        // Only mobs take an attack target; any other kind of entity is spawned without one.
        if (creature instanceof class_1308 mob) mob.method_5980(target);
        player.method_37908().method_8649(creature);
        setCooldown(player, cooldown(player));
    }
}
