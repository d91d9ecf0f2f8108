/*
 * Provides a jump-and-slam attack: a press launches the player, a timer pulls them down, and the
 * next fall turns into an area impact. groundPound sets a per-ability inAir flag that the
 * FallCallback listener registered in serverEvents reads. On landing, that listener clears the
 * flag, damages and confuses nearby targets, and spawns expanding particle rings on a timer. The
 * cooldown is set on press and lowered by onTick.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ITickableAbility;
import bond.thematic.api.ability.ServerTimer;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.callbacks.FallCallback;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.registries.particle.ThematicParticleSystems;
import bond.thematic.api.registries.particle.system.DomeParticleData;
import bond.thematic.api.util.AbilityUtils;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2398;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_6880;
import net.minecraft.class_8110;

import org.jetbrains.annotations.NotNull;

public class BatSlamAbility extends ThematicAbility implements IPressableAbility, ITickableAbility {
    public BatSlamAbility(String abilityId,IAbilityLike.AbilityType type) {
        super(abilityId, type);
    }

    /**
     * Static so it can be called with any animation, strength and ability id; the flag key is
     * "inAir" plus that id, so each slam ability keeps its own flag.
     */
    public static void groundPound(class_1657 playerEntity, String animation, float strength, String abilityID){
        if(playerEntity.method_37908().field_9236) return;

        if(animation != null){
            AbilityUtils.triggerAnimation(playerEntity, animation);
        }

        AbilityUtils.storeBoolean(playerEntity, "inAir" + abilityID, true);

        // Adds the strength to vertical velocity, 1.5 from executePress, and marks the velocity
        // changed so the new motion is sent to the client.
        playerEntity.method_18799(playerEntity.method_18798().method_1031(0, strength, 0));
        playerEntity.field_6007 = true;
        playerEntity.field_6037 = true;

        // After 1350 ms, subtracts a height value taken from the world from vertical velocity,
        // forcing the player back down.
        ServerTimer.INSTANCE.scheduleMilliSeconds("down_" + playerEntity.method_5845(), 1350, (server) -> {
            playerEntity.method_18799( playerEntity.method_18798().method_1023(0, playerEntity.method_37908().method_31600(), 0));
            playerEntity.field_6007 = true;
            playerEntity.field_6037 = true;
        });

        // Clears the flag after 2000 ms even if no fall was reported, so a slam that never lands
        // cannot trigger an impact later.
        ServerTimer.INSTANCE.scheduleMilliSeconds("air_" + playerEntity.method_5845(), 2000, (server) -> {
            AbilityUtils.storeBoolean(playerEntity, "inAir" + abilityID, false);
        });
    }

    @Override
    public List<class_6880<class_8110>> getImmunities(class_1309 living) {
        List<class_6880<class_8110>> immunities = new ArrayList<>();
        immunities.add(living.method_48923().method_48827().method_48793());
        return immunities;
    }

    @Override
    public void serverEvents() {
        super.serverEvents();

        // Registers a listener for every entity fall, but only server players whose inAir flag for
        // this ability is set get the impact.
        FallCallback.EVENT.register((entity) -> {
            if(entity instanceof class_3222 playerEntity){
                if(AbilityUtils.getBoolean(playerEntity, "inAir" + getId())){
                    // Clears the flag first, so one slam causes at most one impact.
                    AbilityUtils.storeBoolean(playerEntity, "inAir" + getId(), false);
                    playSound(playerEntity, "bat_slam_impact", 0, 1, 1);

                    double range = range(playerEntity);
                    AbilityUtils.aoeTargets(playerEntity, (float) range, (float) range, (float) range).forEach((target) -> {
                        target.method_5643(entity.method_48923().method_48802(playerEntity), (float) damage(playerEntity));
                        // Confusion is added only when absent, so a second slam does not restart a
                        // running effect.
                        if (!target.method_6059(ThematicStatusEffects.CONFUSION)) {
                            target.method_6092(new class_1293(ThematicStatusEffects.CONFUSION, (int) duration(playerEntity), 1));
                        }

                        // Each hit target gets 0.75 added to vertical velocity and is marked for
                        // sync.
                        target.method_18799(target.method_18798().method_1031(0, 0.75, 0));
                        target.field_6007 = true;
                        target.field_6037 = true;
                    });

                    particleEffects(playerEntity);

                    class_3218 world = (class_3218) playerEntity.method_37908();
                    // Both counts truncate: range 15 gives 3 rings of 5 steps, and a range under 5
                    // gives no rings at all.
                    int tremorCount = (int) (range / 5); // Number of expanding rings
                    int tremorSteps = (int) (range / 3); // Expansion steps per ring

                    for (int i = 1; i <= tremorCount; i++) {
                        final int tremorIndex = i;
                        for (int j = 1; j <= tremorSteps; j++) {
                            final int step = j;
                            // Delay is 10 times the ring plus the step and radius is ring times
                            // 2.5 times step; ring 2, step 3 fires at 23 with radius 15.
                            ServerTimer.INSTANCE.schedule("tremor_" + playerEntity.method_5845() + "_" + tremorIndex + "_" + step, 10L * i + step, (server) -> {
                                float radius = tremorIndex * 2.5f * step;
                                ThematicParticleSystems.DOME_PARTICLE_SYSTEM.spawn(
                                    world,
                                    playerEntity.method_19538(),
                                    DomeParticleData.expandingRing(class_2398.field_11251, radius, 32)
                                );
                            });
                        }
                    }
                }
            }
        });
    }

    public void particleEffects(class_3222 playerEntity) {
        class_3218 world = (class_3218) playerEntity.method_37908();
        double range = range(playerEntity);

        ThematicParticleSystems.DOME_PARTICLE_SYSTEM.spawn(
            world,
            playerEntity.method_19538(),
            DomeParticleData.atmospheric(class_2398.field_11251, (float)range, 1, 128)
        );
    }

    @Override
    public boolean isBlocked(class_1309 livingEntity) {
        return super.isBlocked(livingEntity);
    }

    @Override
    public void onPress(@NotNull class_1657 playerEntity, @NotNull class_1799 armorStack) {
        // Presses from the client world are ignored.
        if(!playerEntity.method_37908().field_9236){
            executePress(playerEntity, armorStack);
        }
    }

    private void executePress(class_1657 playerEntity, class_1799 armorStack) {
        // Repeats the server check and adds the cooldown test, so a press during cooldown does
        // nothing.
        if (!playerEntity.method_37908().field_9236 && getCooldown(playerEntity) <= 0) {
            playSound(playerEntity, "bat_slam_jump", 0, 1, 1);
            BatSlamAbility.groundPound(playerEntity, getAnimation(), 1.5f, getId());
            incrementCooldown(playerEntity, (int) cooldown(playerEntity));
        }
    }

    public String getAnimation() {
        return "bat_slam";
    }

    @Override
    public void onTick(@NotNull class_1657 player, @NotNull class_1799 armorStack, boolean tickCooldown) {
        // Cooldown only falls on ticks where the caller passes true.
        if(tickCooldown) decrementCooldown(player);
    }

    @Override
    public boolean canPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        return !isBlocked(player) && getCooldown(player) <= 0 && !player.method_37908().field_9236;
    }
}
