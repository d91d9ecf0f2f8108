/*
 * A mirage entity that freezes one moment of an owner's look. The first time the owner resolves to
 * a class_1309, it copies the owner's yaws, pitch, hand-swing fields, pose and velocity into
 * captured fields. It then reapplies them on every method_5773 call, while its own velocity fades
 * and it is held onto nearby ground. The owner is kept as a UUID plus a cached entity that
 * method_24921 refills. Equipment and main-arm queries forward to that owner. Roll, pitch and the
 * wall-run flag travel through the keyed store in field_6011. method_5652 and method_5749 save and
 * load the same keys.
 */
package bond.thematic.mod.entity.living;

import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.registries.data.bars.SpeedComponent;
import bond.thematic.mod.entity.ThematicEntities;
import bond.thematic.mod.inventory.MirageInventory;

import java.util.UUID;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1306;
import net.minecraft.class_1309;
import net.minecraft.class_1588;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2512;
import net.minecraft.class_2561;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2604;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_4050;
import net.minecraft.class_8046;
import net.minecraft.class_8080;

import org.jetbrains.annotations.Nullable;

public class MirageEntity extends class_1588 implements class_8046 {

    /**
     * Holds the armor list returned by method_5661 and written by method_5673; saved and loaded
     * under the "Inventory" key.
     */
    private final MirageInventory inventory = new MirageInventory(this);
    /**
     * Replaced by captureOwnerState with a copy seeded from the owner; method_48565 only advances
     * it after capture.
     */
    public class_8080 overrideAnimator = new class_8080();

    // Base
    boolean init = false;
    /**
     * ownerUuid is the identity that is saved; owner is a cache that method_24921 refills from it
     * through a world lookup.
     */
    @Nullable
    private UUID ownerUuid;
    @Nullable
    private class_1297 owner;
    /**
     * Only written to and read from NBT in this class.
     */
    private boolean leftOwner;
    private boolean shot;

    /**
     * Set by the instanceId constructor and by setInstanceID; starts at 0 from method_5693.
     */
    private static final class_2940<Integer> INSTANCE_ID = class_2945.method_12791(MirageEntity.class,
            class_2943.field_13327);

    // Visuals
    private static final class_2940<Float> VISUAL_ROLL = class_2945.method_12791(MirageEntity.class,
            class_2943.field_13320);
    /**
     * Roll, pitch and the wall-run flag are set in setupVisualState and copied back into the
     * public fields in method_5773 when the world's field_9236 is set.
     */
    private static final class_2940<Float> VISUAL_PITCH = class_2945.method_12791(MirageEntity.class,
            class_2943.field_13320);
    private static final class_2940<Boolean> IS_WALL_RUNNING = class_2945.method_12791(MirageEntity.class,
            class_2943.field_13323);

    // Captured state
    private float capturedBodyYaw;
    /**
     * Snapshot of the owner taken once in captureOwnerState and forced back onto this entity by
     * maintainCapturedState on every tick.
     */
    private float capturedHeadYaw;
    private float capturedPitch;
    private boolean capturedHandSwinging;
    private float capturedHandSwingProgress;
    private int capturedHandSwingTicks;
    private float capturedLastHandSwingProgress;
    private class_4050 capturedPose;
    private class_243 capturedVelocity;

    /**
     * Working copies of the synced visuals. At the end of each method_5773 call the prev values
     * equal the current ones.
     */
    public float visualRoll;
    public float prevVisualRoll;
    public float visualPitch;
    public float prevVisualPitch;
    public boolean isWallRunning;

    /**
     * One-way latch: once true, captureOwnerState does nothing and maintainCapturedState runs
     * every tick. It is also restored from NBT, so a loaded mirage does not capture again.
     */
    private boolean stateWasCaptured = false;

    /**
     * Uses ThematicEntities.MIRAGE as the type and leaves INSTANCE_ID at its default of 0.
     */
    public MirageEntity(class_1937 world) {
        this(ThematicEntities.MIRAGE, world);
    }

    /**
     * Unlike the other constructors, this one stores the given instance id, sets field_5960 and
     * method_5875(true), and builds a fresh animator.
     */
    public MirageEntity(class_1937 world, int instanceId) {
        super(ThematicEntities.MIRAGE, world);
        this.field_6011.method_12778(INSTANCE_ID, instanceId);
        this.field_5960 = true;
        this.method_5875(true);
        this.overrideAnimator = new class_8080();
    }

    public MirageEntity(class_1299<? extends MirageEntity> mirage, class_1937 world) {
        super(mirage, world);
    }

    /**
     * Registers all four keys with their starting values: id 0, roll 0, pitch 0, wall-run false.
     * Reads of a key before any set return these.
     */
    @Override
    protected void method_5693() {
        super.method_5693();
        this.field_6011.method_12784(INSTANCE_ID, 0);
        this.field_6011.method_12784(VISUAL_ROLL, 0f);
        this.field_6011.method_12784(VISUAL_PITCH, 0f);
        this.field_6011.method_12784(IS_WALL_RUNNING, false);
    }

    public int getInstanceID() {
        return this.field_6011.method_12789(INSTANCE_ID);
    }

    public void setInstanceID(int id) {
        this.field_6011.method_12778(INSTANCE_ID, id);
    }

    @Override
    public boolean method_5655() {
        return true;
    }

    /**
     * Runs only when method_24921 yields a class_1309 and no snapshot exists yet. If the owner
     * cannot be resolved, nothing changes and method_5773 retries on the next tick. The values are
     * applied at once, so the capture tick already shows the owner's pose.
     */
    public void captureOwnerState() {
        if (this.method_24921() instanceof class_1309 owner && !stateWasCaptured) {
            this.capturedBodyYaw = owner.field_6283;
            this.capturedHeadYaw = owner.field_6241;
            this.capturedPitch = owner.method_36455();
            this.capturedHandSwinging = owner.field_6252;
            this.capturedHandSwingProgress = owner.field_6251;
            this.capturedHandSwingTicks = owner.field_6279;
            this.capturedLastHandSwingProgress = owner.field_6229;
            this.capturedPose = owner.method_18376();
            this.capturedVelocity = owner.method_18798();
            // The mirage gets its own animator seeded with the owner's limb speed, so later
            // changes on either side do not show on the other.
            this.overrideAnimator = new class_8080();
            this.overrideAnimator.method_48567(owner.field_42108.method_48566());

            this.setupVisualState(owner);

            this.field_6283 = capturedBodyYaw;
            this.field_6241 = capturedHeadYaw;
            this.method_36457(capturedPitch);
            this.field_6252 = capturedHandSwinging;
            this.field_6251 = capturedHandSwingProgress;
            this.field_6279 = capturedHandSwingTicks;
            this.field_6229 = capturedLastHandSwingProgress;
            this.method_18380(capturedPose);
            this.method_18799(capturedVelocity);

            // Both flags flip together, so after a capture, method_5652 saves StateWasCaptured and
            // Init as true.
            this.stateWasCaptured = true;
            this.init = true;
        }
    }

    /**
     * A missing SpeedComponent counts as not wall running. With direction 1 the roll is -90, and
     * with -1 it is 90. Prev values are set equal to the current ones so there is no in-between
     * value to blend from. The final three writes push the results into the keyed store.
     */
    public void setupVisualState(class_1309 owner) {
        SpeedComponent speedComp = EntityComponents.SPEED.get(owner);
        this.isWallRunning = speedComp != null && speedComp.isWallRunning();

        if (this.isWallRunning) {
            float dir = speedComp.getWallRunDirection();
            this.visualRoll = -90 * dir;
            this.prevVisualRoll = -90 * dir;
            this.visualPitch = 0;
            this.prevVisualPitch = 0;
        } else {
            this.visualRoll = 0;
            this.prevVisualRoll = 0;
            this.visualPitch = 0;
            this.prevVisualPitch = 0;
        }

        this.field_6011.method_12778(VISUAL_ROLL, this.visualRoll);
        this.field_6011.method_12778(VISUAL_PITCH, this.visualPitch);
        this.field_6011.method_12778(IS_WALL_RUNNING, this.isWallRunning);
    }

    /**
     * Order matters: read synced visuals, sync prev, check age, try capture, reapply the snapshot,
     * then snap to ground. Capture must come before maintain so the first tick with an owner
     * already holds the pose.
     */
    @Override
    public void method_5773() {
        super.method_5773();

        if (this.method_37908().field_9236) {
            this.visualRoll = this.field_6011.method_12789(VISUAL_ROLL);
            this.visualPitch = this.field_6011.method_12789(VISUAL_PITCH);
            this.isWallRunning = this.field_6011.method_12789(IS_WALL_RUNNING);
        }

        // Copied after the read, so prev and current always match at the end of a tick.
        this.prevVisualRoll = this.visualRoll;
        this.prevVisualPitch = this.visualPitch;

        // Mirages only live for a short while
        if (this.field_6012 > 100) {
            this.method_5650(class_1297.class_5529.field_27001);
        }

        // Retries each tick, because the owner may only resolve after the entity exists.
        if (!stateWasCaptured && this.method_24921() instanceof class_1309) {
            captureOwnerState();
        }

        if (stateWasCaptured) {
            maintainCapturedState();
        }

        updateGroundPosition();
    }

    /**
     * Overwrites whatever the inherited method_5773 changed in rotation, swing and pose. Velocity
     * is not reset to the captured value but scaled by 0.95 per tick. For example, an x of 0.5
     * becomes 0.475 after one tick and about 0.30 after ten. Once method_1027 of the result drops
     * below 0.001, it is replaced with class_243.field_1353.
     */
    private void maintainCapturedState() {
        this.field_6283 = capturedBodyYaw;
        this.field_6241 = capturedHeadYaw;
        this.method_36457(capturedPitch);
        this.field_6252 = capturedHandSwinging;
        this.field_6251 = capturedHandSwingProgress;
        this.field_6279 = capturedHandSwingTicks;
        this.field_6229 = capturedLastHandSwingProgress;
        this.method_18380(capturedPose);

        class_243 currentVelocity = this.method_18798();
        class_243 reducedVelocity = currentVelocity.method_1021(0.95);

        if (reducedVelocity.method_1027() < 0.001) {
            reducedVelocity = class_243.field_1353;
        }

        this.method_18799(reducedVelocity);
    }

    // Snaps the mirage onto a solid block up to two blocks below it
    private void updateGroundPosition() {
        // Checks the rows y, y-1 and y-2 at the entity's column, and the highest block that is not
        // method_26215 but passes method_26212 wins. If none of the three qualifies, position and
        // velocity are left as they are.
        class_2338 playerPos = this.method_24515();
        class_2338 groundPos = null;

        for (int y = playerPos.method_10264(); y >= playerPos.method_10264() - 2; y--) {
            class_2338 checkPos = new class_2338(playerPos.method_10263(), y, playerPos.method_10260());
            if (!this.method_37908().method_8320(checkPos).method_26215() &&
                    this.method_37908().method_8320(checkPos).method_26212(this.method_37908(), checkPos)) {
                groundPos = checkPos;
                break;
            }
        }

        if (groundPos != null) {
            // The top face of the block is one above its row. For example, at y 64.3 with block
            // row 63 found, the surface is 64.0 and the gap of 0.3 exceeds 0.1, so the entity is
            // moved to 64.0.
            double groundSurfaceY = groundPos.method_10264() + 1.0;
            double playerY = this.method_23318();
            double tolerance = 0.1;

            // Gaps of 0.1 or less are left alone, so small offsets do not reposition the entity
            // every tick.
            if (Math.abs(playerY - groundSurfaceY) > tolerance) {
                this.method_5814(this.method_23317(), groundSurfaceY, this.method_23321());
            }

            // Also clears field_6017 and the vertical velocity while keeping horizontal velocity,
            // so the decay in maintainCapturedState continues sideways only.
            this.method_24830(true);
            this.field_6017 = 0.0F;

            class_243 currentVelocity = this.method_18798();
            this.method_18800(currentVelocity.field_1352, 0.0, currentVelocity.field_1350);
            this.field_6037 = true;
        }
    }

    /**
     * Does nothing before capture. The input is multiplied by 4 and capped at 1: 0.1 gives 0.4,
     * while 0.3 gives 1.0. That value is passed with 0.4 to method_48568.
     */
    protected void method_48565(float posDelta) {
        if (stateWasCaptured && this.overrideAnimator != null) {
            float scaledDelta = Math.min(posDelta * 4.0F, 1.0F);
            this.overrideAnimator.method_48568(scaledDelta, 0.4f);
        }
    }

    /**
     * Left empty so the inherited method_6007 never runs for a mirage.
     */
    @Override
    public void method_6007() {
    }

/**
 * Mirrors the owner's method_6068 while one resolves; otherwise returns class_1306.field_6183.
 */
@Override public class_1306 method_6068 () {
    if (
        this.method_24921() instanceof class_1309 owner) {
        return owner.method_6068();
    }
    return class_1306.field_6183;
}
    public boolean method_23734() {
        return false;
    }

    /**
     * Returns true for every damage source.
     */
    public boolean method_5679(class_1282 damageSource) {
        return true;
    }

    /**
     * Comes from the local inventory, while method_6118 forwards to the owner, so the two can
     * differ.
     */
    @Override
    public Iterable<class_1799> method_5661() {
        return this.inventory.armor;
    }

    /**
     * Shows the owner's stack for each slot; with no resolvable owner every slot reads as
     * class_1799.field_8037.
     */
    @Override
    public class_1799 method_6118(class_1304 slot) {
        if (this.method_24921() instanceof class_1309 player) {
            return player.method_6118(slot);
        } else {
            return class_1799.field_8037;
        }
    }

    /**
     * Always returns class_2561.method_43473(), whatever the owner or state.
     */
    @Override
    public class_2561 method_5476() {
        return class_2561.method_43473();
    }

    public boolean method_5733() {
        return false;
    }

    /**
     * Only slots whose method_5925 is field_6178 are stored, at index method_5927. The stack that
     * set replaced is passed to method_6116 along with the new one. Other slot kinds get only the
     * method_37410 call.
     */
    @Override
    public void method_5673(class_1304 slot, class_1799 stack) {
        this.method_37410(stack);
        if (slot.method_5925() == class_1304.class_1305.field_6178) {
            this.method_6116(slot, this.inventory.armor.set(slot.method_5927(), stack), stack);
        }
    }

    public void method_5711(byte status) {
    }

    /**
     * Reuses the cached owner while its method_31481 is false. Otherwise it looks the UUID up with
     * method_14190, but only in a class_3218 world, and caches the result even when it is null.
     * Elsewhere, with no live cached owner, it returns null.
     */
    @Nullable
    @Override
    public class_1297 method_24921() {
        if (this.owner != null && !this.owner.method_31481()) {
            return this.owner;
        } else if (this.ownerUuid != null && this.method_37908() instanceof class_3218) {
            this.owner = ((class_3218) this.method_37908()).method_14190(this.ownerUuid);
            return this.owner;
        } else {
            return null;
        }
    }

    /**
     * A null argument is ignored, so an existing owner is kept rather than cleared.
     */
    public void setOwner(@Nullable class_1297 entity) {
        if (entity != null) {
            this.ownerUuid = entity.method_5667();
            this.owner = entity;
        }
    }

    /**
     * Captured fields are written only when stateWasCaptured is set, and velocity only when a
     * snapshot velocity exists. method_5749 reads under the same key names.
     */
    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        if (this.ownerUuid != null) {
            nbt.method_25927("Owner", this.ownerUuid);
        }

        nbt.method_10556("LeftOwner", this.leftOwner);
        nbt.method_10556("HasBeenShot", this.shot);
        nbt.method_10556("Init", this.init);
        nbt.method_10569("InstanceId", this.getInstanceID());

        nbt.method_10556("StateWasCaptured", this.stateWasCaptured);
        if (this.stateWasCaptured) {
            nbt.method_10548("CapturedBodyYaw", this.capturedBodyYaw);
            nbt.method_10548("CapturedHeadYaw", this.capturedHeadYaw);
            nbt.method_10548("CapturedPitch", this.capturedPitch);
            nbt.method_10556("CapturedHandSwinging", this.capturedHandSwinging);
            nbt.method_10548("CapturedHandSwingProgress", this.capturedHandSwingProgress);
            nbt.method_10569("CapturedHandSwingTicks", this.capturedHandSwingTicks);
            nbt.method_10548("CapturedLastHandSwingProgress", this.capturedLastHandSwingProgress);
            nbt.method_10582("CapturedPose", this.capturedPose.name());
            nbt.method_10548("VisualRoll", this.visualRoll);
            nbt.method_10548("VisualPitch", this.visualPitch);
            nbt.method_10556("IsWallRunning", this.isWallRunning);

            if (this.capturedVelocity != null) {
                nbt.method_10549("CapturedVelX", this.capturedVelocity.field_1352);
                nbt.method_10549("CapturedVelY", this.capturedVelocity.field_1351);
                nbt.method_10549("CapturedVelZ", this.capturedVelocity.field_1350);
            }
        }

        class_2512.method_48310(nbt);
        nbt.method_10566("Inventory", this.inventory.writeNbt(new class_2499()));
    }

    /**
     * Compares UUIDs only; with no ownerUuid it returns false, and the argument must not be null.
     */
    protected boolean isOwner(class_1297 entity) {
        return entity.method_5667().equals(this.ownerUuid);
    }

    /**
     * Loading an "Owner" clears the cached entity, so the next method_24921 call resolves it again
     * from the UUID.
     */
    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        if (nbt.method_25928("Owner")) {
            this.ownerUuid = nbt.method_25926("Owner");
            this.owner = null;
        }

        this.leftOwner = nbt.method_10577("LeftOwner");
        this.shot = nbt.method_10577("HasBeenShot");
        this.init = nbt.method_10577("Init");

        // Without an "InstanceId" key the value already in the store is kept.
        if (nbt.method_10545("InstanceId")) {
            this.setInstanceID(nbt.method_10550("InstanceId"));
        }

        this.stateWasCaptured = nbt.method_10577("StateWasCaptured");
        if (this.stateWasCaptured) {
            this.capturedBodyYaw = nbt.method_10583("CapturedBodyYaw");
            this.capturedHeadYaw = nbt.method_10583("CapturedHeadYaw");
            this.capturedPitch = nbt.method_10583("CapturedPitch");
            this.capturedHandSwinging = nbt.method_10577("CapturedHandSwinging");
            this.capturedHandSwingProgress = nbt.method_10583("CapturedHandSwingProgress");
            this.capturedHandSwingTicks = nbt.method_10550("CapturedHandSwingTicks");
            this.capturedLastHandSwingProgress = nbt.method_10583("CapturedLastHandSwingProgress");
            this.visualRoll = nbt.method_10583("VisualRoll");
            this.visualPitch = nbt.method_10583("VisualPitch");
            this.isWallRunning = nbt.method_10577("IsWallRunning");

            // A pose name that valueOf cannot match falls back to class_4050.field_18076 instead
            // of failing the load.
            try {
                this.capturedPose = class_4050.valueOf(nbt.method_10558("CapturedPose"));
            } catch (Exception e) {
                this.capturedPose = class_4050.field_18076;
            }

            // Only the X key is checked; Y and Z are read on the assumption that method_5652 wrote
            // all three together.
            if (nbt.method_10545("CapturedVelX")) {
                this.capturedVelocity = new class_243(
                        nbt.method_10574("CapturedVelX"),
                        nbt.method_10574("CapturedVelY"),
                        nbt.method_10574("CapturedVelZ")
                );
            }
        }

        class_2499 nbtList = nbt.method_10554("Inventory", 10);
        this.inventory.readNbt(nbtList);
    }

    /**
     * Sends the owner's method_5628 id in the spawn packet, or 0 when no owner resolves.
     */
    public class_2596<class_2602> method_18002() {
        class_1297 entity = this.method_24921();
        return new class_2604(this, entity == null ? 0 : entity.method_5628());
    }

    /**
     * On the receiving side the id is looked up with method_8469. The owner is set only if that
     * entity is found, which also fills ownerUuid there.
     */
    @Override
    public void method_31471(class_2604 packet) {
        super.method_31471(packet);
        class_1297 entity = this.method_37908().method_8469(packet.method_11166());
        if (entity != null) {
            this.setOwner(entity);
        }
    }

    protected void method_16078() {
    }

    protected void method_16080(class_1282 source) {
    }

    protected void method_16077(class_1282 damageSource, boolean causedByPlayer) {
    }

    protected void method_6099(class_1282 source, int lootingMultiplier, boolean allowDrops) {
    }

    /**
     * Every slot returns 0f.
     */
    protected float method_5929(class_1304 slot) {
        return 0f;
    }

    /**
     * These getters expose the snapshot and hold default values until captureOwnerState runs or
     * method_5749 loads saved ones.
     */
    public float getCapturedBodyYaw() {
        return capturedBodyYaw;
    }

    public float getCapturedHeadYaw() {
        return capturedHeadYaw;
    }

    public float getCapturedPitch() {
        return capturedPitch;
    }

    public boolean wasCapturedHandSwinging() {
        return capturedHandSwinging;
    }

    public float getCapturedHandSwingProgress() {
        return capturedHandSwingProgress;
    }

    public class_4050 getCapturedPose() {
        return capturedPose;
    }

    public class_243 getCapturedVelocity() {
        return capturedVelocity;
    }

    public boolean wasStateCaptured() {
        return stateWasCaptured;
    }
}
