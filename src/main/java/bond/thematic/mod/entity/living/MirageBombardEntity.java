/*
 * A combat summon bound to a living owner, discarded after 800 ticks, when the owner is not a
 * class_1309, or when the owner's MirageBombardAbility is inactive. On the server it keeps a
 * target, taken from the owner's method_6065, a mob owner's method_5968, or an area scan, each
 * filtered by isValidTarget. It runs a charge through isCharging, chargeTarget and chargeTimer. A
 * separate contact punch turns both entities to face each other, deals owner-attributed damage and
 * schedules removal a second later. method_6007 and the end of method_5773 then run the movement
 * and body-rotation steps.
 */
package bond.thematic.mod.entity.living;

import bond.thematic.api.ability.ServerTimer;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.Thematic;
import bond.thematic.mod.abilities.MirageBombardAbility;
import bond.thematic.mod.entity.ThematicEntities;

import java.util.Objects;

import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1347;
import net.minecraft.class_1359;
import net.minecraft.class_1361;
import net.minecraft.class_1371;
import net.minecraft.class_1376;
import net.minecraft.class_1394;
import net.minecraft.class_1399;
import net.minecraft.class_1400;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2183;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3486;
import net.minecraft.class_3532;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

import software.bernie.geckolib.animatable.GeoItem;

public class MirageBombardEntity extends MirageEntity {

    // AI configuration
    private static final double CHARGE_SPEED = 3.5;
    private static final double CHARGE_RANGE = 16.0;
    /**
     * Assigned to chargeTimer when a charge starts; handleAggressiveCharging lowers chargeTimer by
     * one per server-side call.
     */
    private static final int CHARGE_COOLDOWN = 10;

    // Target switching cooldown
    private final int targetCheckTimer = 0;

    // Charging behavior
    private int chargeTimer = 0;
    /**
     * chargeTarget and isCharging are set together in startCharging and cleared together in
     * stopCharging, so chargeTarget is non-null only during a charge.
     */
    private class_1309 chargeTarget = null;
    private boolean isCharging = false;

    public MirageBombardEntity(class_1937 world) {
        super(ThematicEntities.MIRAGE_BOMBARD, world);
        // Initialize AI immediately for the active entity
        initializeAI();
    }

    /**
     * Builds on class_1308.method_26828 with four values overridden; with an unmodified
     * field_23721 of 0.92, the fallback damage in method_6121 is 4.0 + 0.92 = 4.92.
     */
    public static class_5132.class_5133 createMirageAIAttributes() {
        return class_1308.method_26828()
                .method_26868(class_5134.field_23716, 1.0d)
                .method_26868(class_5134.field_23719, 3.0d)
                .method_26868(class_5134.field_23721, 0.92d)
                .method_26868(class_5134.field_23717, 64.0d);
    }


    @Override
    public boolean method_5679(class_1282 damageSource) {
        // Returns false for every class_1282, whatever its source.
        return false;
    }

    private void initializeAI() {
        // Set standard entity flags
        this.field_5960 = false;
        method_5875(false);
    }

    @Override
    public boolean method_5655() {
        return false;
    }

    /**
     * Goals are registered with an ordering number as the first argument; class_1361 and
     * class_1376 share 6. TargetGoal at 2 supplies targets alongside class_1399 at 1.
     */
    protected void method_5959() {
        this.field_6201.method_6277(1, new class_1347(this));
        this.field_6201.method_6277(3, new class_1359(this, 0.4f));
        this.field_6201.method_6277(4, new class_1371(this));
        this.field_6201.method_6277(5, new class_1394(this, 0.8));
        this.field_6201.method_6277(6, new class_1361(this, class_1309.class, 8.0f));
        this.field_6201.method_6277(6, new class_1376(this));

        this.field_6185.method_6277(1, new class_1399(this));
        // TargetGoal never calls isValidTarget; method_5773 replaces a target that isValidTarget
        // rejects, such as the owner or another mirage.
        this.field_6185.method_6277(2, new TargetGoal<>(this, class_1309.class));
    }

    @Override
    public void method_48922(class_1282 damageSource) {
        // Properly discard when killed
        method_5650(class_1297.class_5529.field_27001);
        super.method_48922(damageSource);
    }

    @Override
    public void method_5773() {
        // Expire after 800 ticks
        if (this.field_6012 > 800) {
            method_5650(class_1297.class_5529.field_27001);
            return;
        }

        if (method_24921() instanceof class_1309 livingOwner) {
            // The mirage survives only while the owner's MirageBombardAbility instance is active.
            if (!ThematicHelper.instanceActive(livingOwner, MirageBombardAbility.class)) {
                method_5650(class_1297.class_5529.field_27001);
                return;
            }

            if (!method_37908().field_9236) {
                // Aggressive behavior: Acquire targets more proactively
                class_1309 currentTarget = this.method_5968();
                // Retargets when there is no target, it is no longer alive, or isValidTarget
                // rejects it; a null search result leaves the old target in place.
                if (currentTarget == null || !currentTarget.method_5805() || !isValidTarget(currentTarget)) {
                    class_1309 newTarget = findNearestHostileTarget(livingOwner);
                    if (newTarget != null) {
                        this.method_5980(newTarget);
                    }
                }
            }

            // Enhanced aggressive behavior
            handleAggressiveCharging();

            // Continue with normal behavior
            method_5670();

            // Stuck arrows wear off over time
            if(!method_37908().field_9236) {
                int stuckArrows = method_6022();
                if(stuckArrows > 0) {
                    // When field_6218 is spent it reloads to 20 * (30 - count); with 5 arrows one
                    // is removed every 500 calls, and at 30 or more arrows the reload is zero or
                    // negative, so one is removed on every call.
                    if(field_6218 <= 0)
                        field_6218 = 20 * (30 - stuckArrows);
                    field_6218--;
                    if(field_6218 <= 0)
                        method_6097(stuckArrows - 1);
                }
                if (this.field_6012 % 20 == 0)
                    this.method_6066().method_5539();
            }

            // method_6007, overridden below, runs only while method_31481 is false.
            if (!method_31481())
                method_6007();

            // Contact punch: the target comes from a 2, 2, 2 search around this entity, but the
            // branch runs only when the world is a class_3218.
            class_1309 closest = AbilityUtils.selectTarget(this, 2, 2, 2, false);
            if(closest != null && AbilityUtils.canHit(this, closest) && this.method_37908() instanceof class_3218 serverWorld) {
                float y = Thematic.random().nextFloat(1.2f, 1.8f);

                // This return also skips the body-rotation code at the end of method_5773 for that
                // call.
                if(closest == this.method_24921())
                    return;

                // This entity looks at a point 1.2 to 1.8 below the target's method_33571
                // position, and the target looks back at this entity's position.
                this.method_5702(class_2183.class_2184.field_9851, closest.method_33571().method_1023(0, y, 0));
                closest.method_5702(class_2183.class_2184.field_9851, this.method_19538());

                // Base damage is 10% of the owner's attack, so an attack of 20 gives 2.0; an
                // ability instance replaces it entirely with ability.damage(owner).
                float damage = 0.1f * ThematicHelper.getAttack(livingOwner);

                MirageBombardAbility ability = (MirageBombardAbility) ThematicHelper.getInstanceOf(livingOwner, MirageBombardAbility.class);
                if(ability != null)
                    damage = (float) ability.damage(livingOwner);

                // The source is built with the owner, so the hit is attributed to the owner, while
                // method_6121 passes this entity instead.
                closest.method_5643(Objects.requireNonNull(this.method_48923()).method_48812(livingOwner), damage);

                // The animation runs only when the item in field_6174 is a GeoItem; its id is
                // looked up or assigned against serverWorld.
                if(this.method_6118(class_1304.field_6174).method_7909() instanceof GeoItem geoItem) {
                    long id = GeoItem.getOrAssignId(this.method_6118(class_1304.field_6174), serverWorld);
                    geoItem.triggerAnim(this, id, "ArmorAnimations", "super_sonic_punch");
                }

                // Keyed by method_5845, so each mirage has its own timer name; one second after
                // the punch the entity is removed with method_31472.
                ServerTimer.INSTANCE.scheduleSeconds("punch_" + this.method_5845(), 1, __ -> {
                    method_31472();
                });
            }

        } else {
            method_5650(class_1297.class_5529.field_27001);
            return;
        }

        // === BEGIN copy of LivingEntity.tick() ===
        double dx = this.method_23317() - this.field_6014;
        // Horizontal movement since the previous position; a squared distance above 0.0025, that
        // is more than 0.05 blocks, counts as walking.
        double dz = this.method_23321() - this.field_5969;
        float movedSq = (float)(dx * dx + dz * dz);
        float bodyYaw = this.field_6283;
        float walkSpeed = 0.0F;
        this.field_6217 = this.field_6233;
        float stepTarget = 0.0F;
        if (movedSq > 0.0025000002F) {
            stepTarget = 1.0F;
            walkSpeed = (float)Math.sqrt((double)movedSq) * 3.0F;
            // The angle is scaled by 57.295776, degrees per radian, then shifted by -90 to compare
            // with method_36454.
            float moveYaw = (float)class_3532.method_15349(dz, dx) * 57.295776F - 90.0F;
            float yawDiff = class_3532.method_15379(class_3532.method_15393(this.method_36454()) - moveYaw);
            // A heading 95 to 265 degrees away from method_36454 makes the body face opposite the
            // movement, setting bodyYaw to moveYaw - 180.
            if (95.0F < yawDiff && yawDiff < 265.0F) {
                bodyYaw = moveYaw - 180.0F;
            } else {
                bodyYaw = moveYaw;
            }
        }

        if (this.field_6251 > 0.0F) {
            bodyYaw = this.method_36454();
        }

        if (!this.method_24828()) {
            stepTarget = 0.0F;
        }

        // Eases field_6233 30% toward stepTarget each call; starting at 0 toward 1 it goes 0.3,
        // 0.51, 0.657.
        this.field_6233 += (stepTarget - this.field_6233) * 0.3F;
        // Each method_15396 push is matched by a method_15407 pop; keep them paired when editing.
        this.method_37908().method_16107().method_15396("headTurn");
        walkSpeed = this.method_6031(bodyYaw, walkSpeed);
        this.method_37908().method_16107().method_15407();
        this.method_37908().method_16107().method_15396("rangeChecks");

        // Each loop pair brings the previous angle within [-180, 180) of the current one; a
        // current 10 and previous 350 makes the previous -10, a difference of 20 rather than -340.
        while(this.method_36454() - this.field_5982 < -180.0F) {
            this.field_5982 -= 360.0F;
        }

        while(this.method_36454() - this.field_5982 >= 180.0F) {
            this.field_5982 += 360.0F;
        }

        while(this.field_6283 - this.field_6220 < -180.0F) {
            this.field_6220 -= 360.0F;
        }

        while(this.field_6283 - this.field_6220 >= 180.0F) {
            this.field_6220 += 360.0F;
        }

        while(this.method_36455() - this.field_6004 < -180.0F) {
            this.field_6004 -= 360.0F;
        }

        while(this.method_36455() - this.field_6004 >= 180.0F) {
            this.field_6004 += 360.0F;
        }

        while(this.field_6241 - this.field_6259 < -180.0F) {
            this.field_6259 -= 360.0F;
        }

        while(this.field_6241 - this.field_6259 >= 180.0F) {
            this.field_6259 += 360.0F;
        }

        this.method_37908().method_16107().method_15407();
        this.field_6255 += walkSpeed;
        // field_6239 counts consecutive calls with method_6128 true and resets to 0 otherwise.
        if (this.method_6128()) {
            ++this.field_6239;
        } else {
            this.field_6239 = 0;
        }

        if (this.method_6113()) {
            this.method_36457(0.0F);
        }
        // === END copy of LivingEntity.tick() ===
    }

    /**
     * Handle aggressive charging behavior toward targets
     */
    private void handleAggressiveCharging() {
        // The client side returns at once, so charge state changes only on the server copy.
        if (method_37908().field_9236)
            return;

        // Update charge timer
        if (this.chargeTimer > 0) {
            this.chargeTimer--;
        }

        // If currently charging, continue toward target
        if (this.isCharging && this.chargeTarget != null) {
            // A charge continues while the target is alive and method_5858 to it is at most 256;
            // otherwise stopCharging halves the velocity.
            if (this.chargeTarget.method_5805() && !(this.method_5858(this.chargeTarget) > 256)) {
                this.chargeAtTarget(this.chargeTarget);
            } else {
                this.stopCharging();
            }
            // While a charge runs, no new target is searched for.
            return;
        }

        // Start new charge if we have cooldown and a target of any type
        if (this.chargeTimer > CHARGE_COOLDOWN) return;

        // Find any nearby hostile target (including undefined/bosses)
        class_1309 nearbyTarget = findAggressiveTarget();
        // A found target starts a charge at once; chargeAtTarget first moves the mirage on the
        // following call.
        if (nearbyTarget != null) {
            this.startCharging(nearbyTarget);
        }
    }

    /**
     * Find any aggressive target nearby (very broad targeting)
     */
    private class_1309 findAggressiveTarget() {
        // Check closer range first
        class_1309 closeTarget = AbilityUtils.selectTarget(this, 12, 6, 12, false);
        if (closeTarget != null && isValidTarget(closeTarget)) {
            return closeTarget;
        }

        // Then check medium range
        class_1309 mediumTarget = AbilityUtils.selectTarget(this, 20, 8, 20, false);

        if (mediumTarget != null && isValidTarget(mediumTarget)) {
            return mediumTarget;
        }

        return null;
    }

    /**
     * Order: the owner's method_6065 result, then a class_1308 owner's method_5968 target, then
     * the area scan; each candidate must be alive and pass isValidTarget.
     */
    private class_1309 findNearestHostileTarget(class_1309 owner) {
        // Проверяем, есть ли прямая цель владельца
        if (owner.method_6065() != null && owner.method_6065().method_5805() &&
                isValidTarget(owner.method_6065())) {
            return owner.method_6065();
        }

        // Проверяем последнюю цель владельца
        if (owner instanceof class_1308 mobOwner &&
                mobOwner.method_5968() != null && mobOwner.method_5968().method_5805() &&
                isValidTarget(mobOwner.method_5968())) {
            return mobOwner.method_5968();
        }

        // Ищем ближайшую враждебную цель в радиусе
        return findAggressiveTarget();
    }

    /**
     * Start charging toward a target
     */
    private void startCharging(class_1309 target) {
        this.chargeTarget = target;
        this.isCharging = true;
        // chargeTimer is reset on each start, and method_5980 sets the same entity as the AI
        // target.
        this.chargeTimer = CHARGE_COOLDOWN;

        // Lock on to the target
        this.method_5980(target);
    }

    /**
     * Stop charging behavior
     */
    private void stopCharging() {
        this.isCharging = false;
        this.chargeTarget = null;
        // Halves velocity, so a charge moving at 5.25 horizontally keeps about 2.6 afterward.
        this.method_18799(this.method_18798().method_1021(0.5));
    }

    /**
     * Charge toward the target with high speed
     */
    private void chargeAtTarget(class_1309 target) {
        class_243 targetPos = target.method_19538();
        class_243 myPos = this.method_19538();

        // Calculate direction to target
        class_243 direction = targetPos.method_1020(myPos).method_1029();

        // Apply high speed charge movement
        class_243 chargeVelocity = direction.method_1021(5.25);

        // Add slight arc to the movement for more realistic charge
        chargeVelocity = chargeVelocity.method_1031(0, 0.2, 0);

        // Velocity is replaced, not added to, on each call: length 5.25 toward the target plus 0.2
        // upward, so a target due east gives (5.25, 0.2, 0).
        this.method_18799(chargeVelocity);

        // Look at target while charging
        this.method_5702(class_2183.class_2184.field_9851, targetPos);

        // Check if we're close enough to attack
        if (this.method_5858(target) < 6.0) {
            this.stopCharging();
            this.method_6121(target);
        }
    }

    @Override
    protected void method_48565(float posDelta) {
        // Four times posDelta, capped at 1.0; a posDelta of 0.1 gives 0.4.
        float limbSpeed = Math.min(posDelta * 4.0F, 1.0F);
        this.field_42108.method_48568(limbSpeed, 0.4F);
    }

    /**
     * Movement step called from method_5773: it interpolates toward a pending position over
     * field_6210 steps, zeroes tiny velocity parts, runs AI when allowed, then travels with damped
     * input.
     */
    @Override
    public void method_6007() {
        this.method_6119();
        this.method_16827();
        if (this.method_5787()) {
            this.field_6210 = 0;
            this.method_43391(this.method_23317(), this.method_23318(), this.method_23321());
        }

        // Moves 1/field_6210 of the remaining distance each call; with 3 steps and 6 blocks to go,
        // it moves 2, then 2 of the remaining 4, then the last 2.
        if (this.field_6210 > 0) {
            double nextX = this.method_23317() + (this.field_6224 - this.method_23317()) / (double)this.field_6210;
            double nextY = this.method_23318() + (this.field_6245 - this.method_23318()) / (double)this.field_6210;
            double nextZ = this.method_23321() + (this.field_6263 - this.method_23321()) / (double)this.field_6210;
            double yawDelta = class_3532.method_15338(this.field_6284 - (double)this.method_36454());
            this.method_36456(this.method_36454() + (float)yawDelta / (float)this.field_6210);
            this.method_36457(this.method_36455() + (float)(this.field_6221 - (double)this.method_36455()) / (float)this.field_6210);
            --this.field_6210;
            this.method_5814(nextX, nextY, nextZ);
            this.method_5710(this.method_36454(), this.method_36455());
        } else if (!this.method_6034()) {
            this.method_18799(this.method_18798().method_1021(0.98));
        }

        if (this.field_6265 > 0) {
            this.field_6241 += (float)class_3532.method_15338(this.field_6242 - (double)this.field_6241) / (float)this.field_6265;
            --this.field_6265;
        }

        class_243 velocity = this.method_18798();
        double velocityX = velocity.field_1352;
        double velocityY = velocity.field_1351;
        double velocityZ = velocity.field_1350;
        // Components below 0.003 in magnitude snap to zero, so (0.002, -0.5, 0.004) becomes (0,
        // -0.5, 0.004).
        if (Math.abs(velocity.field_1352) < 0.003) {
            velocityX = 0.0;
        }

        if (Math.abs(velocity.field_1351) < 0.003) {
            velocityY = 0.0;
        }

        if (Math.abs(velocity.field_1350) < 0.003) {
            velocityZ = 0.0;
        }

        this.method_18800(velocityX, velocityY, velocityZ);
        this.method_37908().method_16107().method_15396("ai");
        // When method_6062 is true, the jump flag and both input parts are cleared, so the jump
        // and travel stages get no input; otherwise method_6023 runs only if method_6034 holds.
        if (this.method_6062()) {
            this.field_6282 = false;
            this.field_6212 = 0.0F;
            this.field_6250 = 0.0F;
        } else if (this.method_6034()) {
            this.method_37908().method_16107().method_15396("newAi");
            this.method_6023();
            this.method_37908().method_16107().method_15407();
        }

        this.method_37908().method_16107().method_15407();
        this.method_37908().method_16107().method_15396("jump");
        if (this.field_6282 && this.method_29920()) {
            double fluidHeight;
            if (this.method_5771()) {
                fluidHeight = this.method_5861(class_3486.field_15518);
            } else {
                fluidHeight = this.method_5861(class_3486.field_15517);
            }

            boolean inWater = this.method_5799() && fluidHeight > 0.0;
            this.method_29241();
            this.method_6010(class_3486.field_15517);
        }

        this.method_37908().method_16107().method_15407();
        this.method_37908().method_16107().method_15396("travel");
        // Inputs decay to 98% on each call before being packed with field_6227 and passed to
        // method_6091.
        this.field_6212 *= 0.98F;
        this.field_6250 *= 0.98F;
        class_243 movementInput = new class_243((double)this.field_6212, (double)this.field_6227, (double)this.field_6250);
        this.method_6091(movementInput);
        this.method_37908().method_16107().method_15407();
    }

    @Override
    protected void method_5958() {
        super.method_5958();
    }

    /**
     * Try to find target from owner's posture and combat status
     */
    private class_1309 findTargetFromOwner(class_1309 owner) {
        // Check if owner has a current target
        if (owner.method_6065() != null && owner.method_6065().method_5805() && owner.method_6065() != this) {
            return owner.method_6065();
        }

        // Check if owner is a mob with a target
        if (owner instanceof class_1308 mobOwner) {
            if (mobOwner.method_5968() != null && mobOwner.method_5968().method_5805()) {
                return mobOwner.method_5968();
            }
        }

        // For players, use the Thematic targeting system
        if (owner instanceof class_1657 playerOwner) {
            return ThematicHelper.getRandomTarget(playerOwner);
        }

        return null;
    }

    /**
     * Rejects null, the owner, any mirage and dead entities; every other living entity passes.
     */
    boolean isValidTarget(class_1309 target) {
        if (target == null)
            return false;
        // Primitive: Basic target validation - prevent basic fratricide
        if (target == this.method_24921())
            return false;

        if(target instanceof MirageEntity || target instanceof MirageBombardEntity)
            return false;

        return target.method_5805(); // Allow everything else
    }

    /**
     * Enhanced tryAttack for aggressive charging behavior
     */
    @Override
    public boolean method_6121(class_1297 target) {
        // Fallback is 4.0 plus field_23721; an ability instance on the owner replaces it with
        // ability.damage.
        float damage = 4.0f + (float) this.method_26825(class_5134.field_23721);

        if(this.method_24921() instanceof class_1309 livingOwner) {
            MirageBombardAbility ability = (MirageBombardAbility) ThematicHelper.getInstanceOf(livingOwner, MirageBombardAbility.class);
            if(ability != null)
                damage = (float) ability.damage(livingOwner);
        }

        // Knockback, the swing and ending a charge happen only when method_5643 returns true.
        if (target.method_5643(this.method_48923().method_48812(this), damage)) {
            double x = target.method_23317() - this.method_23317();
            double z = target.method_23321() - this.method_23321();
            double distance = Math.sqrt(x * x + z * z);

            // The distance is horizontal, and zero is skipped to avoid dividing by it; x=3 and z=4
            // give distance 5 and a push of (0.24, 0.2, 0.32), with x and z times 1.5 while
            // charging.
            if (distance > 0) {
                float knockbackMultiplier = this.isCharging ? 1.5f : 1.0f;
                target.method_5762((x / distance) * 0.4 * knockbackMultiplier, 0.2,
                        (z / distance) * 0.4 * knockbackMultiplier);
            }

            this.method_6104(class_1268.field_5808);

            // Stop charging after attack
            if (this.isCharging) {
                this.stopCharging();
            }

            return true;
        }
        return false;
    }

    /**
     * Targets any entity of the given class without the flag set to false; method_6264 returns
     * true without consulting super whenever the mirage's method_24921 is not the same object as
     * the inherited field_6664.
     */
    static class TargetGoal<T extends class_1309> extends class_1400<T> {
        private final MirageEntity mirage;

        public TargetGoal(MirageEntity mirage, Class<T> targetEntityClass) {
            super(mirage, targetEntityClass, false);
            this.mirage = mirage; // Initialize the mirage field
        }

        @Override
        public boolean method_6264() {
            if(mirage.method_24921() != this.field_6664)
                return true;
            return super.method_6264();
        }
    }

}
