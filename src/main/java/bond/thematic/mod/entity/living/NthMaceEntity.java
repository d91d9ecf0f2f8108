/*
 * A thrown mace projectile that keeps its own copy of the item stack it came from, plays GeckoLib
 * animations, and homes back to its owner once dealtDamage is set or method_7441 holds.
 * method_5773 picks between the outbound branch, which retriggers "throwing", and the homing
 * branch, which retriggers "idle" and steers toward the owner. method_7454 applies a flat 20
 * damage and sets dealtDamage, which starts the return. The stack is stored in NBT under "Mace",
 * and the pickup methods hand a copy of it to the owner's inventory.
 */
package bond.thematic.mod.entity.living;

import bond.thematic.api.ability.animations.WeaponAnimations;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.registries.entity.ThematicPersistentProjectileEntity;
import bond.thematic.api.registries.particle.ThematicParticleSystems;
import bond.thematic.api.registries.particle.ThematicParticleTypes;
import bond.thematic.api.registries.particle.system.CircleParticle;
import bond.thematic.mod.Thematic;
import bond.thematic.mod.entity.ThematicEntities;
import bond.thematic.mod.item.weapons.NthMace;

import java.util.concurrent.atomic.AtomicBoolean;

import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1665;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1890;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2487;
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

public class NthMaceEntity extends ThematicPersistentProjectileEntity implements GeoEntity {


    /**
     * Shared by every instance of this class: compareAndSet lets only the first instance built,
     * from either constructor, call registerSyncedAnimatable.
     */
    private static final AtomicBoolean REGISTERED = new AtomicBoolean();


    private final AnimatableInstanceCache animatableInstanceCache = GeckoLibUtil.createInstanceCache(this);
    private class_1799 itemStack;

    /**
     * Counts homing ticks spent more than 1.0 away from the owner; it is incremented here but
     * never read or reset in this class.
     */
    public int returnTimer;
    /**
     * Once set it is never cleared here, so the mace stays in the homing branch of method_5773
     * from then on.
     */
    private boolean dealtDamage;

    /**
     * The predicate just returns CONTINUE, so animations change only through triggerAnim; the
     * names passed there must match "idle" and "throwing".
     */
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new AnimationController<NthMaceEntity>(this, "mace_controller", (state) -> {
            return PlayState.CONTINUE;
        }).triggerableAnim("idle", WeaponAnimations.MACE_IDLE).triggerableAnim("throwing", WeaponAnimations.MACE_THROWING));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return animatableInstanceCache;
    }

    public NthMaceEntity(class_1299<? extends ThematicPersistentProjectileEntity> entityType, class_1937 world) {
        super(entityType, world);
        // No stack is passed here, so the field holds the shared empty stack until a saved stack
        // is read back from the entity's data.
        this.itemStack = class_1799.field_8037;
        if (REGISTERED.compareAndSet(false, true)) {

            // Register this entity one time for geo animations to be seen
            SingletonGeoAnimatable.registerSyncedAnimatable(this);
        }
    }

    public NthMaceEntity(class_1937 world) {
        this(ThematicEntities.NTH_MACE, world);
    }

    public NthMaceEntity(@NotNull class_1937 world, @NotNull class_1309 owner, @NotNull class_1799 stack) {
        super(ThematicEntities.NTH_MACE, owner, world);
        this.itemStack = stack.method_7972();
        // A stack whose item is not an NthMace still builds the entity but calls method_31472 at
        // once.
        if (!(stack.method_7909() instanceof NthMace)) {
            this.method_31472();
        }

        if (REGISTERED.compareAndSet(false, true)) {

            // Register this entity one time for geo animations to be seen
            SingletonGeoAnimatable.registerSyncedAnimatable(this);
        }
    }

    @Override
    public void method_5773() {
        super.method_5773();

        // Sets dealtDamage once field_7576 passes 4, so the mace heads back even if it never hit
        // anything.
        if(this.field_7576 > 4) {
            this.dealtDamage = true;
        }

        class_1297 owner = this.method_24921();
        // Without an owner neither branch of the return runs, and the mace keeps retriggering
        // "throwing".
        if ((this.dealtDamage || this.method_7441()) && owner != null) {
            if (!this.isOwnerAlive()) {
                // Only when field_9236 is false and field_7572 equals field_7593 is the stack
                // passed to method_5699 before removal.
                if (!this.method_37908().field_9236 && this.field_7572 == class_1665.class_1666.field_7593) {
                    this.method_5699(this.method_7445(), 0.1f);
                }

                this.method_31472();
            } else {
                this.method_7433(true);
                class_243 vec3d = owner.method_33571();
                class_243 vec3d2 = this.method_19538();
                // Offset from the mace to the owner's method_33571 point; it drives both the
                // arrival test and the steering below.
                class_243 vec3d3 = vec3d.method_1020(vec3d2);
                if (vec3d3.method_1027() < 1.0d) {
                    // A player owner passing method_34714 removes the mace only once method_34713
                    // accepts the stack; if it doesn't, the mace stays and tries again next tick.
                    // Any other owner gets method_31472 with no stack handed over.
                    if(this.method_34714(owner) && owner instanceof class_1657 player) {
                        if (this.method_34713(player)) {
                            this.method_31472();
                        }
                    }
                    else this.method_31472();
                }
                else {
                    this.triggerAnim("mace_controller", "idle");
                    // Lifts Y by 0.06 of the vertical offset each tick (0.015 × 4); with the owner
                    // 5 above, that is +0.3.
                    this.method_23327(this.method_23317(), this.method_23318() + vec3d3.field_1351 * 0.015d * 4.0d, this.method_23321());
                    if (this.method_37908().field_9236) {
                        this.field_5971 = this.method_23318();
                    }
                    double speed = 0.2;
                    // New velocity is 0.95 × old plus 0.2 along the unit offset; holding one
                    // direction it settles where v = 0.95v + 0.2, that is a speed of 4.
                    this.method_18799(this.method_18798().method_1021(0.95).method_1019(vec3d3.method_1029().method_1021(speed)));
                    ++this.returnTimer;
                }
            }
        }
        else {
            this.triggerAnim("mace_controller", "throwing");
        }

    }


    @Override
    protected void method_7454(@NotNull class_3966 entityHitResult) {


        class_1297 entity = entityHitResult.method_17782();
        class_1297 owner = this.method_24921();
        if(entity == null) return;

        // The owner cannot be hit while field_6012 is below 5.
        if (entity.equals(owner) && this.field_6012 < 5) return;
        if(entity instanceof class_1309 livingEntity && owner instanceof class_1309 living) {
            // A target that refuses the owner ends the mace without damage, and dealtDamage stays
            // false.
            if(!livingEntity.thematic$canHit(living)) {
                this.method_31472();
                return;
            }
        }


        class_1282 damageSource = this.method_48923().method_48799(this, owner == null ? this : owner);
        // Set before method_5643 is tried, so a hit that deals no damage still starts the return.
        this.dealtDamage = true;
        class_3414 soundEvent = class_3417.field_15213;
        // A flat 20, whatever damage value the base projectile holds.
        float damage = 20f;

        if(entity.method_5643(damageSource, damage)) {
            if(this.method_37908() instanceof class_3218) {
                ThematicParticleSystems.CIRCLE_PARTICLE_SYSTEM.spawn(this.method_37908(), this.method_19538(), new CircleParticle(0.25f, 2f, 64, ThematicParticleTypes.SHOCK_PARTICLE));
            }

            if(entity instanceof class_1309 livingEntity) {
                if(owner instanceof class_1309 livingOwner) {
                    class_1890.method_8210(livingEntity, livingOwner);
                    class_1890.method_8213(livingOwner, livingEntity);
                }

                this.method_7450(livingEntity);

                // nextInt(8) == 1 gives a 1 in 8 chance of applying STUN for 35 at amplifier 0.
                if (Thematic.random.nextInt(8) == 1) {
                    livingEntity.method_6092(new class_1293(ThematicStatusEffects.STUN, 35, 0));
                }
            }

        }

        // Scaling by (-0.01, -0.1, -0.01) reverses the mace and almost stops it: a velocity of (2,
        // 0, 0) becomes (-0.02, 0, 0).
        this.method_18799(this.method_18798().method_18805(-0.01, -0.1, -0.01));
        this.method_5783(soundEvent, 1.0f, 1.0f);
    }


    private boolean isOwnerAlive() {
        class_1297 entity = this.method_24921();
        // A class_3222 owner also counts as not alive when method_7325 is true; any other live
        // owner counts as alive.
        if (entity == null || !entity.method_5805()) {
            return false;
        }
        return !(entity instanceof class_3222) || !entity.method_7325();
    }


    @Override
    public void method_5694(@NotNull class_1657 player) {
        // Only the owner may collect the mace, or any player when there is no owner, and only
        // after dealtDamage or method_7441 holds.
        if(!(this.method_34714(player) || this.method_24921() == null)) return;
        if (!this.dealtDamage && !this.method_7441()) return;
        if (this.method_34713(player)) {
            player.method_6103(this, 1);
            this.method_31472();
        }
    }

    @Override
    protected boolean method_34713(@NotNull class_1657 player) {
        // Non-owners get false whenever an owner exists, so method_7394 is tried only for the
        // owner or for an ownerless mace.
        if (!this.method_34714(player) && this.method_24921() != null) return false;
        return player.method_31548().method_7394(this.method_7445());
    }

    protected class_1799 method_7445() {
        // A null itemStack falls back to a new stack of field_8600; otherwise a method_7972 result
        // is returned, so callers do not receive the field itself.
        if(this.itemStack == null) return new class_1799(class_1802.field_8600);
        return this.itemStack.method_7972();
    }

    protected float method_7436() {
        return 0.99f;
    }

    @Override
    public void method_5652(@NotNull class_2487 nbt) {
        super.method_5652(nbt);
        // A null itemStack writes no "Mace" key.
        if (this.itemStack != null) {
            nbt.method_10566("Mace", this.itemStack.method_7953(new class_2487()));
        }
    }

    @Override
    public void method_5749(@NotNull class_2487 nbt) {
        super.method_5749(nbt);
        // Only a compound tag (type 10) under "Mace" replaces the stack; otherwise the value set
        // by the constructor is kept.
        if (nbt.method_10573("Mace", 10)) {
            this.itemStack = class_1799.method_7915(nbt.method_10562("Mace"));
        }
    }



}
