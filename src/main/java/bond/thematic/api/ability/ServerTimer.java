package bond.thematic.api.ability;

import bond.thematic.mod.Thematic;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.server.MinecraftServer;

/**
 * Runs named tasks on the server thread at the end of a later server tick, once their delay has
 * passed. Scheduling a name that is already scheduled replaces the earlier task.
 */
public class ServerTimer {
    public static final ServerTimer INSTANCE = new ServerTimer();

    /**
     * 50 ms per tick and 20 ticks per second give the same scale.
     */
    private static final double MILLIS_PER_TICK = 50.0;
    private static final double TICKS_PER_SECOND = 20.0;

    private final Map<String, Task> tasks = new ConcurrentHashMap<>();
    /**
     * Counts server ticks since registration. Due ticks are absolute values of this counter.
     */
    private long currentTick;

    /**
     * Hooks the timer to the end of every server tick.
     */
    public static void register() {
        ServerTickEvents.END_SERVER_TICK.register(INSTANCE::tick);
    }

    /** Runs the action once, after the given number of ticks (at least one). */
    public void schedule(String key, long ticks, Consumer<MinecraftServer> action) {
        add(key, ticks, 0, 1, action);
    }

    public void scheduleMilliSeconds(String key, double milliseconds, Consumer<MinecraftServer> action) {
        schedule(key, millisToTicks(milliseconds), action);
    }

    public void scheduleSeconds(String key, double seconds, Consumer<MinecraftServer> action) {
        schedule(key, secondsToTicks(seconds), action);
    }

    /** Runs the action every {@code intervalTicks} ticks until the task is cancelled. */
    public void scheduleRepeating(String key, long intervalTicks, Consumer<MinecraftServer> action) {
        // The interval is also the delay before the first run.
        add(key, intervalTicks, intervalTicks, -1, action);
    }

    /** Runs the action every interval, {@code repeats} times in all. */
    public void scheduleRepeatingMilliSeconds(String key, double milliseconds, Consumer<MinecraftServer> action, int repeats) {
        long interval = millisToTicks(milliseconds);
        add(key, interval, interval, repeats, action);
    }

    /** Runs the action every interval, {@code repeats} times in all. */
    public void scheduleRepeatingSeconds(String key, double seconds, Consumer<MinecraftServer> action, int repeats) {
        long interval = secondsToTicks(seconds);
        add(key, interval, interval, repeats, action);
    }

    public void cancel(String key) {
        if (key != null) tasks.remove(key);
    }

    public boolean isScheduled(String key) {
        return key != null && tasks.containsKey(key);
    }

    private void add(String key, long delay, long interval, int runs, Consumer<MinecraftServer> action) {
        // A run count of 0 schedules nothing; -1 repeats until cancelled.
        if (key == null || action == null || runs == 0) return;
        // A delay below 1 becomes 1, so a task never runs in the tick that scheduled it. Delay 0
        // at tick 10 gives due tick 11.
        tasks.put(key, new Task(currentTick + Math.max(1, delay), Math.max(1, interval), runs, action));
    }

    private void tick(MinecraftServer server) {
        // Incremented first, so a task due at the new tick value runs in this pass.
        currentTick++;
        // A snapshot, so tasks may schedule or cancel others while they run.
        for (Map.Entry<String, Task> entry : new ArrayList<>(tasks.entrySet())) {
            Task task = entry.getValue();
            // Skips tasks not yet due, and tasks cancelled or replaced by an earlier action in
            // this same pass.
            if (task.dueTick > currentTick || tasks.get(entry.getKey()) != task) continue;

            // An endless task (-1) is never decremented.
            if (task.runsLeft > 0) task.runsLeft--;
            if (task.runsLeft == 0) {
                // Removes only this exact task, so one put under the same key in the meantime
                // survives.
                tasks.remove(entry.getKey(), task);
            } else {
                // Removal and rescheduling happen before the action runs, so the action may
                // reschedule or cancel its own key.
                task.dueTick = currentTick + task.interval;
            }

            try {
                task.action.accept(server);
            } catch (Exception e) {
                Thematic.LOGGER.error("Server timer task {} failed", entry.getKey(), e);
            }
        }
    }

    private static long millisToTicks(double milliseconds) {
        // Rounded to the nearest tick: 75 ms gives 2 ticks, and 20 ms gives 0, which add raises to
        // 1.
        return Math.round(milliseconds / MILLIS_PER_TICK);
    }

    private static long secondsToTicks(double seconds) {
        // For example, 0.5 s gives 10 ticks and 1.26 s gives 25.
        return Math.round(seconds * TICKS_PER_SECOND);
    }

    /** runsLeft is -1 for a task that repeats until cancelled. */
    private static final class Task {
        private long dueTick;
        private final long interval;
        private int runsLeft;
        private final Consumer<MinecraftServer> action;

        private Task(long dueTick, long interval, int runsLeft, Consumer<MinecraftServer> action) {
            this.dueTick = dueTick;
            this.interval = interval;
            this.runsLeft = runsLeft;
            this.action = action;
        }
    }
}
