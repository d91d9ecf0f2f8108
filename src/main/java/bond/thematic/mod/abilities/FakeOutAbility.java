/*
 * While the ability is active, a qualifying hit from a living attacker schedules a counter. After
 * 100 ms the player moves range() blocks from the attacker, turns to face it and swings both
 * hands. After 600 ms the attacker takes damage, gets BLEED and is hit by an AoE, and then the
 * ability is deactivated and its cooldown set. Activation itself only spawns particles; the damage
 * listener registered in serverEvents does all the work.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ITemporarilyActiveAbility;
import bond.thematic.api.ability.ServerTimer;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.callbacks.PlayerDamageCallback;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.api.util.CommonUtils;

import net.minecraft.class_1268;
import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2183;
import net.minecraft.class_2398;
import net.minecraft.class_8111;

public class FakeOutAbility extends ThematicAbility implements ITemporarilyActiveAbility {

    public FakeOutAbility(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void serverEvents() {
        super.serverEvents();

        PlayerDamageCallback.EVENT.register((armor, armorStack, playerEntity, source, amount) -> {
            // Ignored on the side where method_8608 is true, when there is no armor, or when the
            // armor lacks this ability.
            if (playerEntity.method_37908().method_8608() || armor == null || !AbilityUtils.hasAbility(armor, getId())) return;

            class_1297 sourceEntity = source.method_5529();

            if (!(sourceEntity instanceof class_1309 attacker)) return;
            // Hits whose source matches class_8111.field_42329 are not countered.
            if (source.method_49708(class_8111.field_42329)) return;
            if (attacker.method_6032() <= 0.0f) return;
            if (playerEntity.method_6032() <= 0.0f) return;
            if (!AbilityUtils.isActive(playerEntity, getId())) return;

            String damageTaskKey = "fakeout_damage_" + playerEntity.method_5845();
            // The damage task key acts as a lock: while a counter is pending, further hits inside
            // the 600 ms window schedule nothing.
            if (ServerTimer.INSTANCE.isScheduled(damageTaskKey)) return;

            ServerTimer.INSTANCE.scheduleMilliSeconds("fakeout_tp_" + playerEntity.method_5845(), 100.0, (minecraftServer) -> {
                // Both tasks check method_31481 on the player and the attacker, so the removal of
                // either one skips that step.
                if (playerEntity.method_31481() || attacker.method_31481()) return;

                double distanceBehind = range(playerEntity);

                // For example, a method_43078 value of 0 and a range of 3 give an angle of π, so
                // offsetX is 0 and offsetZ is 3. The player lands at the attacker's x, its y and
                // its z plus 3.
                double angleInRadians = Math.toRadians(attacker.method_43078() + 180);
                double offsetX = distanceBehind * Math.sin(angleInRadians);
                double offsetZ = -distanceBehind * Math.cos(angleInRadians);

                playerEntity.method_20620(
                        attacker.method_23317() + offsetX,
                        attacker.method_23318(),
                        attacker.method_23321() + offsetZ
                );

                playerEntity.method_5702(class_2183.class_2184.field_9851, attacker.method_19538());
                playerEntity.method_23667(class_1268.field_5808, true);
                playerEntity.method_23667(class_1268.field_5810, true);
            });

            ServerTimer.INSTANCE.scheduleMilliSeconds(damageTaskKey, 600.0, (minecraftServer) -> {
                if (playerEntity.method_31481() || attacker.method_31481()) return;

                if (attacker.method_48923() != null) {
                    // The damage source comes from the attacker's method_48923 but names the
                    // player as its cause.
                    attacker.method_5643(attacker.method_48923().method_48802(playerEntity), (float) damage(playerEntity));
                    attacker.method_6092(new class_1293(ThematicStatusEffects.BLEED, (int) duration(playerEntity), (int) amplifier(playerEntity)));
                }

                CommonUtils.summonAoE(attacker, class_2398.field_11216, 2, 2, 1.0f, true, ThematicStatusEffects.field_5919, (int) amplifier(playerEntity));

                // The active period ends here, right after the counter, and the cooldown starts at
                // the same moment.
                AbilityUtils.setActive(playerEntity, getId(), 0, false);
                setCooldown(playerEntity, (int) cooldown(playerEntity));
            });
        });
    }

    @Override
    public void onActiveTick(class_1657 playerEntity, class_1799 armorStack) {

    }

    @Override
    public void onActivate(class_1657 playerEntity, class_1799 armorStack) {
        CommonUtils.summonAoE(playerEntity, class_2398.field_11251, 1, 1, 1.0f, true, null, 0);
    }
}
