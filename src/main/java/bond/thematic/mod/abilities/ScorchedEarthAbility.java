/*
 * Works in two phases, linked by a per-player boolean stored under "inAir" plus the ability id.
 * The press sets the boolean and launches the player upward, and a server fall listener consumes
 * it on the next landing to run the impact. On landing, the dome, the direct damage and the fire
 * happen at once. The tremor rings and their sounds are queued on ServerTimer with tick delays,
 * and each fire block gets its own removal timer. The press starts the cooldown, and canPress
 * requires the player to be on the ground, off cooldown and on the server.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ServerTimer;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.callbacks.FallCallback;
import bond.thematic.api.registries.particle.ThematicParticleSystems;
import bond.thematic.api.registries.particle.system.DomeParticleData;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.Thematic;

import net.minecraft.class_124;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.jetbrains.annotations.NotNull;

/**
 * Jump up, slam down, and shake the ground as you land. On landing, every
 * target in range is damaged and set on fire, fire is spread on the ground
 * around the user, and expanding tremor rings hit targets at their edge.
 */
public class ScorchedEarthAbility extends ThematicAbility implements IPressableAbility
{
    @Override
    public void onPress(@NotNull class_1657 player, @NotNull class_1799 armorStack)
    {
        // A press on the client does nothing, because the flag, the launch and the cooldown are
        // all server state.
        if (player.method_37908().field_9236) return;

        AbilityUtils.triggerAnimation(player, "tremor");
        // Set before the launch, so the next landing after this press triggers the slam. Without
        // this flag the fall listener ignores the landing.
        AbilityUtils.storeBoolean(player, "inAir" + this.getId(), true);
        // Adds 1.5 upward to the player's current velocity. The two flags mark the velocity as
        // changed so the launch takes effect.
        player.method_18799(player.method_18798().method_1031(0, 1.5, 0));
        player.field_6007 = true;
        player.field_6037 = true;

        // The cooldown starts at takeoff, not at landing.
        this.setCooldown(player, this.cooldown(player));
    }

    @Override
    public boolean isBlocked(class_1309 livingEntity)
    {
        // Blocked whenever the entity is not on the ground, so a slam cannot be started in
        // mid-air.
        return !livingEntity.method_24828();
    }

    @Override
    public boolean canPress(@NotNull class_1657 player, @NotNull class_1799 armorStack)
    {
        return !isBlocked(player) && this.getCooldown(player) <= 0 && !player.method_37908().field_9236;
    }

    @Override
    public class_2561 pressError()
    {
        return class_2561.method_43471("thematic.ability.error.ground_pound").method_27692(class_124.field_1061);
    }

    @Override
    public void serverEvents()
    {
        // Runs on every fall event. Non-players and players without the pending flag return at
        // once, and the flag is cleared first so one press gives one slam.
        FallCallback.EVENT.register((entity) -> {
            if (entity instanceof class_3222 playerEntity)
            {
                if (!AbilityUtils.getBoolean(playerEntity, "inAir" + this.getId())) return;
                AbilityUtils.storeBoolean(playerEntity, "inAir" + this.getId(), false);

                class_3218 world = (class_3218) playerEntity.method_37908();
                // The range sets every size below: the dome radius, the damage area, the fire scan
                // and the tremor counts.
                double range = range(playerEntity);

                ThematicParticleSystems.DOME_PARTICLE_SYSTEM.spawn(world, playerEntity.method_19538(), DomeParticleData.atmospheric(class_2398.field_11240, (float)range, 1.0F, 128));
                world.method_14199(class_2398.field_11221, playerEntity.method_23317(), playerEntity.method_23318(), playerEntity.method_23321(), 1, 0, 0, 0, 0);
                world.method_43128(null, playerEntity.method_23317(), playerEntity.method_23318(), playerEntity.method_23321(), class_3417.field_15152, class_3419.field_15248, 1F, 1F);

                // Immediate hit: every target returned by aoeTargets within range takes the
                // ability's damage and is set on fire for duration() ticks.
                AbilityUtils.aoeTargets(playerEntity, range).forEach(target -> {
                    target.method_5643(world.method_48963().method_48802(playerEntity), (float)this.damage(playerEntity));
                    target.method_20803((int)this.duration(playerEntity));
                });

                // Randomly place fire on solid ground in range; each fire
                // is removed again after 80 ticks if it is still burning.
          
                int fireRange = (int) range;
                // Scans a box from -fireRange to +fireRange horizontally and 3 blocks up and down
                // around the player's block. The distance test then trims it to the real range.
                // Example: range 7.5 gives fireRange 7, which is a 15x7x15 scan.
                for (int x = -fireRange; x <= fireRange; x++) {
                    for (int y = -3; y <= 3; y++) {
                        for (int z = -fireRange; z <= fireRange; z++) {
                            class_2338 pos = playerEntity.method_24515().method_10069(x, y, z);
                            // A spot qualifies when it is air, the block below is solid and
                            // griefing is allowed there. A qualifying spot then gets fire with a
                            // 30% chance.
                            if (pos.method_19769(playerEntity.method_19538(), range) && world.method_22347(pos) && world.method_8320(pos.method_10074()).method_26212(world, pos.method_10074()) && ThematicHelper.canGrief(playerEntity, pos, false)) {
                                if (Thematic.random().nextFloat() < 0.3f)
                                {
                                    world.method_8501(pos, class_2246.field_10036.method_9564());
                                    
                                    // The position plus nanoTime makes each timer id distinct,
                                    // even when the same block catches fire again in a later slam.
                                    String fireRemovalId = "fire_cleanup_" + pos.method_10263() + "_" + pos.method_10264() + "_" + pos.method_10260()
                                        + "_" + System.nanoTime();
                                    ServerTimer.INSTANCE.schedule(fireRemovalId, 80L, server -> {
                                        // The block is cleared only if it is still fire after 80
                                        // ticks, so anything that replaced the fire in the
                                        // meantime is kept.
                                        if (world.method_8320(pos).method_27852(class_2246.field_10036)) {
                                            world.method_8501(pos, class_2246.field_10124.method_9564());
                                        }
                                    });
                                }
                            }
                        }
                    }
                }

                // Schedule waves using ServerTimer
                int tremorCount = (int)(range / 5);
                // Both counts truncate. Range 12 gives 2 tremors of 4 steps each, and any range
                // under 5 schedules no tremors at all.
                int tremorSteps = (int)(range / 3);
                
                for (int i = 1; i <= tremorCount; i++) {
                    final int tremorIndex = i;
                    for (int j = 1; j <= tremorSteps; j++) {
                        final int step = j;
                        
                        // The delay is 10 ticks per tremor plus one tick per step, so tremor 2,
                        // step 3 fires at tick 23. Each id combines the entity id, the tremor and
                        // the step.
                        ServerTimer.INSTANCE.schedule("tremor_" + playerEntity.method_5845() + "_" + tremorIndex + "_" + step, 10L * i + step, server -> {
                            // The radius is tremorIndex * 2.5 * step. Tremor 1 gives 2.5, 5, 7.5
                            // and so on, while tremor 2 grows twice as fast, so with range 12 the
                            // last ring reaches 20, beyond the original range.
                            float radius = (float)tremorIndex * 2.5F * step;
                            ThematicParticleSystems.DOME_PARTICLE_SYSTEM.spawn(world, playerEntity.method_19538(), DomeParticleData.expandingRing(class_2398.field_11240, radius, 32));
                            
                            AbilityUtils.aoeTargets(playerEntity, radius).forEach(target -> {
                                // Only targets in the outer 2.5 blocks of the ring are hit, so
                                // each step strikes a shell rather than everyone inside it.
                                // Positions are read when the timer fires, not at landing.
                                if (target.method_19538().method_1022(playerEntity.method_19538()) >= (radius - 2.5)) { 
                                    target.method_5643(world.method_48963().method_48802(playerEntity), (float)this.damage(playerEntity));
                                    target.method_20803((int)this.duration(playerEntity));
                                }
                            });
                        });
                    }
                    
                    // A quieter, lower-pitched rumble marks each tremor, at 10 ticks per index,
                    // without the step offset.
                    ServerTimer.INSTANCE.schedule("tremor_sound_" + playerEntity.method_5845() + "_" + tremorIndex, 10L * i, server -> {
                         world.method_43128(null, playerEntity.method_23317(), playerEntity.method_23318(), playerEntity.method_23321(), class_3417.field_15152, class_3419.field_15248, 0.4F, 0.6F);
                    });
                }
            }
        });
    }

    public ScorchedEarthAbility(String id, IAbilityLike.AbilityType type)
    {
        super(id, type);
    }

    @Override
    public boolean isUltimate()
    {
        return true;
    }
}
