/*
 * Thrown Aquaman trident projectile, animated with GeckoLib. After it hits an entity, or has been
 * stuck in the ground for more than four ticks, it flies back to its owner and is handed over on
 * arrival. If whirlpool mode is enabled, that moment instead starts a 140-tick whirlpool: the
 * trident stays in place, runs particles and suction, gives the owner a copy and is then removed.
 * The whirlpool timer lives in the synced data tracker, so clients count down too. dealtDamage,
 * the no-clip flag and the pickup type steer the return path.
 */
package bond.thematic.mod.entity.living;

import bond.thematic.api.ability.animations.WeaponAnimations;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.registries.entity.ThematicPersistentProjectileEntity;
import bond.thematic.api.registries.particle.ThematicParticleSystems;
import bond.thematic.api.registries.particle.system.CircleParticle;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.abilities.SummonWhirlpoolAbility;
import bond.thematic.mod.entity.ThematicEntities;
import bond.thematic.mod.item.weapons.AquamanTrident;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1538;
import net.minecraft.class_1657;
import net.minecraft.class_1665;
import net.minecraft.class_1799;
import net.minecraft.class_1890;
import net.minecraft.class_1893;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3966;

import org.jetbrains.annotations.NotNull;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.SingletonGeoAnimatable;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class AquamanTridentEntity extends ThematicPersistentProjectileEntity implements GeoEntity {

    /**
     * Remaining whirlpool ticks, synced to clients; zero means no whirlpool is running.
     */
    private static final class_2940<Integer> WHIRLPOOL_TIMER =
            class_2945.method_12791(AquamanTridentEntity.class, class_2943.field_13327);
    /**
     * Shared by all instances, so only the first trident constructed registers the synced
     * animatable.
     */
    private static final AtomicBoolean REGISTERED = new AtomicBoolean();
    private final AnimatableInstanceCache animatableInstanceCache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Private copy of the thrown stack. The item-stack getter hands out further copies, so this
     * one is never given away.
     */
    private class_1799 tridentStack;

    /**
     * Counts return-flight ticks; it is used only for the pitch spin.
     */
    public int returnTimer;
    private boolean dealtDamage;
    private boolean whirlpoolEnabled;

    public AquamanTridentEntity(class_1299<? extends ThematicPersistentProjectileEntity> entityType, class_1937 world) {
        super(entityType, world);
        this.tridentStack = class_1799.field_8037;

        if (REGISTERED.compareAndSet(false, true))
            SingletonGeoAnimatable.registerSyncedAnimatable(this);
    }

    public AquamanTridentEntity(class_1937 world) {
        this(ThematicEntities.AQUAMAN_TRIDENT, world);
    }

    public AquamanTridentEntity(@NotNull class_1937 world, @NotNull class_1309 shooter, @NotNull class_1799 stack) {
        super(ThematicEntities.AQUAMAN_TRIDENT, shooter, world);
        this.tridentStack = stack.method_7972();

        // A trident thrown from any other item is discarded at once, though construction still
        // finishes.
        if(!(stack.method_7909() instanceof AquamanTrident)) this.method_31472();

        if (REGISTERED.compareAndSet(false, true))
            SingletonGeoAnimatable.registerSyncedAnimatable(this);
    }

    @Override
    protected void method_5693() {
        super.method_5693();
        this.field_6011.method_12784(WHIRLPOOL_TIMER, 0);
    }

    public void setWhirlpoolEnabled(boolean enabled) {
        this.whirlpoolEnabled = enabled;
    }

    @Override
    public void method_5652(@NotNull class_2487 nbt) {
        super.method_5652(nbt);
        nbt.method_10556("WhirlpoolEnabled", this.whirlpoolEnabled);
        nbt.method_10569("WhirlpoolTimer", this.field_6011.method_12789(WHIRLPOOL_TIMER));
        nbt.method_10566("Trident", this.tridentStack.method_7953(new class_2487()));
    }

    @Override
    public void method_5749(@NotNull class_2487 nbt) {
        super.method_5749(nbt);
        this.whirlpoolEnabled = nbt.method_10577("WhirlpoolEnabled");
        this.field_6011.method_12778(WHIRLPOOL_TIMER, nbt.method_10550("WhirlpoolTimer"));
        // Type 10 is a compound tag; without one, the empty default stack is kept.
        if (nbt.method_10573("Trident", 10)) {
            this.tridentStack = class_1799.method_7915(nbt.method_10562("Trident"));
        }
    }

    @Override
    public void method_5773() {
        // Leaving loaded terrain removes the trident instead of pausing it.
        if (!method_37908().method_22340(this.method_24515())) {
            this.method_31472();
            return;
        }

        // While the timer runs, the whirlpool replaces all other behaviour. The early return skips
        // the return logic and the superclass tick, so the trident stays put. Activation sets 140,
        // so effects run on 140 ticks and removal happens on the tick that reads 1.
        int timer = this.field_6011.method_12789(WHIRLPOOL_TIMER);
        if (timer > 0) {
            this.field_6011.method_12778(WHIRLPOOL_TIMER, timer - 1);
            if (!this.method_37908().field_9236) {
                spawnWhirlpoolParticles();
                applyWhirlpoolEffects();
            }
            if (timer == 1) {
                this.method_31472();
            }
            return;
        }

        // More than four ticks stuck in the ground counts as a finished throw, so the return
        // branch below runs; the whirlpool is started first if it is enabled.
        if (this.field_7576 > 4) {
            this.dealtDamage = true;
            if (this.whirlpoolEnabled && timer == 0)
                activateWhirlpool();

        }

        class_1297 owner = this.method_24921();
        // Setting no-clip on the first return tick keeps this condition true on later ticks.
        if ((this.dealtDamage || this.method_7441()) && owner != null) {
            if (!isOwnerAlive()) {
                // A dead or spectating owner gets nothing back. The stack is dropped only while
                // pickup is still allowed, which activateWhirlpool turns off after handing out its
                // copy.
                if (!this.method_37908().field_9236 && this.field_7572 == class_1665.class_1666.field_7593) {
                    this.method_5699(this.method_7445(), 0.1F);
                }
                this.method_31472();
            } else {
                // Fly back towards the owner
                this.method_7433(true);
                class_243 targetPos = owner.method_33571();
                class_243 currentPos = this.method_19538();
                class_243 direction = targetPos.method_1020(currentPos);
                // A squared length below 1 means within one block of the owner's eyes. A player
                // owner receives the item only if it fits the inventory; otherwise the trident
                // stays and tries again on later ticks. A non-player owner just causes removal.
                if (direction.method_1027() < 1) {
                    if (this.method_34714(owner) && owner instanceof class_1657 player) {
                        if (this.method_34713(player)) {
                            player.method_6103(this, 1);
                            this.method_31472();
                        }
                    } else {
                        this.method_31472();
                    }
                } else {
                    // The spin is cosmetic: pitch steps 45 degrees per return tick and yaw turns
                    // 10 degrees per tick.
                    this.method_36457((returnTimer * 45.0F) % 360.0F);
                    this.method_36456(this.method_36454() + 10);
                    // Y is moved by direction.y * 0.075 on top of the velocity, e.g. 0.3 blocks
                    // when the owner's eyes are 4 blocks higher.
                    this.method_23327(this.method_23317(), this.method_23318() + direction.field_1351 * 0.015 * 5, this.method_23321());
                    if (this.method_37908().field_9236) {
                        this.field_5971 = this.method_23318();
                    }

                    double speed = 0.25D;

                    // Velocity is damped by 0.95 and gains 0.25 toward the owner each tick, so on
                    // a straight path it approaches 0.25 / (1 - 0.95) = 5 blocks per tick.
                    this.method_18799(this.method_18798().method_1021(0.95).method_1019(direction.method_1029().method_1021(speed)));

                    this.returnTimer++;
                }
            }
        } else {
            // Outbound flight retriggers the throwing animation every tick.
            this.triggerAnim("trident_controller", "throwing");
        }
        super.method_5773();
    }

    private void activateWhirlpool() {
        this.field_6011.method_12778(WHIRLPOOL_TIMER, 140); // 7 seconds (20 ticks per second)
        this.whirlpoolEnabled = false; // Disable whirlpool effect after activation
        // Marks the trident as not pickup-allowed, which the dead-owner branch in tick checks
        // before dropping a stack.
        this.field_7572 = class_1665.class_1666.field_7592;

        // Give a copy of the trident back to the owner
        class_1297 owner = this.method_24921();
        if (owner instanceof class_1657 player) {
            // Creative players get no copy; for other players, a full inventory makes the copy
            // drop at the trident's position.
            if (!player.method_31549().field_7477) {
                class_1799 copy = this.method_7445();
                if (!player.method_31548().method_7394(copy)) {
                    this.method_5699(copy, 0.1F);
                }
            }
        }
    }

    private void spawnWhirlpoolParticles() {
        double radius = 7.5;
        int totalTicks = 100; // 5 seconds
        // The timer value read here is already decremented for this tick. With 50 ticks left,
        // currentTicks is 50, progress is 0.5 and the ring radius is 1 + 6.5 * 0.5 = 4.25.
        int currentTicks = totalTicks - this.field_6011.method_12789(WHIRLPOOL_TIMER);
        double progress = (double) currentTicks / totalTicks;
        double currentRadius = 1 + (radius - 1) * progress;

        ThematicParticleSystems.WHIRLPOOL_SYSTEM.spawn(this.method_37908(), this.method_19538(),
                new CircleParticle(6, (float) currentRadius, currentTicks));
    }

    private void applyWhirlpoolEffects() {
        double radius = 7;
        // The box grows 7 blocks sideways and 3 up and down; the owner is excluded from the pull.
        class_238 box = this.method_5829().method_1009(radius, 3, radius);
        List<class_1309> entities = this.method_37908().method_8390(class_1309.class, box, e -> e != this.method_24921());

        for (class_1309 entity : entities) {
            class_243 centerPos = this.method_19538();
            class_243 targetPos = entity.method_19538();

            class_243 direction = centerPos.method_1020(targetPos).method_1029();
            double distance = targetPos.method_1022(centerPos);
            // The pull weakens linearly with distance but never falls below 10%. At 3.5 blocks the
            // factor is 0.5, giving 0.125 toward the centre plus 0.125 downward per tick. Anything
            // from 6.3 blocks out, including box corners beyond 7, gets 0.1.
            double strengthMultiplier = Math.max(0.1, 1.0 - (distance / radius));

            class_243 suctionVelocity = direction.method_1021(0.25 * strengthMultiplier);
            suctionVelocity = suctionVelocity.method_1031(0, -0.25 * strengthMultiplier, 0);
            entity.method_5762(suctionVelocity.field_1352, suctionVelocity.field_1351, suctionVelocity.field_1350);
            entity.field_6037 = true;

            // Reapplied every tick for 20 ticks with ambient and particles off, so it lasts while
            // the entity stays in range plus one second.
            entity.method_6092(new class_1293(ThematicStatusEffects.field_5909, 20, 0, false, false));
        }

        // The owner's summon whirlpool ability is passed to setActive on every server whirlpool
        // tick, not only once.
        if(this.method_24921() instanceof class_1657 player) {
            if(ThematicHelper.getAbility(player, "summon_whirlpool") instanceof SummonWhirlpoolAbility summonWhirlpoolAbility) {
                AbilityUtils.setActive(player, summonWhirlpoolAbility.getId(), summonWhirlpoolAbility.cooldown(player), false);
            }
        }
    }

    @Override
    protected void method_7454(@NotNull class_3966 entityHitResult) {
        class_1297 target = entityHitResult.method_17782();
        class_1297 owner = this.method_24921();

        if (target == null || owner == null || target.equals(owner) && this.field_6012 < 5) {
            return; // Ignore missing entities and hits on the owner right after the throw
        }

        if (owner instanceof class_1657 playerOwner) {

            if(target instanceof class_1309 victimEntity) {
                // The victim's thematic$canHit decides whether this owner may hit it at all. A
                // refusal ends the hit with no damage, sound or whirlpool.
                if(!victimEntity.thematic$canHit(playerOwner)) return;
            }

            // Damage scales with the owner's duelist attack: an attack value of 4 gives 10, or 16
            // when either the target or the owner is in water.
            float damage = (float) (2.5 * ThematicHelper.getAttack(playerOwner, ThematicArmor.FIGHTING_TYPE.DUELIST));
            if (target.method_5869() || owner.method_5869()) {
                damage += 6;
            }

            class_1282 damageSource = this.method_48923().method_48799(this, owner);
            // Set before the damage roll, so even a hit that deals no damage sends the trident
            // back on the next tick.
            this.dealtDamage = true;

            class_3414 soundEvent = class_3417.field_15213;
            float soundPitch = 1.0F;
            // Bleed, the enchantment hooks, the projectile hit hook and an 80-tick item cooldown
            // on the owner only follow damage that landed on a living target.
            if (target.method_5643(damageSource, damage) && target instanceof class_1309 livingTarget) {
                livingTarget.method_6092(new class_1293(ThematicStatusEffects.BLEED, 60, 6));

                class_1890.method_8210(livingTarget, owner);
                class_1890.method_8213(playerOwner, livingTarget);
                this.method_7450(livingTarget);

                if (this.tridentStack.method_7909() instanceof AquamanTrident tridentItem) {
                    playerOwner.method_7357().method_7906(tridentItem, 80);
                }

            }

            int timer = this.field_6011.method_12789(WHIRLPOOL_TIMER);
            // The whirlpool starts on any player-owned hit that passed the canHit check, whether
            // or not damage landed.
            if (this.whirlpoolEnabled && timer == 0)
                activateWhirlpool();

            if (this.method_37908() instanceof class_3218 serverWorld) {
                class_2338 blockPos = target.method_24515();
                // Lightning needs a server world, open sky at the target's block and Channeling on
                // the stored stack. A spawned bolt credits a server-player owner and swaps the hit
                // sound for thunder at pitch 5.
                if (serverWorld.method_8311(blockPos) && class_1890.method_8225(class_1893.field_9117, this.tridentStack) > 0) {
                    class_1538 lightningEntity = class_1299.field_6112.method_5883(serverWorld);
                    if (lightningEntity != null) {
                        lightningEntity.method_29495(class_243.method_24955(blockPos));
                        lightningEntity.method_6961(owner instanceof class_3222 ? (class_3222) owner : null);
                        serverWorld.method_8649(lightningEntity);
                        soundEvent = class_3417.field_14896;
                        soundPitch = 5.0F;
                    }
                }
            }

            // Reverses and shrinks the velocity, e.g. (1, 0.5, 1) becomes (-0.01, -0.05, -0.01),
            // so the trident bounces off weakly.
            this.method_18799(this.method_18798().method_18805(-0.01, -0.1, -0.01));
            this.method_5783(soundEvent, soundPitch, 1.0F);
        } else {
            // Tridents without a player owner vanish on hitting anything.
            this.method_31472();
        }
    }

    private boolean isOwnerAlive() {
        class_1297 entity = this.method_24921();
        if (entity != null && entity.method_5805()) {
            // Spectating server players count as gone, so their trident drops instead of
            // returning.
            return !(entity instanceof class_3222) || !entity.method_7325();
        } else {
            return false;
        }
    }

    @Override
    public void method_5694(@NotNull class_1657 player) {
        // The pickup call comes last, so the inventory is only touched after ownership and the
        // returning state pass. On success the player sees the pickup and the trident is removed.
        if ((this.method_34714(player) || this.method_24921() == null)
                && (this.dealtDamage || this.method_7441())
                && this.method_34713(player)) {

            player.method_6103(this, 1);
            this.method_31472();
        }
    }

    @Override
    protected boolean method_34713(@NotNull class_1657 player) {
        // Tests and inserts in one step: true means a copy of the stack is already in the player's
        // inventory. Any player may take an unowned trident.
        return (this.method_34714(player) || this.method_24921() == null)
                && player.method_31548().method_7394(this.method_7445());
    }

    @NotNull
    protected class_1799 method_7445() {
        // Returns a fresh copy each time, so callers never receive or change the stored stack.
        return this.tridentStack.method_7972();
    }

    @Override
    public void registerControllers(@NotNull AnimatableManager.ControllerRegistrar controllers) {
        // One controller that never stops. Its animations play only when triggered, as tick does
        // with throwing.
        controllers.add(new AnimationController<>(this, "trident_controller", state -> PlayState.CONTINUE)
                .triggerableAnim("idle", WeaponAnimations.MACE_IDLE)
                .triggerableAnim("throwing", WeaponAnimations.MACE_THROWING));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.animatableInstanceCache;
    }
}
