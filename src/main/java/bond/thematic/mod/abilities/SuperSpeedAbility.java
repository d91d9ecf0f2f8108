/*
 * Gives a passive speed boost while the wearer has the ability and its toggle is on, and lets arm
 * swings sometimes land an automatic attack. Ticking happens on the server: onTick applies jump,
 * step-height and motion scales plus a movement-speed modifier, drops the motion boost and
 * modifier while wall running, and removeAttributes strips everything when the toggle is off or
 * armor is unequipped. The same tick plays running sounds, timed by two fields held on the ability
 * object, and ticks the lightning component when a mirage is present. Sounds come from options
 * first, then from the built-in sound registry.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.AbilityToggle;
import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ITickableAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.callbacks.SwingHandCallback;
import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.registries.data.lightning.LightningComponent;
import bond.thematic.api.registries.sound.ThematicSoundRegistry;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.api.util.ScaleTypeInstance;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.Thematic;
import bond.thematic.mod.entity.living.MirageEntity;
import bond.thematic.mod.item.SuitIngredients;

import java.util.List;
import java.util.UUID;

import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_5134;
import net.minecraft.class_7923;

import org.jetbrains.annotations.NotNull;

import virtuoel.pehkui.api.ScaleTypes;

public class SuperSpeedAbility extends ThematicAbility implements ITickableAbility {

    /**
     * A fixed UUID lets the tick find its own modifier, avoid adding it twice and remove it later.
     */
    private static final UUID SPEED_BOOST_UUID = UUID.fromString("5a3c84e9-8f2b-41d7-b1c5-71b947f6a993");

    /**
     * After a run-in sound the next sound can start 18 ticks later; after each running sound the
     * wait is 48 ticks.
     */
    private static final int SOUND_DURATION_TICKS = 18;
    private static final int RUNNING_INTERVAL_TICKS = 48;

    /**
     * These live on the ability object, not per player, so every player ticked through this
     * instance shares one sound timer and one moving flag.
     */
    private boolean wasMovingLastTick = false;
    private long nextSoundPlayTime = 0;

    public SuperSpeedAbility(String abilityId) {
        super(abilityId, IAbilityLike.AbilityType.PASSIVE);
    }

    @Override
    public List<AbilityToggle> getToggles() {
        // One toggle, on by default; onTick reads it as the ability id plus ".super_speed".
        return List.of(
                new AbilityToggle("super_speed", "Super Speed", true,
                        new class_1799(SuitIngredients.LIGHTNING_SHARD))
        );
    }

    @Override
    public boolean shouldTick(class_1657 player, class_1799 armorStack) {
        // Ticks only where the world is not the client world.
        return !player.method_37908().field_9236;
    }

    @Override
    public void serverEvents() {
        super.serverEvents();
        SwingHandCallback.EVENT.register((armor, armorStack, player, hand) -> {
            // Swings count only for players holding this ability with it off cooldown.
            if (AbilityUtils.hasAbility(player, this.getId()) && !AbilityUtils.isOnCooldown(player, this.getId())) {
                // One swing in three tries the automatic attack.
                if (Thematic.random().nextInt(3) == 0) {
                    double range = this.range(player);
                    List<class_1309> targets = AbilityUtils.aoeTargets(player, range);
                    // Attack the first nearby target that is neither the player nor a mirage
                    for (class_1309 target : targets) {
                        if ((target == player) || (target instanceof MirageEntity))
                            continue;
                        // Only the first valid target is attacked; the ability is then given its
                        // cooldown through setActive and the loop stops.
                        player.method_7324(target);
                        AbilityUtils.setActive(player, this.getId(), this.cooldown(player), false);
                        break;
                    }
                }
            }
            // Returns false for every swing, whether or not an attack happened.
            return false;
        });
    }

    @Override
    public void unequipEvent(class_1309 livingEntity, class_1304 equipmentSlot, class_1799 previousStack, class_1799 currentStack) {
        if (livingEntity instanceof class_1657 playerEntity) {
            class_1324 attr = playerEntity.method_5996(class_5134.field_23719);
            // Boosts are removed before the parent unequip handling runs.
            removeAttributes(playerEntity, attr);
        }
        super.unequipEvent(livingEntity, equipmentSlot, previousStack, currentStack);
    }

    public void removeAttributes(class_1657 playerEntity, class_1324 attr) {
        // These keys must match the ones added in onTick, or the scales would stay after removal.
        ThematicHelper.removeTemporaryScale(playerEntity, getId() + "_jump");
        ThematicHelper.removeTemporaryScale(playerEntity, getId() + "_motion");
        ThematicHelper.removeTemporaryScale(playerEntity, "step_height_" + getId());
        if (attr != null) {
            attr.method_6200(SPEED_BOOST_UUID);
        }
    }

    @Override
    public void onTick(@NotNull class_1657 playerEntity, class_1799 armorStack, boolean tickCooldown) {
        // The cooldown counts down even when the speed toggle is off.
        if (tickCooldown) this.decrementCooldown(playerEntity);

        if (playerEntity.method_37908() instanceof class_3218) {
            // A missing toggle entry counts as enabled.
            boolean superSpeedOn = AbilityUtils.hasAbility(playerEntity, this.getId())
                    && EntityComponents.TOGGLES.get(playerEntity).isEnabled(this.getId() + ".super_speed", true);

            double currentSpeed = EntityComponents.SPEED.get(playerEntity).getCurrentSpeed();

            // Sounds follow the speed component's current speed and play even with the toggle off.
            handleMovementSounds(playerEntity, currentSpeed);

            boolean isWallRunning = EntityComponents.SPEED.get(playerEntity).isWallRunning();
            class_1324 attr = playerEntity.method_5996(class_5134.field_23719);

            if (superSpeedOn) {
                ThematicHelper.addTemporaryScale(playerEntity, getId() + "_jump", new ScaleTypeInstance(ScaleTypes.JUMP_HEIGHT, 1.05f));
                ThematicHelper.addTemporaryScale(playerEntity, "step_height_" + getId(), new ScaleTypeInstance(ScaleTypes.STEP_HEIGHT, 2.5f));

                // While wall running, jump and step scales stay but the motion scale and speed
                // modifier are taken away, and they are put back on the first tick not wall
                // running.
                if (isWallRunning) {
                    ThematicHelper.removeTemporaryScale(playerEntity, getId() + "_motion");
                    if (attr != null) {
                        attr.method_6200(SPEED_BOOST_UUID);
                    }
                } else {
                    ThematicHelper.addTemporaryScale(playerEntity, getId() + "_motion", new ScaleTypeInstance(ScaleTypes.MOTION, 3f));
                    // The lookup by UUID keeps the modifier from being added again on every tick;
                    // it is added once and stays until removed.
                    if (attr != null && attr.method_6199(SPEED_BOOST_UUID) == null) {
                        attr.method_26837(new class_1322(
                                SPEED_BOOST_UUID, "speed_mirage_boost", 3.0,
                                class_1322.class_1323.field_6331));
                    }
                }
            } else {
                // Toggle off or ability missing removes all three scales and the modifier each
                // tick.
                removeAttributes(playerEntity, attr);
            }

            // The lightning component ticks only when super speed is on and the speed component
            // reports a mirage.
            if (superSpeedOn && EntityComponents.SPEED.get(playerEntity).hasMirage()) {
                LightningComponent component = EntityComponents.LIGHTNING.get(playerEntity);
                component.tick();
            }
        }
    }

    private void handleMovementSounds(class_1657 player, double currentSpeed) {
        long currentTime = player.method_37908().method_8510();

        // Speeds above 0.05 count as moving.
        boolean isMoving = currentSpeed > 0.05;

        boolean justStartedMoving = isMoving && !wasMovingLastTick;

        // Example with the timer at 0: moving starts at tick 100, so run-in plays and the next
        // sound waits until 118; still moving at 118, running plays and the wait moves to 166.
        if (currentTime >= nextSoundPlayTime) {
            if (justStartedMoving) {
                class_3414 runInSound = getRunInSound();
                playWorldSound(player, runInSound, 50);
                nextSoundPlayTime = currentTime + SOUND_DURATION_TICKS;
            } else if (isMoving) {
                class_3414 runningSound = getRunningSound();
                playWorldSound(player, runningSound, 20);
                nextSoundPlayTime = currentTime + RUNNING_INTERVAL_TICKS;
            }
        }

        // Updated on every call, even when the timer blocks a sound, so a start inside the wait
        // never gets a run-in later and the running sound plays instead.
        wasMovingLastTick = isMoving;
    }

    private void playWorldSound(class_1657 player, class_3414 soundEvent, int volume) {
        try {
            // Plays at the player's position; volumes 50 and 20 become 0.5 and 0.2.
            player.method_37908().method_43128(
                    null,
                    player.method_23317(),
                    player.method_23318(),
                    player.method_23321(),
                    soundEvent,
                    class_3419.field_15248,
                    volume / 100.0f,
                    1.0f
            );
        } catch (Exception e) {
            // Any exception falls back to the ability's own playSound with the raw volume.
            playSound(player, soundEvent, volume);
        }
    }

    private class_3414 getRunInSound() {
        String soundId = getSoundId("run_in");
        // An options sound wins only if it resolves to a registered sound; otherwise the registry
        // default is used.
        if (soundId != null) {
            class_3414 customSound = getCustomSound(soundId);
            if (customSound != null) {
                return customSound;
            }
        }
        return ThematicSoundRegistry.get("run_in");
    }

    private class_3414 getRunningSound() {
        String soundId = getSoundId("running");
        if (soundId != null) {
            class_3414 customSound = getCustomSound(soundId);
            if (customSound != null) {
                return customSound;
            }
        }
        return ThematicSoundRegistry.get("running");
    }

    private String getSoundId(String soundType) {
        // A "<type>_sound" option wins; otherwise a "sound_prefix" of "speedster" gives
        // "speedster_running" for the running type; with neither, null sends callers to the
        // default.
        String customSoundId = this.options().getString(soundType + "_sound");
        if (customSoundId != null) {
            return customSoundId;
        }

        String soundPrefix = this.options().getString("sound_prefix");
        if (soundPrefix != null) {
            return soundPrefix + "_" + soundType;
        }

        return null;
    }

    private class_3414 getCustomSound(String soundId) {
        try {
            class_2960 soundIdentifier;
            // Ids with a colon are parsed as given; bare ids go in the "thematic" namespace.
            if (soundId.contains(":")) {
                soundIdentifier = class_2960.method_12829(soundId);
            } else {
                soundIdentifier = new class_2960("thematic", soundId);
            }

            // Only ids present in the sound event registry are returned; unknown or unparsable ids
            // give null.
            if (soundIdentifier != null && class_7923.field_41172.method_10250(soundIdentifier)) {
                return class_7923.field_41172.method_10223(soundIdentifier);
            }
        } catch (Exception e) {
            // Failures are logged at debug level and treated like a missing sound.
            Thematic.LOGGER.debug("Failed to load custom sound: {}", soundId);
        }

        return null;
    }
}
