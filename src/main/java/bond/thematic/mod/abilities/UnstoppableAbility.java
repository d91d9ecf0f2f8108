/*
 * Activation gives the wearer one status effect for the duration at the ability's amplifier; each
 * active tick then damages every entity within 1.5 blocks and throws it along the wearer's
 * horizontal facing, and stun immunity lasts only while the ability is active.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ITemporarilyActiveAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.util.AbilityUtils;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_243;

/**
 * Unstoppable for the duration: the client keeps the wearer running forward (KeybindingMixin),
 * nothing stuns it, it shrugs off most damage and knocks aside whatever it runs into.
 */
public class UnstoppableAbility extends ThematicAbility implements ITemporarilyActiveAbility {
    public UnstoppableAbility(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void onActivate(class_1657 player, class_1799 armorStack) {
        // Duration and amplifier are truncated to int; an amplifier of 0 is the effect's first
        // level.
        player.method_6092(new class_1293(class_1294.field_5907, (int) duration(player), (int) amplifier(player)));
    }

    @Override
    public void onActiveTick(class_1657 player, class_1799 armorStack) {
        // Zeroing Y before normalizing keeps the push level when the wearer looks up or down;
        // looking straight up gives a zero vector, so targets are only lifted.
        class_243 forward = player.method_5828(1.0F).method_18805(1.0, 0.0, 1.0).method_1029();
        // The radius is a fixed 1.5 blocks that ignores range(player), and an entity is damaged
        // again on every tick that it stays that close.
        for (class_1309 target : AbilityUtils.aoeTargets(player, 1.5)) {
            target.method_5643(player.method_48923().method_48802(player), (float) damage(player));
            // The velocity is replaced, not added to: 1.5 along the facing plus 0.5 upward.
            target.method_18799(forward.method_1021(1.5).method_1031(0.0, 0.5, 0.0));
            target.field_6037 = true;
        }
    }

    @Override
    public boolean stunImmunity(class_1309 livingEntity) {
        return AbilityUtils.isActive(livingEntity, getId());
    }
}
