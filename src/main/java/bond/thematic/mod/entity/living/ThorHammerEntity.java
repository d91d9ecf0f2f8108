/*
 * A thrown hammer projectile flies outward at a set velocity until it hits something, passes 40
 * ticks of field_6012 or, on a quick throw, gets more than 6 from its owner. It then homes back to
 * the owner's method_33571 position so it can go back into their inventory. The private
 * dealtDamage flag switches method_5773 between these two phases. method_7454 and the age and
 * distance checks set it, and method_5694 reads it to allow pickup. QUICK_THROW and RETURN_SPEED
 * live in the synced data tracker, while the hammer stack is a private copy saved under the
 * "Hammer" NBT key.
 */
package bond.thematic.mod.entity.living;

import bond.thematic.api.ability.animations.WeaponAnimations;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.registries.entity.ThematicPersistentProjectileEntity;
import bond.thematic.api.registries.particle.ThematicParticleSystems;
import bond.thematic.api.registries.particle.ThematicParticleTypes;
import bond.thematic.api.registries.particle.system.CircleParticle;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.Thematic;
import bond.thematic.mod.abilities.HammerEquipAbility;
import bond.thematic.mod.entity.ThematicEntities;
import bond.thematic.mod.item.weapons.ThorHammer;
import bond.thematic.mod.sounds.ThematicSounds;

import java.util.concurrent.atomic.AtomicBoolean;

import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1890;
import net.minecraft.class_1937;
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

public class ThorHammerEntity extends ThematicPersistentProjectileEntity implements GeoEntity {
    /**
     * Synced values whose defaults, false and 2, are set in method_5693.
     */
    public static final class_2940<Boolean> QUICK_THROW = class_2945.method_12791(ThorHammerEntity.class, class_2943.field_13323);
    public static final class_2940<Float> RETURN_SPEED = class_2945.method_12791(ThorHammerEntity.class, class_2943.field_13320);
    private final AnimatableInstanceCache animatableInstanceCache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Static, so the compareAndSet in the constructors lets only the first hammer built in the
     * process call registerSyncedAnimatable.
     */
    private static final AtomicBoolean REGISTERED = new AtomicBoolean();
    private class_1799 itemStack;
    public int returnTimer;
    /**
     * False while outbound; once true, method_5773 takes the homing branch from the next tick and
     * pickup through method_5694 becomes possible.
     */
    private boolean dealtDamage;

    public ThorHammerEntity(class_1299<? extends ThematicPersistentProjectileEntity> entityType, class_1937 world) {
        super(entityType, world);
        // Entities built from the type alone start with the empty stack until a saved one is read; the pickup stack then comes
        // from the null branch in method_7445 only if this field is null, which it never is here.
        this.itemStack = class_1799.field_8037;
        if (REGISTERED.compareAndSet(false, true)) SingletonGeoAnimatable.registerSyncedAnimatable(this);
    }

    public ThorHammerEntity(class_1937 world) {
        this(ThematicEntities.THOR_HAMMER, world);
        this.method_5875(true);
    }

    public ThorHammerEntity(@NotNull class_1937 world, @NotNull class_1309 owner, @NotNull class_1799 itemStack) {
        super(ThematicEntities.THOR_HAMMER, owner, world);
        this.itemStack = itemStack.method_7972();
        // A stack that is not a ThorHammer makes the new entity call method_31472 straight away.
        if (!(itemStack.method_7909() instanceof ThorHammer)) this.method_31472();
        if (REGISTERED.compareAndSet(false, true)) SingletonGeoAnimatable.registerSyncedAnimatable(this);
        this.method_5875(true);
    }

    @Override
    protected void method_5693() {
        super.method_5693();
       this.field_6011.method_12784(QUICK_THROW, false);
       this.field_6011.method_12784(RETURN_SPEED, 2f);
    }

    public boolean isQuickThrow() {
        return field_6011.method_12789(QUICK_THROW);
    }

    public void setQuickThrow(boolean quickThrow) {
        this.field_6011.method_12778(QUICK_THROW, quickThrow);
    }

    public double getReturnSpeed() {
        return this.field_6011.method_12789(RETURN_SPEED);
    }

    public void setReturnSpeed(double returnSpeed) {
        this.field_6011.method_12778(RETURN_SPEED, (float) returnSpeed);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // Read once, after the super tick; while true the outbound branch below is skipped even if
        // dealtDamage is still false.
        boolean noClip = this.method_7441();

        if (this.method_37908().field_9236) {
            class_243 sp = this.method_19538();
            // nextInt(5) == 0 gives about one client tick in five with a shock particle at the
            // hammer's position.
            if (this.field_5974.method_43048(5) == 0) {
                this.method_37908().method_8406(ThematicParticleTypes.SHOCK_PARTICLE, sp.field_1352, sp.field_1351, sp.field_1350, 0, 0, 0);
            }
        }

        // field_7576 above 2 also ends the outbound phase.
        if (field_7576 > 2) dealtDamage = true;

        class_1297 owner = this.method_24921();
        // Java reads this as (!dealtDamage && !noClip) || owner == null, so a hammer with no owner
        // always stays on this branch and never homes.
        if (!dealtDamage && !noClip || owner == null) {

            triggerAnim("mace_controller", "throwing");
            // Velocity is re-set only for a real outbound flight, not in the ownerless case.
            if (!dealtDamage && !noClip) this.method_18799(this.method_18798());

            // Once field_6012 passes 40 the outbound flight ends.
            if (this.field_6012 > 40) dealtDamage = true;

            if (isQuickThrow()) {
                // A quick throw turns back early, as soon as method_5739 to the owner exceeds 6.
                if (this.method_24921() != null && this.method_5739(this.method_24921()) > 6) dealtDamage = true;
            }

        } else {
            // A dead owner, or a class_3222 owner for whom method_7325 is true, ends the hammer
            // with method_31472 instead of homing.
            if (!isOwnerAlive()) this.method_31472();
            else {
                this.method_7433(true);

                class_243 targetPos = owner.method_33571();
                class_243 currentPos = this.method_19538();

                class_243 diff = targetPos.method_1020(currentPos);

                // Arrival is diff's method_1027 under 1. A non-owning or non-player owner just
                // ends the hammer here. An owning player whose method_34713 fails gets nothing
                // this tick and is tried again on the next one.
                if (diff.method_1027() < 1) {
                    if (this.method_34714(owner) && owner instanceof class_1657 p) {
                        if (method_34713(p)) {
                            p.method_6103(this, 1);
                            AbilityUtils.triggerAnimation(p, "hammer_spin_begin");
                            this.method_31472();
                        }
                    } else {
                        this.method_31472();
                    }
                }
                else {
                    triggerAnim("mace_controller", "idle");

                    // Adds 0.06 of the vertical gap to Y each tick, on top of the velocity set
                    // below; with the owner 5 above, Y rises an extra 0.3.
                    this.method_23327(this.method_23317(), this.method_23318() + diff.field_1351 * 0.015 * 4.0, this.method_23321());
                    // On the client field_5971 is set to the nudged Y as well.
                    if (this.method_37908().field_9236) this.field_5971 = this.method_23318();

                    // Speed toward the owner is a flat getReturnSpeed per tick whatever the
                    // distance, 2 by default; returnTimer just counts these homing ticks.
                    this.method_18799(diff.method_1029().method_1021(getReturnSpeed()));
                    returnTimer++;
                }
            }
        }

        // Recall the hammer once it has drifted too far from a living owner
        if (this.method_24921() instanceof class_1657 p) {
            // Only checked for player owners: past 55 ticks and more than 32 away, the hammer ends
            // and the owner's HammerEquipAbility, if found, gets toggleOnEvent.
            if (p.method_5805() && this.field_6012 > 55 && this.method_5739(this.method_24921()) > 32.0f) {
                this.method_31472();
                if (ThematicHelper.getInstanceOf(p, HammerEquipAbility.class) instanceof HammerEquipAbility ab) {
                    ab.toggleOnEvent(p);
                }
            }
        }
    }

    @Override
    protected void method_7454(@NotNull class_3966 entityHitResult) {
        class_1297 entity = entityHitResult.method_17782();
        class_1297 owner = this.method_24921();
        if (entity == null) return;

        // The owner cannot be struck during the first 5 ticks, so the throw does not hit its
        // thrower at launch.
        if (entity.equals(owner) && this.field_6012 < 5) return;

        // When the owner may not hit this target, no damage is dealt, dealtDamage turns the hammer
        // back and returnTimer is set to 100.
        if (owner instanceof class_1309 attacker && entity instanceof class_1309 defender && !defender.thematic$canHit(attacker)) {
            this.returnTimer = 100;
            this.dealtDamage = true;
            return;
        }

        class_1282 damageSource = this.method_48923().method_48799(this, owner == null ? this : owner);
        float damage = 22.0f;

        class_3414 soundEvent;
        soundEvent = class_3417.field_15213;
        // Set before the damage call, so even a hit that method_5643 rejects sends the hammer home
        // on the next tick.
        this.dealtDamage = true;

        if (entity.method_5643(damageSource, damage)) {

            if (this.method_37908() instanceof class_3218 w) {
                // On the server, a quick throw that lands also calls method_8437 at the hammer
                // with strength 1.5, credited to the owner.
                if (isQuickThrow()) this.method_37908().method_8437(owner, this.method_23317(), this.method_23318(), this.method_23321(), 1.5f, class_1937.class_7867.field_40888);
                ThematicParticleSystems.CIRCLE_PARTICLE_SYSTEM.spawn(w, this.method_19538(), new CircleParticle(0.25f, 2f, 64, ThematicParticleTypes.SHOCK_PARTICLE));
            }

            if (entity instanceof class_1309 livingEntity) {
                if (owner instanceof class_1309) {
                    class_1890.method_8210(livingEntity, owner);
                    class_1890.method_8213((class_1309)owner, livingEntity);
                }

                this.method_7450(livingEntity);

                // nextInt(4) == 1 is a one-in-four chance of STUN with duration 45 and amplifier
                // 0.
                if (Thematic.random.nextInt(4) == 1) livingEntity.method_6092(new class_1293(ThematicStatusEffects.STUN, 45, 0));
            }

        }

        // Reverses and slightly scales velocity whether or not the damage landed, so (0.5, -0.2,
        // 0) becomes (-0.505, 0.22, 0).
        this.method_18799(this.method_18798().method_18805(-1.01, -1.1, -1.01));
        this.method_5783(soundEvent, 1.0f, 1.0f);
    }

    private boolean isOwnerAlive() {
        class_1297 entity = this.method_24921();
        // A class_3222 owner counts as alive only while method_7325 is false; other types need
        // only be non-null and pass method_5805.
        return entity != null && entity.method_5805() && (!(entity instanceof class_3222) || !entity.method_7325());
    }

    @Override
    public void method_5694(@NotNull class_1657 player) {
        // Touch pickup needs the owner or no owner, plus dealtDamage or method_7441. method_34713
        // does the inventory insert itself, so it must stay last in the condition.
        if ((this.method_34714(player) || this.method_24921() == null) && (this.dealtDamage || this.method_7441()) && method_34713(player)) {
            player.method_6103(this, 1);
            AbilityUtils.triggerAnimation(player, "hammer_spin_begin");
            this.method_31472();
        }
    }

    @Override
    protected @NotNull class_3414 method_7440() {
        return ThematicSounds.field_14896;
    }

    @Override
    protected boolean method_34713(@NotNull class_1657 player) {
        // Has a side effect: method_7394 receives a fresh stack from method_7445, and a true
        // result is taken as the stack having been inserted.
        return (this.method_34714(player) || this.method_24921() == null) && player.method_31548().method_7394(this.method_7445());
    }

    @Override
    protected @NotNull class_1799 method_7445() {
        // Returns method_7972 of the stored stack on each call; a null field falls back to a new
        // stack of class_1802.field_8600.
        if (this.itemStack == null) return new class_1799(class_1802.field_8600);
        return this.itemStack.method_7972();
    }

    @Override
    protected float method_7436() {
        return 0.99f;
    }

    @Override
    public void method_5652(@NotNull class_2487 nbt) {
        super.method_5652(nbt);
        // method_5749 reads this back only when "Hammer" holds tag type 10; otherwise the stack
        // from the constructor stays.
        nbt.method_10566("Hammer", this.itemStack.method_7953(new class_2487()));
    }

    @Override
    public void method_5749(@NotNull class_2487 nbt) {
        super.method_5749(nbt);
        if (nbt.method_10573("Hammer", 10)) this.itemStack = class_1799.method_7915(nbt.method_10562("Hammer"));
    }

    /*
    GECKOLIB
     */

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The single controller never stops by itself; the "idle" and "throwing" names must match
        // the triggerAnim calls in method_5773.
        controllers
                .add(new AnimationController<>(this, "mace_controller", animationState -> PlayState.CONTINUE)
                        .triggerableAnim("idle", WeaponAnimations.MACE_IDLE)
                        .triggerableAnim("throwing", WeaponAnimations.MACE_THROWING));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.animatableInstanceCache;
    }
}
