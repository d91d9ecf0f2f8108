// Stand-in for Minecraft's MinecraftServer: holds its worlds, player list, scoreboard, game rules and command
// manager, and runs ticks (each tick ticks every world). Tasks sent to the server thread run at once when sent from
// it (the thread that made the server), else at the start of the next tick.
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.function.BooleanSupplier;
import net.minecraft.class_1863;
import net.minecraft.class_1928;
import net.minecraft.class_1937;
import net.minecraft.class_2170;
import net.minecraft.class_2960;
import net.minecraft.class_2995;
import net.minecraft.class_3218;
import net.minecraft.class_3300;
import net.minecraft.class_3312;
import net.minecraft.class_3324;
import net.minecraft.class_5321;
import net.minecraft.class_60;
import net.minecraft.class_7924;

public class MinecraftServer implements Executor {
    public static final class_5321<class_1937> OVERWORLD = class_5321.method_29179(class_7924.field_41223, new class_2960("overworld"));

    private final Map<class_5321<class_1937>, class_3218> worlds = new LinkedHashMap<>();
    private final class_3324 playerManager = new class_3324(this);
    private final class_2995 scoreboard = new class_2995(this);
    private final class_1928 gameRules = new class_1928();
    private final class_2170 commandManager = new class_2170();
    private final class_3312 userCache = new class_3312();
    private final class_60 lootManager = new class_60();
    private final class_1863 recipeManager = new class_1863();
    private final class_3300 resourceManager;
    private boolean pvp = true;
    private int ticks;
    private final Thread thread = Thread.currentThread();
    private final java.util.Queue<Runnable> tasks = new java.util.concurrent.ConcurrentLinkedQueue<>();

    /**
     * A server whose data resources are the given ones (handed back by method_34864), with the overworld and one world
     * per data/<ns>/dimension/<id>.json in them, keyed by <ns>:<id>.
     */
    public MinecraftServer(class_3300 resourceManager) {
        this.resourceManager = resourceManager;
        // Worlds come from dimension files here; Minecraft builds them from its dimension
        // registry, which also holds the nether and the end.
        worlds.put(OVERWORLD, new class_3218(this, OVERWORLD));
        for (class_2960 file : resourceManager.method_14488("dimension", id -> id.method_12832().endsWith(".json")).keySet()) {
            String path = file.method_12832();
            class_5321<class_1937> key = class_5321.method_29179(class_7924.field_41223, new class_2960(file.method_12836(), path.substring("dimension/".length(), path.length() - ".json".length())));
            worlds.put(key, new class_3218(this, key));
        }
    }

    public class_3218 method_30002() { return worlds.get(OVERWORLD); }

    public class_3218 method_3847(class_5321<class_1937> key) { return worlds.get(key); }

    public Iterable<class_3218> method_3738() { return worlds.values(); }

    public class_3324 method_3760() { return playerManager; }

    public class_2995 method_3845() { return scoreboard; }

    public class_1928 method_3767() { return gameRules; }

    public class_2170 method_3734() { return commandManager; }

    public class_3312 method_3793() { return userCache; }

    public class_60 method_3857() { return lootManager; }

    public class_1863 method_3772() { return recipeManager; }

    public class_3300 method_34864() { return resourceManager; }

    public boolean method_3852() { return pvp; }

    public boolean method_3816() { return false; }

    public int method_3780() { return ticks; }

    /** Runs a task on the server thread: at once when called there, else queued for the next tick. */
    public void method_40000(Runnable task) { execute(task); }

    public void execute(Runnable task) {
        if (Thread.currentThread() == thread) task.run();
        else tasks.add(task);
    }

    /** One server tick: counts it and ticks every world. */
    public void method_3748(BooleanSupplier shouldKeepTicking) {
        ticks++;
        for (Runnable task = tasks.poll(); task != null; task = tasks.poll()) task.run();
        for (class_3218 world : worlds.values()) world.method_18765(shouldKeepTicking);
    }
}
