/*
 * Tracks a living entity's movement speed on the server and derives movement states from it. Each
 * server tick, serverTick measures the distance moved since the last tick and folds it into a
 * smoothed speed in blocks per second. It then runs the wall-run state machine for players. It
 * pushes the component to clients when the speed has shifted enough, or while a wall run or flight
 * is in progress. A separate modifier, clamped on every change, reapplies the speed stat through
 * ThematicHelper, while other code reads the getters and threshold checks and sets the flight
 * state through setFlying.
 */
package bond.thematic.api.registries.data.bars;

import bond.thematic.api.registries.armors.stat.Stats;
import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.abilities.WallRunAbility;
import bond.thematic.mod.entity.living.MirageEntity;

import dev.onyxstudios.cca.api.v3.component.sync.AutoSyncedComponent;
import dev.onyxstudios.cca.api.v3.component.tick.ServerTickingComponent;

import net.minecraft.class_1309;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_3222;
import net.minecraft.class_3965;

public class SpeedComponent implements AutoSyncedComponent, ServerTickingComponent {
    /**
     * Speed stat modifier, starting at 50; setModifier clamps it to 1–99 while modify clamps it to
     * 15–100.
     */
    private int modifier;
    private final class_1309 provider;
    private class_243 previousPosition;
    /**
     * Exponentially smoothed speed in blocks per second, maintained by updateSpeed.
     */
    private double currentSpeed;
    private double previousSpeed;
    /**
     * Highest unsmoothed per-tick speed seen, so moving 30 blocks within one tick would record
     * 600.
     */
    private double maxRecordedSpeed;
    private long lastUpdateTime;

    private boolean isFlying = false;
    /**
     * Counts consecutive setFlying(true) calls and is reset to 0 by setFlying(false).
     */
    private int flightTicks = 0;
    private int lastFlightDir = 0;

    private boolean isWallRunning = false;
    /**
     * +1 when the wall is on the player's left, -1 when it is on the right, 0 once a run is
     * stopped.
     */
    private float wallRunDirection = 0;

    /**
     * Ticks the current wall run has lasted; it is reset when the run stops and is not written to
     * NBT.
     */
    private int wallRunTicks = 0;

    /**
     * Weight given to the newest tick's speed in the moving average.
     */
    private static final double SPEED_SMOOTHING_FACTOR = 0.3;
    private static final int TICKS_PER_SECOND = 20;

    public SpeedComponent(class_1309 livingEntity) {
        this.provider = livingEntity;
        this.modifier = 50;
        this.previousPosition = livingEntity.method_19538();
        this.currentSpeed = 0.0;
        this.previousSpeed = 0.0;
        this.maxRecordedSpeed = 0.0;
        this.lastUpdateTime = System.currentTimeMillis();
    }

    @Override
    public void readFromNbt(class_2487 tag) {
        if (tag.method_10545("Speed")) {
            this.modifier = tag.method_10550("Speed");
        }
        
        if (tag.method_10545("MaxSpeed")) {
            this.maxRecordedSpeed = tag.method_10574("MaxSpeed");
        }
        
        if (tag.method_10545("CurrentSpeed")) {
            this.currentSpeed = tag.method_10574("CurrentSpeed");
        }
        
        if (tag.method_10545("PreviousSpeed")) {
            this.previousSpeed = tag.method_10574("PreviousSpeed");
        }
        
        if (tag.method_10545("PreviousX") && tag.method_10545("PreviousY") && tag.method_10545("PreviousZ")) {
            this.previousPosition = new class_243(
                tag.method_10574("PreviousX"),
                tag.method_10574("PreviousY"),
                tag.method_10574("PreviousZ")
            );
        }

        if (tag.method_10545("isFlying")) {
            this.isFlying = tag.method_10577("isFlying");
        }

        if (tag.method_10545("FlightTicks")) {
            this.flightTicks = tag.method_10550("FlightTicks");
        }

        if (tag.method_10545("LastFlightDir")) {
            this.lastFlightDir = tag.method_10550("LastFlightDir");
        }

        if (tag.method_10545("IsWallRunning")) {
            this.isWallRunning = tag.method_10577("IsWallRunning");
        }

        if (tag.method_10545("WallRunDirection")) {
            this.wallRunDirection = tag.method_10583("WallRunDirection");
        }
    }

    @Override
    public void writeToNbt(class_2487 tag) {
        tag.method_10569("Speed", this.modifier);
        
        if (this.maxRecordedSpeed > 0) {
            tag.method_10549("MaxSpeed", this.maxRecordedSpeed);
        }
        
        if (this.currentSpeed > 0) {
            tag.method_10549("CurrentSpeed", this.currentSpeed);
        }
        
        if (this.previousSpeed > 0) {
            tag.method_10549("PreviousSpeed", this.previousSpeed);
        }
        
        if (this.previousPosition != null) {
            tag.method_10549("PreviousX", this.previousPosition.field_1352);
            tag.method_10549("PreviousY", this.previousPosition.field_1351);
            tag.method_10549("PreviousZ", this.previousPosition.field_1350);
        }

        tag.method_10556("isFlying", this.isFlying);
        tag.method_10569("FlightTicks", this.flightTicks);
        tag.method_10569("LastFlightDir", this.lastFlightDir);

         tag.method_10556("IsWallRunning", this.isWallRunning);
        tag.method_10548("WallRunDirection", this.wallRunDirection);
    }

    /**
     * Each call with true adds one to flightTicks, so a caller that calls once per tick gets a
     * duration in ticks; a single false ends the count.
     */
    public void setFlying(boolean flying) {
        this.isFlying = flying;
        if (flying) {
            this.flightTicks++;
        } else {
            this.flightTicks = 0;
        }
    }

    public boolean isFlying() {
        return isFlying;
    }

    public int getFlightTicks() {
        return this.flightTicks;
    }

    public class_243 getPreviousPosition() {
        return previousPosition;
    }
    
    public int getLastFlightDir() {
        return lastFlightDir;
    }
    
    public void setLastFlightDir(int dir) {
        this.lastFlightDir = dir;
    }
    
    public boolean isWallRunning() {
        return isWallRunning;
    }
    
    public float getWallRunDirection() {
        return wallRunDirection;
    }
    
    public int getWallRunTicks() {
        return wallRunTicks;
    }
    
    public int getModifier() {
        return modifier;
    }
    
    public void setModifier(int value) {
        // setModifier(150) stores 99, and setModifier(0) stores 1; the stat is reapplied even when
        // the clamped value is unchanged.
        this.modifier = Math.max(1, Math.min(99, value));
        
        ThematicHelper.applyStatModifiers(this.provider, Stats.SPEED);
    }
    
    public void setWallRunState(boolean running, float direction) {
        // Only a real change in either value triggers a sync to clients.
        if (this.isWallRunning != running || this.wallRunDirection != direction) {
            this.isWallRunning = running;
            this.wallRunDirection = direction;
            
            EntityComponents.SPEED.sync(this.provider);
        }
    }

    public void modify(int increase) {
        // Starting from 50, modify(60) gives 110, which becomes 100; modify(-40) gives 10, which
        // becomes 15.
        this.modifier += increase;
        if (this.modifier > 100) {
            this.modifier = 100;
        } else if (this.modifier < 15) {
            this.modifier = 15;
        }
        
        ThematicHelper.applyStatModifiers(this.provider, Stats.SPEED);
    }

    public void updateSpeed() {
        // Skips when the entity or its world is absent, leaving the speeds and the stored position
        // untouched.
        if (provider == null || provider.method_37908() == null) return;
        
        // Saved before the update, so getPreviousSpeed returns the smoothed value from the
        // previous tick.
        previousSpeed = currentSpeed;
        
        class_243 currentPosition = provider.method_19538();
        
        if (previousPosition != null) {
            // This is the full 3D distance, so falling or jumping counts toward speed as well as
            // horizontal running.
            double distance = currentPosition.method_1022(previousPosition);
            
            // Distance per tick times 20 gives blocks per second, assuming one call per tick as
            // serverTick makes.
            double instantSpeed = distance * TICKS_PER_SECOND;
            
            // This is a 70/30 blend. Starting from 0 and moving 0.5 blocks per tick (10 b/s), the
            // speed goes to 3.0, then 5.1, then 6.57, approaching 10.
            currentSpeed = (currentSpeed * (1.0 - SPEED_SMOOTHING_FACTOR)) + (instantSpeed * SPEED_SMOOTHING_FACTOR);

            // The peak uses the raw instant speed, not the smoothed one.
            if (instantSpeed > maxRecordedSpeed) {
                maxRecordedSpeed = instantSpeed;
            }
        }
        
        previousPosition = currentPosition;
        lastUpdateTime = System.currentTimeMillis();
    }
    
    public double getCurrentSpeed() {
        return currentSpeed;
    }
    
    public String getFormattedSpeed() {
        // String.format uses the default locale, so 5.1 becomes "5.10 b/s", or uses a comma as the
        // decimal separator in some locales.
        return String.format("%.2f", currentSpeed) + " b/s";
    }
    
    public boolean isMoving() {
        return currentSpeed > 0.05;
    }
    
    private int ticks = 0;
    /**
     * Starts at -1, so the first tick's speed, never negative, differs from it by at least 1 and
     * forces an initial sync.
     */
    private double lastSyncedSpeed = -1.0;
    
    @Override
    public void serverTick() {
        // Speed is updated first so the wall-run check sees this tick's value, and the sync comes
        // last so it carries any change to the wall-run state.
        updateSpeed();
        this.ticks++;

        tickWallRun();
        
        if (shouldSync()) {
            EntityComponents.SPEED.sync(this.provider);
            lastSyncedSpeed = currentSpeed;
        }
    }
    
    private void tickWallRun() {
        // Non-player entities never wall run, and any running state they hold is cleared.
        if (!(provider instanceof class_3222 player)) {
             if (isWallRunning) setWallRunState(false, 0);
             wallRunTicks = 0;
             return;
        }

        boolean hasAbility = AbilityUtils.hasAbility(player, "wall_run");
        boolean wallRunOn = hasAbility && EntityComponents.TOGGLES.get(player).isEnabled("wall_run.wall_run", true);

        // Ability flight, elytra gliding, lacking the wall_run ability or having its toggle off
        // (it defaults to on) each end the run and forget the last wall.
        if (player.method_31549().field_7479 || player.method_6128() || !hasAbility || !wallRunOn) {
            if (isWallRunning) setWallRunState(false, 0);
            wallRunTicks = 0;
            lastWallSide = null;
            lastWallBlockPos = null;
            return;
        }

        // Requires a smoothed speed of at least 4 b/s, lower than the 10 that canWallRun checks.
        if (getCurrentSpeed() < 4) {
            if (isWallRunning) setWallRunState(false, 0);
            wallRunTicks = 0;
            lastWallSide = null;
            lastWallBlockPos = null;
            return;
        }


         // While running, the wall is probed only every third tick, and between probes only
         // wallRunTicks grows. Before a run starts, a probe happens on every tick.
         if (ticks % 3 == 0 || !isWallRunning) {
            class_2338 prevBlockPos = lastWallBlockPos;
            // When a wall block is known from an earlier probe, its center is passed to findWall
            // as a hint.
            class_3965 hit = WallRunAbility.findWall(player, prevBlockPos != null ? class_243.method_24953(prevBlockPos) : null);
        

        if (hit != null) {
            
            if (!isWallRunning) {
                // На земле без касания стены бег по стене не начинается
                if (player.method_24828() && !player.field_5976) {
                     // Returning here changes no state, so the start is tried again on the next
                     // tick.
                     return;
                }
                // Проверяем расстояние по XZ плоскости, а не полное
                class_243 playerPos = player.method_19538();
                class_243 hitPos = hit.method_17784();
                double horizontalDist = Math.sqrt((playerPos.field_1352 - hitPos.field_1352) * (playerPos.field_1352 - hitPos.field_1352)
                        + (playerPos.field_1350 - hitPos.field_1350) * (playerPos.field_1350 - hitPos.field_1350));
                // The hit must lie within 0.5 blocks horizontally of the player's position. This
                // check only gates the start of a run, not a run already in progress.
                if (horizontalDist > 0.5) return;
            }
            
            // Remembered as the hint for the next probe, and cleared whenever the run ends.
            lastWallBlockPos = hit.method_17777();
            lastWallSide = hit.method_17780();

            class_243 wallNormal = new class_243(hit.method_17780().method_23955());
            class_243 look = player.method_5828(1.0f);
            class_243 up = new class_243(0, 1, 0);
            class_243 playerRight = look.method_1036(up).method_1029();

            // The player's right vector is dotted with the wall face's outward normal. Facing +Z,
            // the right vector is (-1,0,0); a wall to the east exposes its west face with normal
            // (-1,0,0), which gives +1 for a wall on the left. A wall straight ahead gives 0.
            float direction = (float) Math.signum(playerRight.method_1026(wallNormal));

            if (!isWallRunning || wallRunDirection != direction) {
                 setWallRunState(true, direction);
            }
            
            wallRunTicks++;
        } else {
             // A probe that finds no wall ends the run at once.
             if (isWallRunning) setWallRunState(false, 0);
             wallRunTicks = 0;
             lastWallSide = null;
             lastWallBlockPos = null;
        }
        } else if (isWallRunning) {
             wallRunTicks++;
        }
    }

    private class_2350 lastWallSide = null;
    private class_2338 lastWallBlockPos = null;
    private boolean shouldSync() {
        // Syncs when the smoothed speed has moved more than 0.5 b/s since the last sync, for
        // example from 5.0 to 5.6.
        if (Math.abs(currentSpeed - lastSyncedSpeed) > 0.5) {
            return true;
        }
        
        // Every tick of a wall run is synced.
        if (isWallRunning) {
            return true;
        }
        
        // While flying, a sync also goes out once per second, on ticks divisible by 20.
        if (isFlying && ticks % TICKS_PER_SECOND == 0) {
            return true;
        }
        
        return false;
    }

    public boolean shouldLimitPerformance() {
        return false;
    }

    public boolean canRunOnWater() {
        // The comparison is strict and uses the smoothed speed, so exactly 8.0 does not qualify.
        return currentSpeed > 8.0;
    }
    
    public boolean hasMirage() {
        // A MirageEntity itself never qualifies.
        if (provider instanceof MirageEntity) return false;

        boolean hasMirage = AbilityUtils.hasAbility(provider, "speed_mirage");
        // The SPEED_FORCE status effect grants the mirage even without the ability.
        if (this.provider.method_6059(ThematicStatusEffects.SPEED_FORCE))
            hasMirage = true;

        // With quantum_tunneling active, the speed threshold rises from above 12 to above 20 b/s.
        if (AbilityUtils.isActive(provider, "quantum_tunneling"))
            return currentSpeed > 20.0 && hasMirage;


        return currentSpeed > 12.0 && hasMirage;
    }

    public boolean canWallRun() {
        return currentSpeed > 10.0;
    }
    
    public double getPreviousSpeed() {
        return previousSpeed;
    }
}
