/*
 * Declares each arrow as a static final field, so every registerArrow call runs during class
 * initialisation, which init triggers. The variants differ only in the hooks they override.
 * onCollision is routed to handleArrowCollision, applyEffect handles impact or area effects,
 * getStatusEffects is used by StatusArrow, and tick is used by the seeker. The values duration(),
 * amplifier() and radius() are read from the ThematicArrow base each time they are used, so effect
 * strength follows the base configuration rather than anything stored here.
 */
package bond.thematic.mod.arrows;

import bond.thematic.api.ability.IThematicExplosion;
import bond.thematic.api.registries.armors.arrow.ThematicArrow;
import bond.thematic.api.registries.armors.projectile.IEffectLike;
import bond.thematic.api.registries.armors.projectile.IIncendiaryEffect;
import bond.thematic.api.registries.armors.projectile.ISmokeEffect;
import bond.thematic.api.registries.armors.projectile.IStatusEffect;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.registries.item.ItemRegistry;
import bond.thematic.api.registries.entity.ThematicArrowEntity;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.api.util.GadgetUtil;
import bond.thematic.mod.item.weapons.BolaItem;

import java.util.List;

import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_3966;

/**
 * Every arrow type. Each field registers its entity type and its item (thematic:<id>) when this
 * class loads and is listed in ItemRegistry for the gadgets tab; the projectile defaults find them
 * by reflection over the fields declared as ThematicArrow. The second argument is the base
 * cooldown in ticks.
 */
public class ThematicArrows {
    /**
     * The empty braces only create an anonymous subclass, so this arrow keeps ThematicArrow's
     * behaviour unchanged.
     */
    public static final ThematicArrow ARROW = ItemRegistry.registerArrow(new ThematicArrow("arrow", 10f) {});
    public static final ThematicArrow GRAPPLE_ARROW = ItemRegistry.registerArrow(new ThematicArrow("arrow_grapple", 20f) {});

    public static final ThematicArrow TRANQ_ARROW = ItemRegistry.registerArrow(new TranqArrow("arrow_tranq", 60f));
    public static final ThematicArrow DRILL_ARROW = ItemRegistry.registerArrow(new DrillArrow("arrow_drill", 60f));
    /**
     * The cooldown here sits between the plain arrows at 10 and 20 and the heavier trick arrows at
     * 60 to 100.
     */
    public static final ThematicArrow BOOMERANG_ARROW = ItemRegistry.registerArrow(new BoomerangArrow("arrow_boomerang", 40f));
    public static final ThematicArrow MULTISHOT_ARROW = ItemRegistry.registerArrow(new MultishotArrow("arrow_multishot", 60f));

    /**
     * Both explosive arrows use the same class and differ only in power. With 2.0 the stronger one
     * doubles both damage and radius, and its cooldown is 100 instead of 60.
     */
    public static final ThematicArrow EXPLOSIVE_ARROW = ItemRegistry.registerArrow(new ExplosiveArrow("arrow_explosive", 60f, 1.0f));
    public static final ThematicArrow MORE_EXPLOSIVE_ARROW = ItemRegistry.registerArrow(new ExplosiveArrow("arrow_more_explosive", 100f, 2.0f));
    public static final ThematicArrow FIRE_ARROW = ItemRegistry.registerArrow(new FireArrow("arrow_fire", 40f));
    public static final ThematicArrow SMOKE_ARROW = ItemRegistry.registerArrow(new SmokeArrow("arrow_smoke", 60f));
    /**
     * Extends SmokeArrow, so it keeps smoke's collision routing and replaces only the area effect.
     */
    public static final ThematicArrow TEAR_GAS_ARROW = ItemRegistry.registerArrow(new TearGasArrow("arrow_tear_gas", 60f));
    public static final ThematicArrow MAGNET_ARROW = ItemRegistry.registerArrow(new MagnetArrow("arrow_magnet", 60f));
    public static final ThematicArrow SEEKER_ARROW = ItemRegistry.registerArrow(new SeekerArrow("arrow_seeker", 60f));
    public static final ThematicArrow BOLA_ARROW = ItemRegistry.registerArrow(new BolaArrow("arrow_bola", 80f));

    /**
     * Each StatusArrow builds a new effect list on every call, so a change to duration() or
     * amplifier() shows on the next hit. Both values are truncated to int.
     */
    public static final ThematicArrow CRYONIC_ARROW = ItemRegistry.registerArrow(new StatusArrow("arrow_cryonic", 60f) {
        @Override
        public List<class_1293> getStatusEffects() {
            return List.of(new class_1293(ThematicStatusEffects.FROZEN, (int) duration(), (int) amplifier()));
        }
    });
    public static final ThematicArrow ELECTRIC_ARROW = ItemRegistry.registerArrow(new StatusArrow("arrow_electric", 60f) {
        @Override
        public List<class_1293> getStatusEffects() {
            return List.of(new class_1293(ThematicStatusEffects.SHOCK, (int) duration(), (int) amplifier()));
        }
    });
    public static final ThematicArrow EMP_ARROW = ItemRegistry.registerArrow(new StatusArrow("arrow_emp", 80f) {
        @Override
        public List<class_1293> getStatusEffects() {
            return List.of(new class_1293(ThematicStatusEffects.DISABLE, (int) duration(), (int) amplifier()));
        }
    });
    public static final ThematicArrow FLASH_ARROW = ItemRegistry.registerArrow(new StatusArrow("arrow_flash", 60f) {
        @Override
        public List<class_1293> getStatusEffects() {
            return List.of(new class_1293(ThematicStatusEffects.FLASHED, (int) duration(), (int) amplifier()));
        }
    });
    /**
     * Gives two effects that share the same duration and amplifier.
     */
    public static final ThematicArrow RIOT_ARROW = ItemRegistry.registerArrow(new StatusArrow("arrow_riot", 40f) {
        @Override
        public List<class_1293> getStatusEffects() {
            return List.of(
                    new class_1293(ThematicStatusEffects.field_5909, (int) duration(), (int) amplifier()),
                    new class_1293(ThematicStatusEffects.field_5911, (int) duration(), (int) amplifier()));
        }
    });
    public static final ThematicArrow SAW_ARROW = ItemRegistry.registerArrow(new StatusArrow("arrow_saw", 40f) {
        @Override
        public List<class_1293> getStatusEffects() {
            return List.of(new class_1293(ThematicStatusEffects.BLEED, (int) duration(), (int) amplifier()));
        }
    });
    /**
     * The instance initialiser runs after the ThematicArrow constructor, so its damage of 4.0
     * replaces the base value.
     */
    public static final ThematicArrow BOXING_GLOVE_ARROW = ItemRegistry.registerArrow(new StatusArrow("arrow_boxing_glove", 60f) {
        {
            // A padded punch: less damage than a point, but it knocks the target away.
            this.damage = 4.0f;
        }

        @Override
        public boolean onEntityHit(ThematicArrowEntity projectile, class_1297 attacker, class_3966 entityHitResult) {
            // The base hit runs first. The push is added only when that hit succeeded and the
            // entity struck is living.
            boolean hit = super.onEntityHit(projectile, attacker, entityHitResult);
            if (hit && entityHitResult.method_17782() instanceof class_1309 target) {
                // The push is the arrow's normalised velocity times 1.5, plus a fixed upward 0.3.
                // For example, a velocity of (3,0,4) normalises to (0.6,0,0.8) and pushes the
                // target by (0.9,0.3,1.2).
                class_243 push = projectile.method_18798().method_1029().method_1021(1.5);
                target.method_5762(push.field_1352, 0.3, push.field_1350);
                // Flags the velocity as changed so the push is synced rather than lost.
                target.field_6037 = true;
            }
            // Returns the base result unchanged, so the knockback never changes whether the hit
            // counts.
            return hit;
        }

        @Override
        public List<class_1293> getStatusEffects() {
            return List.of(new class_1293(ThematicStatusEffects.STUN, (int) duration(), (int) amplifier()));
        }
    });
    /**
     * The second effect is fixed at amplifier 0, while the first follows amplifier(). Both share
     * duration().
     */
    public static final ThematicArrow KRYPTONITE_ARROW = ItemRegistry.registerArrow(new StatusArrow("arrow_kryptonite", 80f) {
        @Override
        public List<class_1293> getStatusEffects() {
            return List.of(
                    new class_1293(ThematicStatusEffects.field_5911, (int) duration(), (int) amplifier()),
                    new class_1293(ThematicStatusEffects.field_5899, (int) duration(), 0));
        }
    });
    /**
     * The initialiser sets damage to 12.0, three times the boxing glove's 4.0.
     */
    public static final ThematicArrow NTH_ARROW = ItemRegistry.registerArrow(new ThematicArrow("arrow_nth", 40f) {
        {
            // Nth metal heads hit harder than steel.
            this.damage = 12.0f;
        }
    });

    /**
     * Loads the class, which registers every arrow above.
     */
    public static void init() {
    }

    /**
     * An arrow whose hit gives the target its status effects; the arrow breaks on any hit.
     */
    private abstract static class StatusArrow extends ThematicArrow implements IStatusEffect {
        StatusArrow(String throwableID, float cooldown) {
            super(throwableID, cooldown);
        }

        /**
         * Sends the collision to the base handler, as every special arrow class below also does.
         */
        @Override
        public void onCollision(class_1297 entity, class_239 hitResult) {
            this.handleArrowCollision(entity, hitResult);
        }
    }

    /**
     * Blows up where it lands: damage in its radius, times the power given, without breaking
     * blocks.
     */
    private static class ExplosiveArrow extends ThematicArrow implements IEffectLike, IThematicExplosion {
        /**
         * Multiplies both the damage and the radius; a value of 1.0 leaves the base values as they
         * are.
         */
        private final float power;

        ExplosiveArrow(String throwableID, float cooldown, float power) {
            super(throwableID, cooldown);
            this.power = power;
        }

        @Override
        public void onCollision(class_1297 entity, class_239 hitResult) {
            this.handleArrowCollision(entity, hitResult);
        }

        @Override
        public void applyEffect(class_1937 world, class_243 pos, class_1309 attacker, class_239 hitResult) {
            // The position is floored to the block that contains pos, and the arguments after the
            // radius are fixed. For example, radius() of 3 with power 2.0 gives an explosion
            // radius of 6.
            createExplosion(world, attacker, class_2338.method_49638(pos), calculateDamage(attacker) * power, (float) radius() * power,
                    false, 0, false, true, false, 0f);
        }
    }

    /**
     * Adds nothing beyond collision routing, so its impact behaviour comes entirely from
     * IIncendiaryEffect.
     */
    private static class FireArrow extends ThematicArrow implements IIncendiaryEffect {
        FireArrow(String throwableID, float cooldown) {
            super(throwableID, cooldown);
        }

        @Override
        public void onCollision(class_1297 entity, class_239 hitResult) {
            this.handleArrowCollision(entity, hitResult);
        }
    }

    /**
     * Like FireArrow, its impact behaviour comes from ISmokeEffect; this class only routes the
     * collision.
     */
    private static class SmokeArrow extends ThematicArrow implements ISmokeEffect {
        SmokeArrow(String throwableID, float cooldown) {
            super(throwableID, cooldown);
        }

        @Override
        public void onCollision(class_1297 entity, class_239 hitResult) {
            this.handleArrowCollision(entity, hitResult);
        }
    }

    private static class TearGasArrow extends SmokeArrow {
        TearGasArrow(String throwableID, float cooldown) {
            super(throwableID, cooldown);
        }

        @Override
        public void applyEffect(class_1937 world, class_243 pos, class_1309 attacker, class_239 hitResult) {
            // Replaces the inherited smoke effect with applyTearGasEffect, which uses the same
            // radius() and duration().
            applyTearGasEffect(world, pos, attacker, radius(), duration());
        }
    }

    /**
     * Pulls everything the shooter may hit within its radius towards the point it lands on.
     */
    private static class MagnetArrow extends ThematicArrow implements IEffectLike {
        MagnetArrow(String throwableID, float cooldown) {
            super(throwableID, cooldown);
        }

        @Override
        public void onCollision(class_1297 entity, class_239 hitResult) {
            this.handleArrowCollision(entity, hitResult);
        }

        @Override
        public void applyEffect(class_1937 world, class_243 pos, class_1309 attacker, class_239 hitResult) {
            // radius() is truncated to whole blocks before the search, so 4.7 becomes 4.
            for (class_1309 target : GadgetUtil.effectCircle(world, pos, (int) radius())) {
                // Skips the shooter and any entity that thematic$canHit rejects, so only valid
                // targets are pulled.
                if (target == attacker || !attacker.thematic$canHit(target)) continue;
                // Velocity is set, not added. It is the unit vector from the target to the landing
                // point times amplifier(). For example, a target 3 blocks east of pos with
                // amplifier 2 gets a velocity of (-2,0,0).
                class_243 pull = pos.method_1020(target.method_19538()).method_1029().method_1021(amplifier());
                target.method_18799(pull);
                target.field_6037 = true;
            }
        }
    }

    /**
     * Wraps a bola round the first living target it hits.
     */
    private static class BolaArrow extends ThematicArrow implements IEffectLike {
        BolaArrow(String throwableID, float cooldown) {
            super(throwableID, cooldown);
        }

        @Override
        public void onCollision(class_1297 entity, class_239 hitResult) {
            this.handleArrowCollision(entity, hitResult);
        }

        @Override
        public void applyEffect(class_1937 world, class_243 pos, class_1309 attacker, class_239 hitResult) {
            // Needs an entity hit on a living target that is not the shooter and that the shooter
            // may hit. Block hits and any other case do nothing.
            if (hitResult instanceof class_3966 entityHit && entityHit.method_17782() instanceof class_1309 target
                    && target != attacker && attacker.thematic$canHit(target)) {
                BolaItem.bindTo(target);
            }
        }
    }

    /**
     * Steers in flight towards the closest living target its shooter may hit, keeping its speed.
     */
    private static class SeekerArrow extends ThematicArrow {
        /**
         * This is the half-width of the search box, so targets up to 16 blocks away on each axis
         * count, which makes a 32-block cube.
         */
        private static final double SEEK_RANGE = 16.0;
        // How much of the new heading comes from the target direction each tick.
        private static final double TURN = 0.2;

        SeekerArrow(String throwableID, float cooldown) {
            super(throwableID, cooldown);
        }

        @Override
        public void tick(ThematicArrowEntity entity) {
            // Runs the base tick first. Steering then replaces the velocity that the tick leaves.
            super.tick(entity);
            // Steering happens only on the server and stops once the arrow is on the ground.
            if (entity.method_37908().field_9236 || entity.method_24828()) return;
            // Without a living owner there is nothing to check hit permission against, so the
            // arrow flies straight.
            if (!(entity.method_24921() instanceof class_1309 shooter)) return;

            class_243 position = entity.method_19538();
            class_1309 closest = null;
            double closestDistance = Double.MAX_VALUE;
            for (class_1309 target : AbilityUtils.aoeTargets(entity.method_37908(), new class_238(position, position).method_1014(SEEK_RANGE))) {
                if (target == shooter || !shooter.thematic$canHit(target)) continue;
                // Squared distances keep the same order as real ones, so the nearest target is
                // found without a square root.
                double distance = target.method_5858(entity);
                if (distance < closestDistance) {
                    closestDistance = distance;
                    closest = target;
                }
            }
            // With no valid target in range, the velocity is left as it is.
            if (closest == null) return;

            class_243 velocity = entity.method_18798();
            // The original speed is kept, so steering only turns the arrow and never speeds it up
            // or slows it down.
            double speed = velocity.method_1033();
            class_243 toTarget = closest.method_33571().method_1020(position).method_1029();
            // The new heading is 80% of the current direction plus 20% towards the target's eye
            // position, then renormalised. For example, flying along +x with the target along +z
            // gives (0.8,0,0.2), which becomes about (0.970,0,0.243).
            class_243 heading = velocity.method_1029().method_1021(1.0 - TURN).method_1019(toTarget.method_1021(TURN)).method_1029();
            entity.method_18799(heading.method_1021(speed));
        }
    }
}
