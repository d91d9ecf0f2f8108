/*
 * Registers one server hit listener that sees every attacker. A player standing in water who has
 * this ability gets a one-in-four chance per hit to spawn a piranha at the victim and set it to
 * target them. The listener returns false, so the hit itself goes ahead.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.callbacks.HitEntityCallback;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.mod.entity.ThematicEntities;

import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1657;

/**
 * The sea fights for the wearer: a hit landed while standing in water calls a piranha that
 * attacks the victim (one chance in four).
 */
public class AquaticArmyAbility extends ThematicAbility {
    public AquaticArmyAbility(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void serverEvents() {
        super.serverEvents();
        HitEntityCallback.EVENT.register((attacker, target, source, amount) -> {
            if (attacker instanceof class_1657 player && !player.method_37908().field_9236 && player.method_5799()
                    && AbilityUtils.hasAbility(player, getId()) && random().nextInt(4) == 0) {
                class_1297 piranha = ThematicEntities.TROPICAL_FISH.method_5883(player.method_37908());
                // The piranha is placed and spawned only when the created entity is a mob that can
                // take a target. Otherwise the hit passes without one.
                if (piranha instanceof class_1308 mob) {
                    mob.method_5808(target.method_23317(), target.method_23318(), target.method_23321(), 0.0F, 0.0F);
                    mob.method_5980(target);
                    player.method_37908().method_8649(mob);
                }
            }
            return false;
        });
    }
}
