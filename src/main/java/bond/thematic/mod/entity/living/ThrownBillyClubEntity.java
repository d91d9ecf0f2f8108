/*
 * A thrown club projectile bounces off blocks and chains between up to three living targets within
 * 15 of it. It then homes back to its owner to be returned to their inventory. method_5773 picks
 * one branch per tick in a fixed order: recoil after a hit, steering toward redirectTarget, homing
 * while returning, otherwise plain flight. Each branch ends with the parent tick. method_24920 and
 * method_7454 set the shared state those branches read: returning, redirectTarget, recoilTicks,
 * returnTimer, ricochetCount and startPos. hitEntities keeps an entity from being struck twice in
 * one throw, and the club stack is carried in the CLUB tracked value.
 */
package bond.thematic.mod.entity.living;

import bond.thematic.api.registries.entity.ThematicPersistentProjectileEntity;
import bond.thematic.api.registries.particle.ThematicParticleSystems;
import bond.thematic.api.registries.particle.ThematicParticleTypes;
import bond.thematic.api.registries.particle.system.CircleParticle;
import bond.thematic.mod.entity.ThematicEntities;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1665;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public class ThrownBillyClubEntity extends ThematicPersistentProjectileEntity implements GeoEntity {
    public static final class_2940<class_1799> CLUB = class_2945.method_12791(ThrownBillyClubEntity.class, class_2943.field_13322);
    private final AnimatableInstanceCache animatableInstanceCache = GeckoLibUtil.createInstanceCache(this);
    private class_1799 itemStack;
    /**
     * Damage per hit; 6 unless the four-argument constructor supplies another value.
     */
    private double damage = 6d;

    private boolean returning;
    /**
     * Ticks to wait after turning back before the velocity is pointed at the owner.
     */
    private int returnTimer;
    /**
     * Counts only entity hits that did not end the chain; block bounces never add to it.
     */
    private int ricochetCount;
    private int flightTicks;
    private int recoilTicks;
    /**
     * Living entity the club is steering toward; null while flying freely or returning.
     */
    private class_1297 redirectTarget;

    /**
     * Every entity damaged by this throw, so neither later hits nor the target search pick it
     * again; nothing ever clears it.
     */
    private final List<class_1297> hitEntities = new ArrayList<>();
    
    /**
     * Origin of the 30-block range check, set lazily on the first tick and reset whenever the club
     * is launched at a new target.
     */
    private class_243 startPos;
    
    /**
     * Built from the type alone, the CLUB value stays the empty default from method_5693.
     */
    public ThrownBillyClubEntity(class_1299<? extends ThrownBillyClubEntity> entityType, class_1937 world) {
        super(entityType, world);
        this.method_5875(true);
    }

    public ThrownBillyClubEntity(class_1937 world) {
        super(ThematicEntities.BILLY_CLUB_ENTITY_TYPE, world);
        this.field_7572 = class_1665.class_1666.field_7592;
        this.method_5875(true);
    }

    public ThrownBillyClubEntity(class_1937 world, class_1799 clubStack, class_1309 thrower) {
        super(ThematicEntities.BILLY_CLUB_ENTITY_TYPE, thrower, world);
        this.field_7572 = class_1665.class_1666.field_7592;
        // The copy is cut to a count of 1 and stored in CLUB, which method_7445 returns for pickup
        // and drops.
        this.itemStack = clubStack.method_7972();
        this.itemStack.method_7939(1);
        this.field_6011.method_12778(CLUB, this.itemStack);
        this.method_5875(true);
    }
    
    public ThrownBillyClubEntity(class_1937 world, class_1309 owner, class_1799 stack, double damage) {
        // Delegates with the arguments reordered, then replaces the default damage.
        this(world, stack, owner);
        this.damage = damage;
    }

    @Override
    protected void method_5693() {
        super.method_5693();
        this.field_6011.method_12784(CLUB, class_1799.field_8037);
    }

    @Override
    public void method_5773() {
        // A club whose block position fails method_22340 ends at once, before any other state is
        // touched.
        if (!this.method_37908().method_22340(this.method_24515())) {
            this.method_31472();
            return;
        }

        if (startPos == null) {
            startPos = this.method_19538();
        }

        flightTicks++;

        // More than 30 from startPos turns the club back; because startPos moves at each ricochet,
        // the range applies per leg.
        if (startPos.method_1022(this.method_19538()) > 30.0) {
            returning = true;
        }

        if (ricochetCount >= 3) {
            returning = true;
        }

        // Client-only shock trail, one particle on every third value of flightTicks.
        if (this.method_37908().field_9236 && flightTicks % 3 == 0) {
            this.method_37908().method_8406(ThematicParticleTypes.SHOCK_PARTICLE, 
                this.method_23317(), this.method_23318(), this.method_23321(), 0, 0, 0);
        }

        class_1297 owner = this.method_24921();
        
        // Only an owner that exists and fails method_5805 ends the club here; a null owner lets it
        // fly on.
        if (owner != null && !owner.method_5805()) {
            this.method_31472();
            return;
        }

        // Brief slowdown after a hit, then launch toward the next target
        if (recoilTicks > 0) {
            // Velocity shrinks to 0.7 of itself each recoil tick, so three ticks leave 0.343 of
            // the hit speed. On the last tick a living redirectTarget resets it to a unit
            // direction times 1.6.
            recoilTicks--;
            this.method_7433(true);
            
            class_243 recoilVel = this.method_18798().method_1021(0.7);
            this.method_18799(recoilVel);
            
            if (recoilTicks == 0 && redirectTarget != null && redirectTarget.method_5805()) {
                class_243 toTarget = redirectTarget.method_33571().method_1020(this.method_19538()).method_1029();
                this.method_18799(toTarget.method_1021(1.6));
                this.method_37908().method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(), 
                    class_3417.field_14833, class_3419.field_15248, 0.8f, 1.6f);
            }
            
            // Each branch runs the parent tick and returns, so later branches are skipped for that
            // tick.
            super.method_5773();
            return;
        }

        // Steer toward the ricochet target
        if (redirectTarget != null && !returning && owner != null) {
            this.method_7433(true);

            if (redirectTarget.method_5805()) {
                class_243 toTarget = redirectTarget.method_33571().method_1020(this.method_19538());
                double distance = toTarget.method_1033();
                
                // The pull adds 0.25 of the unit direction per tick, then speed is clamped.
                // (2.4,0,0) toward +X becomes 2.65 and is scaled to 2.5. A result under 1.2 is
                // replaced by 1.2 straight at the target, dropping the old heading.
                if (distance > 0.5) {
                    class_243 direction = toTarget.method_1029();
                    
                    class_243 currentVel = this.method_18798();
                    double curveInfluence = 0.25; 
                    class_243 newVel = currentVel.method_1019(direction.method_1021(curveInfluence));
                    
                    double maxSpeed = 2.5;
                    double minSpeed = 1.2;
                    double vel = newVel.method_1033();
                    
                    if (vel > maxSpeed) {
                        newVel = newVel.method_1029().method_1021(maxSpeed);
                    } else if (vel < minSpeed) {
                        newVel = direction.method_1021(minSpeed);
                    }
                    
                    this.method_18799(newVel);
                } else {
                    // Within 0.5 the server applies the hit directly. If method_7454 picked a new
                    // redirectTarget the chain goes on. Otherwise the club turns home, including
                    // when the hit was refused or the target was already in hitEntities.
                    if (!this.method_37908().field_9236) {
                        class_1297 prevTarget = redirectTarget;

                        this.method_7454(new class_3966(redirectTarget));

                        if (redirectTarget == prevTarget) {
                            redirectTarget = null;
                            returning = true;
                        }
                    }
                }
            } else {
                // A target that dies before contact sends the club home.
                redirectTarget = null;
                returning = true;
            }

            super.method_5773();
            return;
        }

        if (returning && owner != null) {
            this.method_7433(true);

            // While returning, returnTimer ticks pass first with the current velocity kept; only
            // then does the club home at a flat 1.8 toward method_33571.
            if (returnTimer > 0) {
                returnTimer--;
            } else {

                class_243 dirBack = owner.method_33571().method_1020(this.method_19538()).method_1029();
                double returnSpeed = 1.8;

                this.method_18799(dirBack.method_1021(returnSpeed));

                // Within 2 of a player owner on the server, the stack goes into the inventory or,
                // if method_7394 refuses it, is dropped with method_5699 at 0.1; either way the
                // club ends.
                if (this.method_5739(owner) < 2.0) {
                    if (owner instanceof class_1657 p && !this.method_37908().field_9236) {
                        if (!p.method_31548().method_7394(this.method_7445())) {
                            this.method_5699(this.method_7445(), 0.1f);
                        }

                        this.method_31472();
                    }
                }
            }

            super.method_5773();
            return;
        }

        // Plain flight when no branch applies, which includes returning with a null owner.
        super.method_5773();
    }

    @Override
    protected void method_24920(class_3965 blockHitResult) {
        class_243 vel = this.method_18798();
        // Block contacts while returning or steering change nothing at all.
        if (returning || redirectTarget != null) return;
        
        double vX = vel.field_1352, vY = vel.field_1351, vZ = vel.field_1350;
        // Mirrors only the velocity part on the hit face's axis, damped to 0.6 for the
        // field_11036/field_11033 pair and 0.7 for the others; (0.8, -0.5, 0) on the first pair
        // becomes (0.8, 0.3, 0).
        switch (blockHitResult.method_17780()) {
            case field_11036, field_11033 -> vY = -vY * 0.6;
            case field_11043, field_11035 -> vZ = -vZ * 0.7;
            case field_11034, field_11039 -> vX = -vX * 0.7;
            default -> {}
        }
        
        double minSpeed = 0.6;
        class_243 newVel = new class_243(vX, vY, vZ);
        // A rebound slower than 0.6 is rescaled to 0.6 in the same direction.
        if (newVel.method_1033() < minSpeed) {
            newVel = newVel.method_1029().method_1021(minSpeed);
        }
        this.method_18799(newVel);

        // A found target replaces the bounce with a 1.4 launch straight at it and resets startPos,
        // but sets no redirectTarget, so no steering follows. With no target the club heads home
        // after 2 ticks.
        class_1297 target = findRicochetTarget();
        if (target != null) {

            class_243 direction = target.method_33571().method_1020(this.method_19538()).method_1029();
            
            double boostSpeed = 1.4;
            this.method_18799(direction.method_1021(boostSpeed));

            startPos = this.method_19538();
        } else {
            returning = true;
            returnTimer = 2;
        }

        this.method_37908().method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(), 
            class_3417.field_14833, class_3419.field_15248, 0.6f, 1.8f);
        
        if (this.method_37908() instanceof class_3218 sw) {
            ThematicParticleSystems.CIRCLE_PARTICLE_SYSTEM.spawn(sw, this.method_19538(), 
                new CircleParticle(0.1f, 0.8f, 8, ThematicParticleTypes.SHOCK_PARTICLE));
        }
    }

    private void applyHitEffects(class_1297 target) {
        // Only living targets get the impact sound, played at their own position.
        if (target instanceof class_1309 livingTarget) {
            this.method_37908().method_43128(null, livingTarget.method_23317(), livingTarget.method_23318(), livingTarget.method_23321(), 
                class_3417.field_14670, class_3419.field_15248, 1.0f, 1.0f);

        }
    }

    private void spawnHitParticles() {
        if (this.method_37908() instanceof class_3218 sw) {
            ThematicParticleSystems.CIRCLE_PARTICLE_SYSTEM.spawn(sw, this.method_19538(), new CircleParticle(0.25f, 2f, 64, ThematicParticleTypes.SHOCK_PARTICLE));
            
        }
    }

    @Override
    protected void method_7454(class_3966 entityHitResult) {
        class_1297 entity = entityHitResult.method_17782();

        // The owner and entities already hit are skipped with no damage and no state change.
        if (entity == null || entity == this.method_24921()) return;

        if (hitEntities.contains(entity)) return;

        class_1297 owner = this.method_24921();
        // When the owner may not hit this victim, the chain stops and the club goes home without
        // dealing damage.
        if (entity instanceof class_1309 victim && owner instanceof class_1309 attacker && !victim.thematic$canHit(attacker)) {
            returning = true;
            redirectTarget = null;
            return;
        }

        // The source is built from the target's own method_48923 and credits the owner, or the
        // club itself when there is none.
        class_1282 ds = entity.method_48923().method_48803(this, owner == null ? this : owner);

        boolean hit = entity.method_5643(ds, (float)damage);
        // A refused hit leaves no entry in hitEntities, so the same entity can still be struck
        // later in the throw.
        if (!hit) return;

        spawnHitParticles();
        applyHitEffects(entity);

        hitEntities.add(entity);

        // Striking a class_1657 always ends the chain: the club turns home with its velocity
        // reversed and cut to a tenth.
        if (entity instanceof class_1657) {
            returning = true;
            redirectTarget = null;
            this.method_18799(this.method_18798().method_18805(-0.1, -0.1, -0.1));
            return;
        }

        // The third counted hit ends the chain, with a 2-tick pause before homing.
        ricochetCount++;
        if (ricochetCount >= 3) {
            returning = true;
            redirectTarget = null;
            returnTimer = 2;
            this.method_37908().method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(), 
            class_3417.field_14833, class_3419.field_15248, 0.8f, 1.6f);
            return;
        }

        class_1297 target = findRicochetTarget();
        if (target != null) {

            // The next target waits in redirectTarget until 3 recoil ticks pass. returnTimer 2 is
            // preset for the later return, and startPos restarts the 30-block range.
            redirectTarget = target;
            recoilTicks = 3;
            returnTimer = 2;
            startPos = this.method_19538();
            this.method_37908().method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(), 
            class_3417.field_14833, class_3419.field_15248, 0.8f, 1.6f);
        } else {
            returning = true;
            redirectTarget = null;
            returnTimer = 2;
            this.method_37908().method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(), 
            class_3417.field_14833, class_3419.field_15248, 0.8f, 1.6f);
        }
    }

    // Nearest valid target in range, preferring players
    private class_1297 findRicochetTarget() {
        // The box is grown by 15 on every side. A candidate must be living, not yet hit, not the
        // owner and alive. With a living owner it must also pass thematic$canHit and the owner's
        // method_6057.
        class_238 searchBox = this.method_5829().method_1014(15.0);
        class_1297 owner = this.method_24921();
        class_1309 ownerLiving = owner instanceof class_1309 ? (class_1309)owner : null;

        List<class_1297> nearby = this.method_37908().method_8333(this, searchBox, e -> {
            if (!(e instanceof class_1309 le)) return false;
            if (hitEntities.contains(e)) return false;
            if (le == owner) return false;
            if (!le.method_5805()) return false;

            if (ownerLiving != null) {

                if (!le.thematic$canHit(ownerLiving)) return false;

                if (!ownerLiving.method_6057(le)) return false;
            }
            return true;
        });

        if (nearby.isEmpty()) return null;

        class_1297 nearestPlayer = null;
        double nearestPlayerDist = Double.MAX_VALUE;
        class_1297 nearestOther = null;
        double nearestOtherDist = Double.MAX_VALUE;

        // method_5858 values are only compared with each other: a player at 100 beats a non-player
        // at 4, and non-players are chosen only when no player qualifies.
        for (class_1297 e : nearby) {
            double dist = this.method_5858(e);
            if (e instanceof class_1657) {
                if (dist < nearestPlayerDist) {
                    nearestPlayerDist = dist;
                    nearestPlayer = e;
                }
            } else {
                if (dist < nearestOtherDist) {
                    nearestOtherDist = dist;
                    nearestOther = e;
                }
            }
        }

        return nearestPlayer != null ? nearestPlayer : nearestOther;
    }

    @Override
    public void method_5694(class_1657 player) {
        // Touch pickup needs the owner or no owner, plus returning or method_7441. method_34713
        // performs the insert, so the club ends only when that succeeds.
        if ((this.method_34714(player) || this.method_24921() == null) && (returning || this.method_7441())) {
            if (method_34713(player)) {
                player.method_6103(this, 1);
                this.method_31472();
            }
        }
    }

    @Override
    protected boolean method_34713(class_1657 player) {
        // When an owner exists, no other player can pick the club up.
        if (this.method_34714(player) || this.method_24921() == null) {
            return player.method_31548().method_7394(this.method_7445());
        }
        return false;
    }

    @Override
    public class_1799 method_7445() {
        return this.field_6011.method_12789(CLUB);
    }

    @Override
    protected float method_7436() {
        return 0.99f;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.animatableInstanceCache;
    }
}
