/*
 * A passive ability with two independent parts. A server damage callback starts the ability's
 * cooldown through setActive whenever a player who owns it is hurt by anything other than one
 * excluded damage source. A tick check keeps a status effect on a server player who is sneaking in
 * low light.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ITickableAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.callbacks.PlayerDamageCallback;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.api.util.ThematicHelper;

import net.minecraft.class_1293;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_3222;

import org.jetbrains.annotations.NotNull;

public class StealthAbility extends ThematicAbility implements ITickableAbility {

    public StealthAbility(String abilityId) {
        super(abilityId, IAbilityLike.AbilityType.PASSIVE);
    }

    @Override
    public void serverEvents() {
        PlayerDamageCallback.EVENT.register((armor, armorStack, player, source, amount) -> {
            if (armor != null && AbilityUtils.hasAbility(player, this.getId())) {
                // Ensure we're not in a client world
                if (player.method_37908().field_9236) return;

                // Ignore this particular damage source
                if (source == (player).method_48923().method_48827()) {
                    return;
                }

                // Every qualifying hit calls setActive again with cooldown(player), so the value
                // is set afresh on each hit rather than added to.
                AbilityUtils.setActive(player, this.getId(), cooldown(player), false);
            }
        });
    }

    @Override
    public void localEvents() {
        super.localEvents();
    }

    @Override
    public void onTick(@NotNull class_1657 playerEntity, @NotNull class_1799 armorStack, boolean tickCooldown) {
        super.tick(playerEntity, armorStack, tickCooldown);
        ThematicArmor armor = ThematicHelper.getArmor(playerEntity);
        if (armor == null) return;

        // Only server player instances get the effect. The light test needs a level below 5 at the
        // block holding the player's position, so levels 0 to 4 qualify. The 70-tick effect is
        // re-applied on each onTick call that qualifies, so it lasts while the player keeps
        // sneaking in the dark and runs out up to 70 ticks after that stops.
        if (playerEntity instanceof class_3222 serverPlayerEntity) {
            // Apply the invisibility effect while sneaking in the dark
            if (AbilityUtils.hasAbility(playerEntity, this.getId()) && playerEntity.method_5715() && playerEntity.method_37908().method_22339(class_2338.method_49638(playerEntity.method_19538())) < 5) {
                // Apply invisibility with amplifier 6 for 70 ticks
                playerEntity.method_6092(new class_1293(ThematicStatusEffects.field_5905, 70, 6, false, false));
            }

            return;
        }
    }
}
