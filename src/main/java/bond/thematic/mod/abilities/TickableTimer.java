package bond.thematic.mod.abilities;

import bond.thematic.api.ability.ServerTimer;

import java.util.function.Consumer;

import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.NotNull;

/**
 * Schedules server tasks under keys grouped by {@link #getTimerIdentifier()}, so two abilities can
 * use the same task name without replacing each other's task.
 */
public interface TickableTimer {

    /**
     * Prefix of every task key; two implementers with the same identifier share keys and can
     * replace each other's tasks.
     */
    @NotNull
    String getTimerIdentifier();

    default void scheduleTask(String name, long ticks, Consumer<MinecraftServer> task) {
        ServerTimer.INSTANCE.schedule(taskKey(name), ticks, task);
    }

    default void scheduleTaskMilliseconds(String name, long milliseconds, Consumer<MinecraftServer> task) {
        ServerTimer.INSTANCE.scheduleMilliSeconds(taskKey(name), milliseconds, task);
    }

    /** Runs the task every {@code intervalTicks} ticks until {@link #cancelTask} is called. */
    default void scheduleRepeatingTask(String name, long intervalTicks, Consumer<MinecraftServer> task) {
        ServerTimer.INSTANCE.scheduleRepeating(taskKey(name), intervalTicks, task);
    }

    default void cancelTask(String name) {
        ServerTimer.INSTANCE.cancel(taskKey(name));
    }

    /**
     * Identifier "trench" and name "spawn" give "trench:spawn"; cancelTask needs the same name to
     * reach the task.
     */
    private String taskKey(String name) {
        return getTimerIdentifier() + ":" + name;
    }
}
