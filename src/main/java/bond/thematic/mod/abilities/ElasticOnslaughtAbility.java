/*
 * Runs a timed flurry that keeps turning the player toward the nearest target and damaging it
 * every server tick. During the flurry, the code randomly switches the separate "malleability"
 * ability on and off. A press on the server activates the flurry for its duration when the
 * cooldown is zero and nothing blocks it. onTick then uses the same cooldown counter both for the
 * active phase and for the cooldown that follows. While malleability is active, isBlocked reports
 * true, so executePress cannot start a new flurry until malleability is switched off.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.registries.data.ability.ShapeShiftComponent;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.Thematic;

import net.minecraft.class_1268;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2183;

import org.jetbrains.annotations.NotNull;

public class ElasticOnslaughtAbility extends FistFuryAbility {
    public ElasticOnslaughtAbility(String identifier) {
        super(identifier);
    }

    @Override
    public void onPress(@NotNull class_1657 playerEntity, @NotNull class_1799 armorStack) {
        // super.press runs here and again inside executePress, so a server-side press invokes it
        // twice.
        super.press(playerEntity, armorStack);
        if (!playerEntity.method_37908().field_9236)
            executePress(playerEntity, armorStack);
    }

    private void executePress(class_1657 playerEntity, class_1799 armorStack) {
        if (playerEntity == null) return;

        super.press(playerEntity, armorStack);
        // The cooldown and isBlocked checks live here rather than in canPress, which tests only
        // the cooldown and the side.
        if (!playerEntity.method_37908().field_9236 &&
            getCooldown(playerEntity) <= 0 &&
            !isBlocked(playerEntity))
            AbilityUtils.setActive(playerEntity, getId(), duration(playerEntity), true);
    }

    @Override
    public void onTick(@NotNull class_1657 playerEntity, class_1799 armorStack, boolean tickCooldown) {                        
        if (playerEntity == null || armorStack == null) return;  

        if (playerEntity.method_37908().field_9236) return;
        
        // check if fist fury should be deactivated
        if (AbilityUtils.getCooldown(playerEntity, getId()) <= 0 && 
            AbilityUtils.isActive(playerEntity, getId())) {
            // Once the counter reaches zero while the ability is still flagged active, the flurry
            // ends with its full cooldown and malleability is forced off. The early return skips
            // the decrement for this tick.
            AbilityUtils.setActive(playerEntity, getId(), cooldown(playerEntity), false);
            AbilityUtils.setActive(playerEntity, "malleability", 0.0, false);
            return;
        }
        
        // Each branch takes a fresh random draw. About 20% of ticks turn malleability on, and
        // about 16% of ticks (20% of the remaining 80%) turn it off.
        if (AbilityUtils.isActive(playerEntity, getId())) {
            // randomly enable/disable malleability ability
            if (Thematic.random() != null && Thematic.random().nextFloat() > 0.8) {
                // switch between normal and malleable state
                double malleabilityCooldown = AbilityUtils.getCooldown(playerEntity, "malleability");
                ThematicAbility abilityMalleability = ThematicHelper.getAbility(playerEntity, "malleability");
                // When malleability still has time left, it is reactivated for that remaining
                // amount and any capture is cleared. The call below then sets it to 30 regardless.
                if (malleabilityCooldown != 0 && abilityMalleability instanceof MalleabilityAbility) {
                    // reactivate malleability for its remaining cooldown and release any captured entity
                    ((MalleabilityAbility) abilityMalleability).setActive(playerEntity, malleabilityCooldown, true);
                    ShapeShiftComponent component = EntityComponents.SHAPE_SHIFT.get(playerEntity);
                    if (component.isCaptured()) {
                        component.clearCapture();
                    }
                }
                if (abilityMalleability instanceof MalleabilityAbility) {
                    ((MalleabilityAbility) abilityMalleability).setActive(playerEntity, 30.0, true);
                }
            } else if (Thematic.random() != null && Thematic.random().nextFloat() > 0.8) {
                AbilityUtils.setActive(playerEntity, "malleability", 0.0, false);
            }

            // Force the player to face the closest target if there is one
            class_1309 closest = AbilityUtils.selectTarget(playerEntity, range(playerEntity), range(playerEntity), range(playerEntity), false);
            // Each tick with a target deals full ability damage. The aim point sits 1.2 to 1.8
            // blocks below the target's eyes, or exactly 1.5 when no random source exists.
            if (closest != null) {
                // random height below the target's eyes
                float y = Thematic.random() != null ? Thematic.random().nextFloat(1.2f, 1.8f) : 1.5f;
                playerEntity.method_5702(class_2183.class_2184.field_9851, closest.method_33571().method_1023(0, y, 0));

                // random left or right
                if (Thematic.random() != null && Thematic.random().nextBoolean()) {
                    playerEntity.method_23667(playerEntity.method_6058(), true);
                } else {
                    playerEntity.method_23667(class_1268.field_5810, true);
                }

                if (playerEntity.method_48923() != null)
                    closest.method_5643(playerEntity.method_48923().method_48802(playerEntity), (float) damage(playerEntity));
            }
        }

        // The decrement runs during both the active phase and the cooldown that follows.
        // shouldTick keeps ticks coming while either one lasts.
        decrementCooldown(playerEntity);
    }

    @Override
    public boolean isBlocked(class_1309 livingEntity) {
        // if malleability is active, then yes prevent this from working
        if (AbilityUtils.isActive(livingEntity, "malleability")) return true;
        return super.isBlocked(livingEntity);
    }

    @Override
    public boolean requiresTarget() {
        return true;
    }

    @Override
    public boolean canPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        return getCooldown(player) <= 0 && !player.method_37908().field_9236;
    }

    @Override
    public boolean shouldTick(class_1657 player, class_1799 armorStack) {
        return getCooldown(player) > 0 || AbilityUtils.isActive(player, getId());
    }
}
