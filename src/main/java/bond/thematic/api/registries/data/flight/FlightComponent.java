package bond.thematic.api.registries.data.flight;

import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.util.AbilityUtils;

import dev.onyxstudios.cca.api.v3.component.sync.AutoSyncedComponent;
import dev.onyxstudios.cca.api.v3.component.tick.ClientTickingComponent;
import dev.onyxstudios.cca.api.v3.component.tick.ServerTickingComponent;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_2487;
import net.minecraft.class_3532;

/**
 * Per-entity flight body tilt. The server sets a target roll/pitch and syncs it;
 * the client smooths the body tilt toward that target while the entity is flying
 * and decays it back to zero otherwise. Renderers read {@link #getBodyRoll} /
 * {@link #getBodyPitch}.
 */
public class FlightComponent implements AutoSyncedComponent, ServerTickingComponent, ClientTickingComponent {

    public static final float MAX_TILT = 18.0F;

    private static final float SMOOTHING = 0.12F;
    private static final float PRE_SMOOTHING = 0.35F;  // Pre-smooth raw input
    private static final float DECAY = 0.08F;

    private final net.minecraft.class_1309 provider;

    private float bodyRoll, bodyPitch;
    private float prevBodyRoll, prevBodyPitch;

    private float targetRoll, targetPitch;

    // Pre-smoothed target (intermediate smoothing to remove input jitter/spikes)
    private float smoothTargetRoll, smoothTargetPitch;

    private boolean targetDirty;

    public FlightComponent(net.minecraft.class_1309 provider) {
        this.provider = provider;
    }

    @Override
    public void readFromNbt(class_2487 tag) {
        // Client replicated value
        if (tag.method_10545("TargetRoll")) this.targetRoll = tag.method_10583("TargetRoll");
        if (tag.method_10545("TargetPitch")) this.targetPitch = tag.method_10583("TargetPitch");
    }

    @Override
    public void writeToNbt(class_2487 tag) {
        tag.method_10548("TargetRoll", this.targetRoll);
        tag.method_10548("TargetPitch", this.targetPitch);
    }

    @Override
    public void serverTick() {
        if (this.targetDirty) {
            EntityComponents.FLIGHT.sync(this.provider);
            this.targetDirty = false;
        }
    }

    @Override
    public void clientTick() {
        // The previous values are captured before updating so that the getters can interpolate
        // between the last two ticks by tickDelta.
        this.prevBodyRoll = this.bodyRoll;
        this.prevBodyPitch = this.bodyPitch;

        if (!isFlying()) {
            this.smoothTargetRoll = 0.0F;
            this.smoothTargetPitch = 0.0F;
            // Below 0.01 the tilt snaps to zero; otherwise, at 8% per tick, it would keep
            // approaching zero without ever quite reaching it.
            this.bodyRoll = Math.abs(this.bodyRoll) < 0.01F ? 0.0F : class_3532.method_16439(DECAY, this.bodyRoll, 0.0F);
            this.bodyPitch = Math.abs(this.bodyPitch) < 0.01F ? 0.0F : class_3532.method_16439(DECAY, this.bodyPitch, 0.0F);
        } else {
            // Two-pass smoothing:
            // 1. Pre-smooth: raw target → smoothTarget (removes input jitter/spikes)
            // 2. Main smooth: current → smoothTarget (fluid visual motion)
            this.smoothTargetRoll = class_3532.method_16439(PRE_SMOOTHING, this.smoothTargetRoll, this.targetRoll);
            this.smoothTargetPitch = class_3532.method_16439(PRE_SMOOTHING, this.smoothTargetPitch, this.targetPitch);
            this.bodyRoll = class_3532.method_16439(SMOOTHING, this.bodyRoll, this.smoothTargetRoll);
            this.bodyPitch = class_3532.method_16439(SMOOTHING, this.bodyPitch, this.smoothTargetPitch);
        }
    }

    public float getTargetRoll() {
        return this.targetRoll;
    }

    public float getTargetPitch() {
        return this.targetPitch;
    }

    /**
     * The target is only marked dirty here; serverTick performs the actual sync, so any number of
     * calls within one tick produce a single sync.
     */
    public void setTarget(float roll, float pitch) {
        this.targetRoll = roll;
        this.targetPitch = pitch;
        this.targetDirty = true;
    }

    public record TargetTilt(float roll, float pitch) {
    }

    public float getBodyRoll(float tickDelta) {
        return class_3532.method_16439(tickDelta, this.prevBodyRoll, this.bodyRoll);
    }

    public float getBodyPitch(float tickDelta) {
        return class_3532.method_16439(tickDelta, this.prevBodyPitch, this.bodyPitch);
    }

    /**
     * True when the entity is off the ground, not a spectator, and either a player
     * that is ability-flying or fall-flying, or has the "gliding" ability active.
     */
    public boolean isFlying() {
        if (this.provider == null) return false;
        if (this.provider.method_24828() || this.provider.method_7325()) return false;

        // A player counts as flying when either the ability flag is set or the player is
        // fall-flying. Any other entity depends solely on the gliding ability.
        if (this.provider instanceof class_1657 player) {
            if (player.method_31549().field_7479 || player.method_6128()) return true;
        }

        return bond.thematic.api.util.AbilityUtils.isActive(this.provider, "gliding");
    }
}
