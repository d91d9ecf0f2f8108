// Stand-in for Minecraft's ServerWorld (class_3218): the server side of a world; knows its server and players and ticks its entities.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 implements class_5425 {
    private final MinecraftServer server;
    private final class_3215 chunkManager = new class_3215(this);
    private final class_2784 worldBorder = new class_2784();
    /**
     * Always the origin here; Minecraft reads the spawn point from the world's properties.
     */
    private class_2338 spawnPos = class_2338.field_10980;

    public class_3218(MinecraftServer server, class_5321<class_1937> registryKey) {
        super(registryKey, false);
        this.server = server;
    }

    @Override
    public MinecraftServer method_8503() { return server; }

    @Override
    public class_3218 method_8410() { return this; }

    @Override
    public class_1863 method_8433() { return server.method_3772(); }

    @Override
    public class_269 method_8428() { return server.method_3845(); }

    /** Sets the weather; the durations are not counted down. */
    public void method_27910(int clearDuration, int rainDuration, boolean raining, boolean thundering) {
        this.raining = raining;
        this.thundering = thundering;
    }

    /** An entity added to the world is loaded into it: Fabric's ENTITY_LOAD fires. */
    @Override
    public boolean method_8649(class_1297 entity) {
        if (!super.method_8649(entity)) return false;
        ServerEntityEvents.ENTITY_LOAD.invoker().onLoad(entity, this);
        return true;
    }

    public class_3215 method_14178() { return chunkManager; }
    public class_2784 method_8621() { return worldBorder; }
    public class_2338 method_43126() { return spawnPos; }

    /** A view of one chunk column holding the world's block entities that lie in it. */
    public class_2818 method_8497(int chunkX, int chunkZ) {
        // A new object on each call, unlike Minecraft's loaded chunk, so it is not shared between
        // calls.
        class_2818 chunk = new class_2818(this, new class_1923(new class_2338(chunkX << 4, 0, chunkZ << 4)));
        blockEntities.forEach((pos, be) -> {
            if (pos.method_10263() >> 4 == chunkX && pos.method_10260() >> 4 == chunkZ) chunk.method_12007(be);
        });
        return chunk;
    }

    public List<class_3222> method_18766(Predicate<? super class_3222> predicate) {
        List<class_3222> out = new ArrayList<>();
        for (class_3222 p : method_18456()) if (predicate.test(p)) out.add(p);
        return out;
    }

    @Override
    public List<class_3222> method_18456() {
        List<class_3222> out = new ArrayList<>();
        for (class_1297 e : method_27909()) if (e instanceof class_3222 p) out.add(p);
        return out;
    }

    public <T extends class_1297> List<? extends T> method_18198(class_5575<class_1297, T> filter, Predicate<? super T> predicate) {
        List<T> out = new ArrayList<>();
        for (class_1297 e : method_27909()) {
            T t = filter.method_31796(e);
            if (t != null && predicate.test(t)) out.add(t);
        }
        return out;
    }

    /** One game tick: time advances, every entity ticks, then every block entity whose block gives it a ticker. */
    public void method_18765(BooleanSupplier shouldKeepTicking) {
        time++;
        for (class_1297 e : method_27909()) if (!e.method_31481()) e.method_5773();
        for (class_2586 be : new ArrayList<>(blockEntities.values())) tickBlockEntity(be);
    }

    private <T extends class_2586> void tickBlockEntity(T be) {
        class_2338 pos = be.method_11016();
        class_2680 state = method_8320(pos);
        if (blockEntities.get(pos) != be || !(state.method_26204() instanceof class_2343 provider)) return;
        @SuppressWarnings("unchecked") class_2591<T> type = (class_2591<T>) be.method_11017();
        class_5558<T> ticker = provider.method_31645(this, state, type);
        if (ticker != null) ticker.method_31703(this, pos, state, be);
    }

    /** Nothing is drawn; returns how many players would have been sent the particles. */
    public <T extends class_2394> int method_14199(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        return method_18456().size();
    }
}
