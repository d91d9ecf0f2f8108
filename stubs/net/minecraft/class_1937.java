// Stand-in for Minecraft's World (class_1937): holds its entities, block states and block entities by position, time, random and isClient; no generation, light, sound or particles.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import net.minecraft.server.MinecraftServer;

public abstract class class_1937 implements class_1936 {
    public final boolean field_9236;
    /**
     * Seeded with zero, so every world of this stub draws the same sequence; vanilla seeds a
     * world's random afresh.
     */
    public final class_5819 field_9229 = class_5819.method_43049(0L);
    private final class_5321<class_1937> registryKey;
    protected final List<class_1297> entities = new ArrayList<>();
    private final Map<class_2338, class_2680> blockStates = new HashMap<>();
    protected final Map<class_2338, class_2586> blockEntities = new HashMap<>();
    private final class_1928 gameRules = new class_1928();
    private class_1267 difficulty = class_1267.field_5802;
    private final class_8109 damageSources = new class_8109();
    private final class_3695 profiler = new class_3695();
    private final class_269 scoreboard = new class_269();
    private final class_2874 dimension;
    protected long time;
    protected boolean raining, thundering;

    protected class_1937(class_5321<class_1937> registryKey, boolean isClient) {
        this.registryKey = registryKey;
        this.field_9236 = isClient;
        this.dimension = new class_2874(registryKey != null && registryKey.method_29177().method_12832().equals("the_nether") ? 8.0 : 1.0);
    }

    public boolean method_8608() { return field_9236; }
    public class_5321<class_1937> method_27983() { return registryKey; }
    public class_5819 method_8409() { return field_9229; }
    public long method_8510() { return time; }
    public class_1928 method_8450() { return gameRules; }
    public MinecraftServer method_8503() { return null; }
    public class_5455 method_30349() { return class_5455.field_40585; }
    public class_8109 method_48963() { return damageSources; }
    public class_269 method_8428() { return scoreboard; }
    public class_2874 method_8597() { return dimension; }

    public class_5321<class_2874> method_44013() {
        return class_5321.method_29179(class_5321.method_29180(new class_2960("dimension_type")), registryKey.method_29177());
    }
    public class_3695 method_16107() { return profiler; }
    public long method_39224() { return time; }
    /**
     * Day is read from the time alone; vanilla uses the sky darkness and treats fixed-time
     * dimensions as never day.
     */
    public boolean method_8530() { return time % 24000L < 13000L; }
    public boolean method_8419() { return raining; }
    /**
     * Rain and thunder are plain flags here, with no sky or ceiling check and no fade-in gradient
     * as in vanilla.
     */
    public boolean method_8546() { return raining && thundering; }
    public abstract class_1863 method_8433();

    @Override
    public class_1267 method_8407() { return difficulty; }

    @Override
    public class_1266 method_8404(class_2338 pos) { return new class_1266(difficulty); }

    /**
     * Fixed here; vanilla takes it from the dimension type.
     */
    @Override
    public int method_31607() { return -64; }

    public int method_31600() { return 320; }

    @Override
    public int method_8624(class_2902.class_2903 heightmap, int x, int z) {
        // The heightmap type is ignored: this scans every stored state and returns one above the
        // highest in the column, or the bottom if there is none.
        int top = method_31607();
        for (class_2338 p : blockStates.keySet())
            if (p.method_10263() == x && p.method_10260() == z) top = Math.max(top, p.method_10264() + 1);
        return top;
    }

    /** A full-cube shape for each non-air block the box touches. */
    public Iterable<class_265> method_20812(class_1297 entity, class_238 box) {
        return class_2338.method_29715(box).filter(p -> !method_8320(p).method_26215()).map(p -> class_259.method_1077()).toList();
    }

    public void method_8525() { }

    // ---- blocks ----

    @Override
    public class_2680 method_8320(class_2338 pos) {
        class_2680 state = blockStates.get(pos);
        return state != null ? state : class_2246.field_10124.method_9564();
    }

    /**
     * Stores the state. The same block keeps its block entity; a changed block is told it was replaced (while its
     * block entity is still there), then a block that provides a block entity gets a new one.
     */
    @Override
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        // Flags are ignored, so no neighbor updates, listeners or block-added hook run, and the
        // result is true even when the state is unchanged, where vanilla returns false.
        pos = new class_2338(pos.method_10263(), pos.method_10264(), pos.method_10260());
        class_2680 old = method_8320(pos);
        if (state.method_26215()) blockStates.remove(pos);
        else blockStates.put(pos, state);
        class_2586 kept = blockEntities.get(pos);
        if (kept != null && old.method_26204() == state.method_26204()) {
            kept.method_31664(state);
            return true;
        }
        if (old.method_26204() != state.method_26204()) old.method_26204().method_9536(old, this, pos, state, false);
        blockEntities.remove(pos);
        if (state.method_26204() instanceof class_2343 provider) {
            class_2586 be = provider.method_10123(pos, state);
            if (be != null) {
                be.method_31662(this);
                blockEntities.put(pos, be);
            }
        }
        return true;
    }

    public boolean method_8501(class_2338 pos, class_2680 state) { return method_8652(pos, state, 3); }

    @Override
    public class_2586 method_8321(class_2338 pos) { return blockEntities.get(pos); }

    public boolean method_22352(class_2338 pos, boolean drop) { return method_8651(pos, drop, null); }

    /** Replaces the block with air; nothing is dropped. */
    public boolean method_8651(class_2338 pos, boolean drop, class_1297 breakingEntity) {
        if (method_8320(pos).method_26215()) return false;
        // Always air, with no drops or break event; vanilla leaves the fluid's own block state, so
        // a waterlogged block turns to water.
        return method_8652(pos, class_2246.field_10124.method_9564(), 3);
    }

    /** No spawn protection or border is simulated, so every position may be changed. */
    public boolean method_8505(class_1657 player, class_2338 pos) { return true; }

    /** True when no stored block lies above the position. */
    public boolean method_8311(class_2338 pos) {
        // Vanilla decides this from the sky light level, not from blocks stored above.
        for (class_2338 p : blockStates.keySet())
            if (p.method_10263() == pos.method_10263() && p.method_10260() == pos.method_10260() && p.method_10264() > pos.method_10264())
                return false;
        return true;
    }

    public boolean method_8650(class_2338 pos, boolean move) { return method_8652(pos, class_2246.field_10124.method_9564(), 3); }

    /** The states of every block the box touches. */
    public java.util.stream.Stream<class_2680> method_29546(class_238 box) { return class_2338.method_29715(box).map(this::method_8320); }

    /** No block in the box (other than air) is in the way. */
    public boolean method_8587(class_1297 entity, class_238 box) { return method_29546(box).allMatch(class_2680::method_26215); }

    public boolean method_22345(class_238 box) { return method_29546(box).anyMatch(s -> !s.method_26227().method_15769()); }

    public void method_8517(int entityId, class_2338 pos, int progress) { }
    public void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags) { }
    public void method_8455(class_2338 pos, class_2248 block) { }
    public void method_8427(class_2338 pos, class_2248 block, int type, int data) { }
    public void method_8444(class_1657 player, int eventId, class_2338 pos, int data) { }

    // ---- entities ----

    @Override
    public boolean method_8649(class_1297 entity) {
        if (entity == null || entity.method_31481() || entities.contains(entity)) return false;
        entities.add(entity);
        return true;
    }

    /** The entities currently in the world (removed ones are dropped). */
    public Iterable<class_1297> method_27909() {
        entities.removeIf(class_1297::method_31481);
        return new ArrayList<>(entities);
    }

    public class_1297 method_8469(int id) {
        for (class_1297 e : method_27909()) if (e.method_5628() == id) return e;
        return null;
    }

    public class_1297 method_14190(UUID uuid) {
        for (class_1297 e : method_27909()) if (e.method_5667().equals(uuid)) return e;
        return null;
    }

    public <T extends class_1297> List<T> method_18023(class_5575<class_1297, T> filter, class_238 box, Predicate<? super T> predicate) {
        List<T> out = new ArrayList<>();
        for (class_1297 e : method_27909()) {
            T t = filter.method_31796(e);
            if (t != null && e.method_5829().method_994(box) && predicate.test(t)) out.add(t);
        }
        return out;
    }

    public <T extends class_1297> List<T> method_8390(Class<T> cls, class_238 box, Predicate<? super T> predicate) {
        return method_18023(class_5575.method_31795(cls), box, predicate);
    }

    public <T extends class_1297> List<T> method_18467(Class<T> cls, class_238 box) {
        return method_8390(cls, box, e -> !e.method_7325());
    }

    public List<class_1297> method_8333(class_1297 except, class_238 box, Predicate<? super class_1297> predicate) {
        return method_8390(class_1297.class, box, e -> e != except && predicate.test(e));
    }

    public List<class_1297> method_8335(class_1297 except, class_238 box) {
        return method_8333(except, box, e -> !e.method_7325());
    }

    public class_1657 method_18470(UUID uuid) {
        for (class_1657 p : method_18456()) if (p.method_5667().equals(uuid)) return p;
        return null;
    }

    public List<? extends class_1657> method_18456() {
        List<class_1657> out = new ArrayList<>();
        for (class_1297 e : method_27909()) if (e instanceof class_1657 p) out.add(p);
        return out;
    }

    public List<class_1657> method_18464(class_4051 predicate, class_1309 tester, class_238 box) {
        List<class_1657> out = new ArrayList<>();
        // Vanilla needs the player's position inside the box; any overlap counts here.
        for (class_1657 p : method_18456()) if (p.method_5829().method_994(box) && predicate.method_18419(tester, p)) out.add(p);
        return out;
    }

    // ---- no-ops: particles, sounds, game events, explosions ----

    public void method_8406(class_2394 particle, double x, double y, double z, double vx, double vy, double vz) { }
    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) { }
    public void method_43129(class_1657 except, class_1297 source, class_3414 sound, class_3419 category, float volume, float pitch) { }
    public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) { }
    public void method_33596(class_1297 entity, class_5712 event, class_2338 pos) { }
    public void method_43276(class_5712 event, class_2338 pos, class_5712.class_7397 emitter) { }

    /** An explosion that affects no blocks or entities. */
    public class_1927 method_8437(class_1297 entity, double x, double y, double z, float power, class_7867 sourceType) {
        return method_8537(entity, x, y, z, power, false, sourceType);
    }

    public class_1927 method_8537(class_1297 entity, double x, double y, double z, float power, boolean createFire, class_7867 sourceType) {
        return new class_1927();
    }

    public enum class_7867 {
        field_40888
    }
}
