/*
 * onActivate stores the locked target under EntityVisionAbility.SPECTATED_ENTITY and gives it the
 * suffocate effect for duration(player) ticks. onActiveTick reads that same stored entity back
 * each tick, so this ability and EntityVisionAbility share one slot per player. onDeactivate
 * clears the slot, which ends both the wrapping and the camera hold.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ITemporarilyActiveAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.util.AbilityUtils;

import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

/**
 * Stretches over the locked target's face: for the duration the wearer (unseen) stays wrapped
 * round it, the target suffocates and takes the ability's damage once a second, and the camera
 * sits on the target (SpectatorCameraMixin).
 */
public class ElasticAsphyxiationAbilityI extends ThematicAbility implements ITemporarilyActiveAbility {
    public ElasticAsphyxiationAbilityI(String abilityId) {
        super(abilityId, IAbilityLike.AbilityType.PRESS);
    }

    @Override
    public void onActivate(class_1657 player, class_1799 armorStack) {
        // A missing or non-living target stores nothing, so onActiveTick finds no entity and
        // returns at once for the whole activation.
        if (getTarget(player) instanceof class_1309 target) {
            AbilityUtils.storeEntity(player, EntityVisionAbility.SPECTATED_ENTITY, target);
            target.method_6092(new class_1293(ThematicStatusEffects.SUFFOCATE, (int) duration(player), 0));
        }
    }

    @Override
    public void onActiveTick(class_1657 player, class_1799 armorStack) {
        class_1297 target = EntityVisionAbility.getSpectatedEntity(player);
        // Stops once the stored entity is gone, is not living, or is no longer alive, so a dead
        // victim stops pulling the player.
        if (!(target instanceof class_1309 living) || !living.method_5805()) return;

        // Moving the player onto the victim every tick keeps it wrapped round the victim as the
        // victim moves.
        player.method_5859(living.method_23317(), living.method_23318(), living.method_23321());
        // With field_6012 counting ticks, the remainder check lets damage land only every 20th
        // tick, which is once a second.
        if (player.field_6012 % 20 == 0) {
            living.method_5643(player.method_48923().method_48802(player), (float) damage(player));
        }
    }

    @Override
    public void onDeactivate(class_1657 player, class_1799 armorStack) {
        AbilityUtils.storeEntity(player, EntityVisionAbility.SPECTATED_ENTITY, null);
    }

    @Override
    public boolean requiresTarget() {
        return true;
    }
}
