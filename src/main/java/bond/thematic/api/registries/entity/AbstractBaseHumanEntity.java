/*
 * Provides a base for humanoid mobs whose AI comes from SmartBrainLib and whose rendering uses
 * GeckoLib, adding sprinting, optional flight, gradual block breaking and a punch attack. Each
 * tick runs the parent tick, counts the jump cooldown down, then updates sprinting, block breaking
 * and, if flight is allowed, flying. The custom move control reads isSprinting and jumpCooldown
 * and calls performJump when blocked, and the jump control routes its requests through performJump
 * too, so both share one 10-tick cooldown. A break is started by startBreakingBlock and advanced
 * by the tick until the block breaks, goes out of range, turns to air or proves unbreakable.
 * Sprint, flight, cooldown and any break in progress are saved to and restored from NBT.
 */
package bond.thematic.api.registries.entity;

import java.util.Optional;

import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1334;
import net.minecraft.class_1335;
import net.minecraft.class_1588;
import net.minecraft.class_1928;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_4095;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_7;
import net.tslat.smartbrainlib.api.SmartBrainOwner;
import net.tslat.smartbrainlib.api.core.SmartBrainProvider;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.util.GeckoLibUtil;

public abstract class AbstractBaseHumanEntity extends class_1588 implements GeoEntity, SmartBrainOwner<AbstractBaseHumanEntity> {
    /**
     * GeckoLib animation state for this entity, handed back by getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    // Humanoid-specific constants
    protected static final int BLOCK_BREAK_RANGE = 4;
    /**
     * Added to the attack attribute in method_6121, so a punch always deals at least 2.
     */
    protected static final float BASE_PUNCH_DAMAGE = 2.0F;
    /**
     * Used both to grow the search box and, squared to 9, as the distance limit in
     * findNearestPunchTarget.
     */
    protected static final double PUNCH_RANGE = 3.0;

    // State tracking
    protected boolean isSprinting = false;
    /**
     * Gates whether the tick runs updateFlying; isFlying can only be switched on through setFlying
     * while this is true.
     */
    protected boolean canFly = false;
    protected boolean isFlying = false;
    /**
     * Ticks left until the next jump is allowed; performJump sets it to 10 and the tick lowers it
     * by one.
     */
    protected int jumpCooldown = 0;
    /**
     * Block being broken, or null when no break is active; it, breakingTime and breakingProgress
     * are reset together by stopBreakingBlock.
     */
    protected class_2338 currentlyBreaking = null;
    protected int breakingTime = 0;
    /**
     * Runs from 0 upward and the block breaks once it reaches 1.
     */
    protected float breakingProgress = 0.0F;

    /**
     * Installs the custom controllers and pathfinding penalties; a -1 penalty on the first two
     * node types makes the pathfinder avoid them, and 0 on the other two makes them cost no more
     * than open ground.
     */
    public AbstractBaseHumanEntity(class_1299<? extends class_1588> entityType, class_1937 world) {
        super(entityType, world);

        // Initialize custom controllers
        this.field_6207 = new HumanLikeMoveControl(this);
        this.field_6204 = new HumanLikeJumpControl(this);

        // Configure pathfinding penalties
        this.method_5941(class_7.field_18, -1.0F);
        this.method_5941(class_7.field_14, -1.0F);
        this.method_5941(class_7.field_9, 0.0F);
        this.method_5941(class_7.field_3, 0.0F);
    }

    /**
     * Starts from the mob defaults; the 0.25 speed value is what the move control and flight
     * multiply, and the 2.0 attack value feeds the punch, giving 2 + 2 = 4 damage.
     */
    public static class_5132.class_5133 createBaseHumanAttributes() {
        return class_1308.method_26828()
                .method_26868(class_5134.field_23717, 32.0)
                .method_26868(class_5134.field_23716, 20.0)
                .method_26868(class_5134.field_23719, 0.25)
                .method_26868(class_5134.field_23721, 2.0)
                .method_26868(class_5134.field_23724, 0.0);
    }

    @Override
    protected void method_5959() {
        // Keep empty - SmartBrainLib handles all AI
    }

    @Override
    protected class_4095.class_5303<?> method_28306() {
        // Returning a SmartBrainProvider lets SmartBrainLib build the brain from this entity's
        // SmartBrainOwner configuration.
        return new SmartBrainProvider<>(this);
    }

    @Override
    public void method_5773() {
        // The parent tick runs first, so the updates below act on the velocity and position it
        // leaves behind.
        super.method_5773();

        // Update cooldowns
        if (jumpCooldown > 0) jumpCooldown--;

        // Handle sprinting
        updateSprinting();

        // Handle block breaking
        updateBlockBreaking();

        // Handle flying
        if (canFly) {
            updateFlying();
        }
    }

    // Sprint Logic
    protected void updateSprinting() {
        // Once velocity falls under the 0.1 threshold the sprint flag is cleared, so a sprint
        // requested while the entity is nearly still lasts at most one tick.
        if (this.isSprinting && this.method_18798().method_37267() < 0.1) {
            this.isSprinting = false;
        }

        // Apply sprint speed boost
        if (this.isSprinting && this.method_24828()) {
            class_243 velocity = this.method_18798();
            // Scales horizontal velocity by 1.3 every tick while sprinting on the ground, where
            // friction outweighs it (against air drag alone it would compound), leaving vertical
            // motion unchanged; the move control applies its own 1.5 speed factor on top of this.
            this.method_18799(velocity.method_18805(1.3, 1.0, 1.3));
        }
    }

    // Flying Logic
    protected void updateFlying() {
        if (this.isFlying) {
            this.method_5875(true);
            // Fall distance is reset on every flying tick, so no fall damage builds up while
            // airborne.
            this.field_6017 = 0.0F;

            // Move along the look direction while navigation is following a path
            if (!this.method_5942().method_6357()) {
                class_243 lookVec = this.method_5720();
                double speed = this.method_26825(class_5134.field_23719);
                // Velocity is replaced rather than added to: with the base speed 0.25 the entity
                // moves 0.5 blocks per tick along where it looks, including up or down.
                this.method_18799(lookVec.method_1021(speed * 2.0));
            }
        } else {
            // Gravity is switched back on every tick the entity may fly but is not flying;
            // setCanFly does it once when canFly is revoked.
            this.method_5875(false);
        }
    }

    // Block Breaking Logic
    protected void updateBlockBreaking() {
        if (this.currentlyBreaking != null) {
            // Squared distance to the block centre is compared with 4 × 4 = 16, so the break is
            // dropped once the centre is more than 4 blocks away.
            if (this.method_5707(class_243.method_24953(this.currentlyBreaking)) > BLOCK_BREAK_RANGE * BLOCK_BREAK_RANGE) {
                stopBreakingBlock();
                return;
            }

            class_2680 state = this.method_37908().method_8320(this.currentlyBreaking);
            // A block that has turned to air, for instance broken by something else, ends the
            // attempt and clears the crack overlay.
            if (state.method_26215()) {
                stopBreakingBlock();
                return;
            }

            breakingTime++;

            // Calculate breaking progress based on hardness
            float hardness = state.method_26214(this.method_37908(), this.currentlyBreaking);
            if (hardness < 0) {
                stopBreakingBlock(); // Unbreakable
                return;
            }

            float breakSpeed = getBlockBreakingSpeed(state);
            // Progress grows by speed / (hardness × 30) per tick: with the base speed 1 a block of
            // hardness 1.5 gains 1/45 per tick and breaks after 45 ticks; hardness 0 makes the
            // step infinite, so such a block breaks on the first tick.
            breakingProgress += breakSpeed / (hardness * 30);

            // Send breaking progress to client for visual feedback
            if (!this.method_37908().field_9236) {
                // The stage is tenths of progress minus one: -1 below 10%, 0 from 10%, up to 9 at
                // 100%; oldStage recomputes last tick's value so a packet goes out only on change.
                // At 1/45 per tick the first change, from -1 to 0, comes on tick 5.
                int stage = (int)(breakingProgress * 10) - 1;
                int oldStage = (int)((breakingProgress - breakSpeed / (hardness * 30)) * 10) - 1;

                if (stage != oldStage) {
                    // The entity id keys the crack overlay, so each breaker's overlay is tracked
                    // apart from others.
                    this.method_37908().method_8517(this.method_5628(), this.currentlyBreaking, stage);
                }
            }

            // Break the block when progress is complete
            if (breakingProgress >= 1.0F) {
                // stopBreakingBlock runs even when breakBlock leaves the block standing, so the
                // attempt always ends here and a new one needs startBreakingBlock.
                breakBlock(this.currentlyBreaking);
                stopBreakingBlock();
            }

            // Swing arm periodically
            if (breakingTime % 4 == 0) {
                // breakingTime has just been reset to 0 if the block broke, so the arm also swings
                // on that final tick.
                this.method_6104(class_1268.field_5808);
            }
        }
    }

    protected void breakBlock(class_2338 pos) {
        // Breaking happens only on the server and only while the game rule read here is on; the
        // true argument has the world drop the block's items, with this entity as the breaker.
        if (!this.method_37908().field_9236 && this.method_37908().method_8450().method_8355(class_1928.field_19388)) {
            this.method_37908().method_8651(pos, true, this);
        }
    }

    protected void stopBreakingBlock() {
        // Stage -1 clears the crack overlay on clients; it is sent only when a break was active.
        if (this.currentlyBreaking != null && !this.method_37908().field_9236) {
            this.method_37908().method_8517(this.method_5628(), this.currentlyBreaking, -1);
        }
        this.currentlyBreaking = null;
        this.breakingTime = 0;
        this.breakingProgress = 0.0F;
    }

    public void startBreakingBlock(class_2338 pos) {
        // A request beyond 4 blocks is ignored and leaves any current break untouched; one within
        // range replaces the current target and restarts progress from zero.
        if (this.method_5707(class_243.method_24953(pos)) <= BLOCK_BREAK_RANGE * BLOCK_BREAK_RANGE) {
            this.currentlyBreaking = pos;
            this.breakingTime = 0;
            this.breakingProgress = 0.0F;
        }
    }

    protected float getBlockBreakingSpeed(class_2680 state) {
        // Base breaking speed - can be overridden in subclasses for tools
        return 1.0F;
    }

    // Movement and Combat
    public void performJump() {
        // A refused request is just dropped here; HumanLikeJumpControl keeps its own request
        // pending and retries once the cooldown ends.
        if (this.jumpCooldown <= 0 && this.method_24828()) {
            this.method_6043();
            this.jumpCooldown = 10;
        }
    }

    /**
     * Only stores the flag; updateSprinting and the move control read it, and updateSprinting may
     * clear it again.
     */
    public void method_5728(boolean sprinting) {
        this.isSprinting = sprinting;
    }

    public void setFlying(boolean flying) {
        // Requests made while canFly is false are ignored, so setCanFly(true) has to come first.
        if (this.canFly) {
            this.isFlying = flying;
        }
    }

    public void setCanFly(boolean canFly) {
        this.canFly = canFly;
        if (!canFly) {
            this.isFlying = false;
            // The tick no longer runs updateFlying, so gravity is switched back on here.
            this.method_5875(false);
        }
    }

    // Punch Attack
    @Override
    public boolean method_6121(class_1297 target) {
        // Calculate damage based on attack attribute
        float damage = BASE_PUNCH_DAMAGE;
        damage += (float)this.method_26825(class_5134.field_23721);

        // Knockback and the arm swing happen only if the target accepts the damage; otherwise the
        // attack reports failure.
        if (target.method_5643(this.method_48923().method_48812(this), damage)) {
            // Apply knockback
            double dx = target.method_23317() - this.method_23317();
            double dz = target.method_23321() - this.method_23321();
            double distance = Math.sqrt(dx * dx + dz * dz);

            // Knockback is the horizontal direction to the target scaled to 0.4, plus 0.2 upward:
            // a target 3 blocks east gets (0.4, 0.2, 0). The check avoids dividing by zero when
            // both share the same x and z.
            if (distance > 0) {
                target.method_5762(dx / distance * 0.4, 0.2, dz / distance * 0.4);
            }

            // Swing arm
            this.method_6104(class_1268.field_5808);

            return true;
        }
        return false;
    }

    // Find nearest target for punching
    public Optional<class_1309> findNearestPunchTarget() {
        // The box is the hitbox grown by 3 on every side; the filter keeps other living, visible
        // entities within 3 blocks, and the first one the query returns is used, without sorting
        // by distance.
        class_238 searchBox = this.method_5829().method_1014(PUNCH_RANGE);
        return this.method_37908().method_8390(class_1309.class, searchBox,
                        entity -> entity != this &&
                                this.method_6057(entity) &&
                                entity.method_5805() &&
                                this.method_5858(entity) <= PUNCH_RANGE * PUNCH_RANGE)
                .stream()
                .findFirst();
    }

    // Save/Load
    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        nbt.method_10556("IsSprinting", this.isSprinting);
        nbt.method_10556("CanFly", this.canFly);
        nbt.method_10556("IsFlying", this.isFlying);
        nbt.method_10569("JumpCooldown", this.jumpCooldown);

        // Break data is written only while a break is active; method_5749 uses the BreakingX key
        // to decide whether to restore it.
        if (this.currentlyBreaking != null) {
            nbt.method_10569("BreakingX", this.currentlyBreaking.method_10263());
            nbt.method_10569("BreakingY", this.currentlyBreaking.method_10264());
            nbt.method_10569("BreakingZ", this.currentlyBreaking.method_10260());
            nbt.method_10569("BreakingTime", this.breakingTime);
            nbt.method_10548("BreakingProgress", this.breakingProgress);
        }
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        this.isSprinting = nbt.method_10577("IsSprinting");
        this.canFly = nbt.method_10577("CanFly");
        this.isFlying = nbt.method_10577("IsFlying");
        this.jumpCooldown = nbt.method_10550("JumpCooldown");

        // Without BreakingX the break fields keep their current values; missing boolean and int
        // keys read as false and 0.
        if (nbt.method_10545("BreakingX")) {
            this.currentlyBreaking = new class_2338(
                    nbt.method_10550("BreakingX"),
                    nbt.method_10550("BreakingY"),
                    nbt.method_10550("BreakingZ")
            );
            this.breakingTime = nbt.method_10550("BreakingTime");
            this.breakingProgress = nbt.method_10583("BreakingProgress");
        }
    }

    // Custom Movement Controller for Humanoid movement
    static class HumanLikeMoveControl extends class_1335 {
        private final AbstractBaseHumanEntity entity;

        public HumanLikeMoveControl(AbstractBaseHumanEntity entity) {
            super(entity);
            this.entity = entity;
        }

        /**
         * Strafe and jump states go to the parent logic unchanged; a move order is handled here by
         * turning toward the target by at most 90 degrees per tick, setting speed, and jumping
         * when blocked.
         */
        @Override
        public void method_6240() {
            if (this.field_6374 == class_1335.class_1336.field_6376 || this.field_6374 == class_1335.class_1336.field_6379) {
                super.method_6240();
            } else if (this.field_6374 == class_1335.class_1336.field_6378) {
                // A move order lasts one tick; navigation renews it while it still has a path.
                this.field_6374 = class_1335.class_1336.field_6377;
                double dx = this.field_6370 - this.entity.method_23317();
                double dy = this.field_6369 - this.entity.method_23318();
                double dz = this.field_6367 - this.entity.method_23321();
                double distanceSq = dx * dx + dy * dy + dz * dz;

                // 2.5E-7 is 0.0005 squared, so within half a thousandth of a block the entity
                // stops forward motion instead of turning.
                if (distanceSq < 2.5000000E-7F) {
                    this.entity.method_5930(0.0F);
                    return;
                }

                // atan2 gives the angle from the +x axis and subtracting 90 converts it to yaw, so
                // a target due +z gives 90 − 90 = 0.
                float targetAngle = (float)(Math.atan2(dz, dx) * 180.0 / Math.PI) - 90.0F;
                this.entity.method_36456(this.method_6238(this.entity.method_36454(), targetAngle, 90.0F));

                // An order with speed factor 1.0 and the default attribute gives 0.25, or 0.375
                // after the sprint multiplier.
                float speed = (float)(this.field_6372 * this.entity.method_26825(class_5134.field_23719));

                // Check for sprinting
                if (this.entity.isSprinting) {
                    speed *= 1.5F;
                }

                this.entity.method_6125(speed);

                // Auto-jump for obstacles
                if (this.entity.field_5976 && this.entity.jumpCooldown <= 0) {
                    this.entity.performJump();
                }
            } else {
                super.method_6240();
            }
        }
    }

    // Custom Jump Controller
    static class HumanLikeJumpControl extends class_1334 {
        private final AbstractBaseHumanEntity entity;

        public HumanLikeJumpControl(AbstractBaseHumanEntity entity) {
            super(entity);
            this.entity = entity;
        }

        /**
         * Unlike the parent, the request stays pending while the cooldown runs, and it is cleared
         * once the cooldown has elapsed whether or not performJump actually jumps.
         */
        @Override
        public void method_6234() {
            if (this.field_6365 && this.entity.jumpCooldown <= 0) {
                this.entity.performJump();
                this.field_6365 = false;
            }
        }
    }

    // GeckoLib Animation Setup
    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
