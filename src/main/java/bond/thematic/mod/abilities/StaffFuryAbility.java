/*
 * Pressing starts a timed flurry. On the server, a press while the counter is at zero marks the
 * ability active for duration(player). onTick then counts that counter down, strikes the current
 * target on every seventh value, and at zero switches to inactive with cooldown(player).
 * shouldTick keeps ticks coming during both the active and the cooldown phase. isBlocked and
 * canPress limit use to holding the gambit bostaff, having a target, a zero counter and a
 * non-client world.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ITickableAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.registries.item.ItemRegistry;
import bond.thematic.api.registries.particle.ThematicParticleSystems;
import bond.thematic.api.registries.particle.system.CircleParticle;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.api.util.ThematicHelper;

import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2183;
import net.minecraft.class_2398;
import net.minecraft.class_2960;

import org.jetbrains.annotations.NotNull;

public class StaffFuryAbility extends ThematicAbility implements IPressableAbility, ITickableAbility {

    public StaffFuryAbility(String abilityId) {
        super(abilityId, IAbilityLike.AbilityType.PRESS);
    }

    @Override
    public void onPress(@NotNull class_1657 playerEntity, @NotNull class_1799 armorStack) {
        super.press(playerEntity, armorStack);

        if (playerEntity.method_37908().field_9236) return;

        executePress(playerEntity, armorStack);
    }

    private void executePress(class_1657 playerEntity, class_1799 armorStack) {
        super.press(playerEntity, armorStack);

        if (playerEntity.method_37908().field_9236) return;

        // A press while the counter is above zero does nothing, which matches the canPress rule.
        if (getCooldown(playerEntity) > 0) return;

        AbilityUtils.setActive(playerEntity, this.getId(), this.duration(playerEntity), true);

    }

    @Override
    public void onTick(@NotNull class_1657 playerEntity, @NotNull class_1799 armorStack, boolean tickCooldown) {
        if (playerEntity.method_37908().field_9236) return;

        // The zero case is tested first and returns before decrementCooldown, so the tick that
        // ends the active phase loads cooldown(player) without also counting it down.
        if (AbilityUtils.getCooldown(playerEntity, this.getId()) <= 0 && AbilityUtils.isActive(playerEntity, this.getId())) {
            AbilityUtils.setActive(playerEntity, this.getId(), this.cooldown(playerEntity), false);
            return;
        } else if (AbilityUtils.isActive(playerEntity, this.getId())) {
            // Strike every 7 ticks while active
            if (AbilityUtils.getCooldown(playerEntity, this.getId()) % 7 == 0) {
                class_1297 closest = getTarget(playerEntity);

                if (closest != null) {
                    // The random offset of 1.2 to 1.8 lowers the aim point below the position from
                    // method_33571, so the point the player is turned toward varies from strike to
                    // strike.
                    float y = random().nextFloat(1.2f, 1.8f);

                    playerEntity.method_5702(class_2183.class_2184.field_9851, closest.method_33571().method_1023(0, y, 0));

                    AbilityUtils.triggerAnimation(playerEntity, "staff_fury");

                    // Each strike deals a quarter of the player's attack value, for example 2
                    // damage for an attack of 8.
                    closest.method_5643(playerEntity.method_48923().method_48802(playerEntity), 0.25f * ThematicHelper.getAttack(playerEntity));

                    ThematicParticleSystems.CIRCLE_PARTICLE_SYSTEM.spawn(playerEntity.method_37908(), playerEntity.method_19538(), new CircleParticle(1, 4, 1, class_2398.field_11227));
                }
            }
        }

        this.decrementCooldown(playerEntity);
    }

    @Override
    public boolean isBlocked(@NotNull class_1309 livingEntity) {
        if (!livingEntity.method_6118(class_1304.field_6173).method_7909().equals(ItemRegistry.getWeapon(new class_2960("thematic", "gambit_bostaff")))) {
            return true;
        }

        if (this.getTarget(livingEntity) == null) {
            return true;
        }

        return super.isBlocked(livingEntity);
    }

    @Override
    public boolean canPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        return this.getCooldown(player) <= 0 && !player.method_37908().field_9236;
    }

    @Override
    public boolean shouldTick(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        return this.getCooldown(player) > 0 || AbilityUtils.isActive(player, this.getId());
    }
}
