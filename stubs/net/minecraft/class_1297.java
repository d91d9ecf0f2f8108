// Stand-in for Minecraft's Entity (class_1297): plain, holds state (world, position, motion, rotation, flags, riding, NBT), draws nothing.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import net.minecraft.server.MinecraftServer;

public abstract class class_1297 {
    private static final AtomicInteger NEXT_ID = new AtomicInteger();

    private final class_1299<?> type;
    private class_1937 world;
    private int id = NEXT_ID.incrementAndGet();
    protected UUID field_6021 = UUID.randomUUID();
    protected final class_2945 field_6011;
    protected final class_5819 field_5974 = class_5819.method_43049(System.nanoTime());

    private double x, y, z;
    public double field_6014, field_6036, field_5969;
    public double field_5971;
    public boolean field_5985;
    private class_243 velocity = class_243.field_1353;
    private float yaw, pitch;
    public float field_5982, field_6004;
    private boolean onGround;
    public boolean field_5976, field_5992;
    public boolean field_6037, field_6007;
    public boolean field_5960;
    public float field_6017;
    public int field_6008;
    public float field_5973, field_6039;
    public int field_6012;
    private class_238 boundingBox = new class_238(0, 0, 0, 0, 0, 0);
    private class_4050 pose = class_4050.field_18076;

    private class_1297.class_5529 removalReason;
    private int fireTicks;
    private int frozenTicks;
    private boolean noGravity, invulnerable;
    /** Shared flags: 0 on fire, 1 sneaking, 3 sprinting, 4 swimming, 5 invisible, 6 glowing, 7 fall flying. */
    private byte flags;
    private class_2561 customName;
    private boolean customNameVisible;
    private final Set<String> commandTags = new HashSet<>();
    private final List<class_1297> passengers = new ArrayList<>();
    private class_1297 vehicle;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
        this.field_6011 = new class_2945(this);
        this.method_5693();
        this.method_5814(0.0, 0.0, 0.0);
        // Cardinal Components gives an entity its components as it is made.
        if (world != null) dev.onyxstudios.cca.api.v3.component.ComponentRegistry.attachAll(this);
    }

    protected abstract void method_5693();

    protected abstract void method_5749(class_2487 nbt);

    protected abstract void method_5652(class_2487 nbt);

    // ---- identity ----

    public class_1299<?> method_5864() { return type; }
    public class_1937 method_37908() { return world; }
    public class_1937 method_5770() { return world; }
    public void method_51502(class_1937 world) { this.world = world; }
    public int method_5628() { return id; }
    /** The client takes the network id the server gave the entity. */
    public void method_5838(int id) { this.id = id; }
    public UUID method_5667() { return field_6021; }
    public String method_5845() { return field_6021.toString(); }
    public class_2945 method_5841() { return field_6011; }
    public MinecraftServer method_5682() { return world == null ? null : world.method_8503(); }
    public boolean method_31747() { return false; }
    public boolean method_7325() { return false; }

    // ---- position ----

    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public class_243 method_19538() { return new class_243(x, y, z); }
    public class_2338 method_24515() { return class_2338.method_49637(x, y, z); }
    public double method_23323(double heightScale) { return y + method_17682() * heightScale; }
    public double method_23320() { return y + method_5751(); }
    public class_243 method_33571() { return new class_243(x, method_23320(), z); }

    public class_243 method_30950(float tickDelta) {
        return new class_243(class_3532.method_16436(tickDelta, field_6014, x), class_3532.method_16436(tickDelta, field_6036, y),
                class_3532.method_16436(tickDelta, field_5969, z));
    }

    public class_243 method_5836(float tickDelta) {
        return method_30950(tickDelta).method_1031(0, method_5751(), 0);
    }

    /** Sets the coordinates only (the box is left as it is). */
    public void method_23327(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void method_5814(double x, double y, double z) {
        method_23327(x, y, z);
        float w = method_17681() / 2.0f;
        this.boundingBox = new class_238(x - w, y, z - w, x + w, y + method_17682(), z + w);
    }

    public void method_33574(class_243 pos) { method_5814(pos.field_1352, pos.field_1351, pos.field_1350); }

    public void method_5808(double x, double y, double z, float yaw, float pitch) {
        method_5814(x, y, z);
        field_6014 = x;
        field_6036 = y;
        field_5969 = z;
        method_36456(yaw);
        method_36457(pitch);
        field_5982 = yaw;
        field_6004 = pitch;
    }

    public void method_20620(double x, double y, double z) { method_5859(x, y, z); }

    /** Turns to look at the target from the eyes (or from the feet for the other anchor). */
    public void method_5702(class_2183.class_2184 anchor, class_243 target) {
        class_243 from = anchor == class_2183.class_2184.field_9851 ? method_33571() : method_19538();
        class_243 d = target.method_1020(from);
        method_36457(class_3532.method_15393((float) -Math.toDegrees(Math.atan2(d.field_1351, d.method_37267()))));
        method_36456(class_3532.method_15393((float) Math.toDegrees(Math.atan2(d.field_1350, d.field_1352)) - 90.0f));
        method_5847(yaw);
        field_6004 = pitch;
        field_5982 = yaw;
    }

    /** Sets position and rotation together. */
    public void method_5641(double x, double y, double z, float yaw, float pitch) { method_5808(x, y, z, yaw, pitch); }

    public void method_30634(double x, double y, double z) { method_5814(x, y, z); }
    public void method_5859(double x, double y, double z) { method_5808(x, y, z, yaw, pitch); }
    public void method_24203(double x, double y, double z) { method_5808(x, y, z, yaw, pitch); }
    public void method_29495(class_243 pos) { method_24203(pos.field_1352, pos.field_1351, pos.field_1350); }

    /** Moves by the offset; no block collisions are computed. */
    public void method_5784(class_1313 type, class_243 movement) {
        // Unlike Minecraft, moving never updates onGround, the collision flags or fall distance,
        // so they keep whatever was last set.
        method_5814(x + movement.field_1352, y + movement.field_1351, z + movement.field_1350);
    }

    public class_238 method_5829() { return boundingBox; }

    public class_4048 method_18377(class_4050 pose) { return type.method_18386(); }
    public float method_17681() { return method_18377(pose).field_18067; }
    public float method_17682() { return method_18377(pose).field_18068; }
    public float method_5751() { return method_18381(pose); }
    public float method_18381(class_4050 pose) { return method_18377(pose).field_18068 * 0.85f; }
    public class_4050 method_18376() { return pose; }
    public void method_18380(class_4050 pose) { this.pose = pose; }

    public double method_5649(double x, double y, double z) {
        double dx = this.x - x, dy = this.y - y, dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double method_5707(class_243 v) { return method_5649(v.field_1352, v.field_1351, v.field_1350); }
    public double method_5858(class_1297 o) { return method_5649(o.x, o.y, o.z); }
    public float method_5739(class_1297 o) { return (float) Math.sqrt(method_5858(o)); }

    // ---- motion ----

    public class_243 method_18798() { return velocity; }
    public void method_18799(class_243 v) { this.velocity = v; }
    public void method_18800(double x, double y, double z) { method_18799(new class_243(x, y, z)); }

    public void method_5762(double x, double y, double z) {
        method_18799(velocity.method_1031(x, y, z));
        this.field_6007 = true;
    }

    public void method_45319(class_243 v) { method_5762(v.field_1352, v.field_1351, v.field_1350); }

    public boolean method_24828() { return onGround; }
    public void method_24830(boolean onGround) { this.onGround = onGround; }
    public boolean method_5740() { return noGravity; }
    public void method_5875(boolean noGravity) { this.noGravity = noGravity; }

    // ---- rotation ----

    public float method_36454() { return yaw; }
    public float method_36455() { return pitch; }
    public void method_36456(float yaw) { this.yaw = yaw; }
    public void method_36457(float pitch) { this.pitch = pitch; }

    protected void method_5710(float yaw, float pitch) {
        method_36456(yaw % 360.0f);
        method_36457(pitch % 360.0f);
    }

    public float method_5791() { return 0.0f; }
    public void method_5847(float headYaw) { }
    public float method_43078() { return 0.0f; }
    public void method_5636(float bodyYaw) { }

    public class_243 method_5720() { return class_243.method_1030(pitch, yaw); }

    public class_243 method_5828(float tickDelta) {
        return class_243.method_1030(class_3532.method_16439(tickDelta, field_6004, pitch), class_3532.method_16439(tickDelta, field_5982, yaw));
    }

    /** Casts a block ray from the eyes along the look direction. */
    public class_239 method_5745(double maxDistance, float tickDelta, boolean includeFluids) {
        class_243 from = method_5836(tickDelta);
        class_243 to = from.method_1019(method_5828(tickDelta).method_1021(maxDistance));
        return world.method_17742(new class_3959(from, to, class_3959.class_3960.field_17559,
                includeFluids ? class_3959.class_242.field_1347 : class_3959.class_242.field_1348, this));
    }

    public class_2350 method_5735() { return class_2350.method_10139(class_3532.method_15357(yaw / 90.0 + 0.5) & 3); }

    // ---- life ----

    public void method_5773() { method_5670(); }

    /** Remembers the previous position and rotation and counts age and fire down. */
    public void method_5670() {
        field_6014 = x;
        field_6036 = y;
        field_5969 = z;
        field_5971 = y;
        field_5982 = yaw;
        field_6004 = pitch;
        field_6039 = field_5973;
        field_6012++;
        // Minecraft deals fire damage every 20 ticks on the server and burns a fire-immune entity
        // down 4 ticks at a time. Here fire only drops by one and hurts nothing.
        if (fireTicks > 0) fireTicks--;
    }

    public boolean method_5805() { return !method_31481(); }
    public boolean method_31481() { return removalReason != null; }
    public class_1297.class_5529 method_35049() { return removalReason; }

    public void method_5650(class_1297.class_5529 reason) {
        if (removalReason != null) return;
        removalReason = reason;
        // Minecraft also makes an entity removed for a destroying reason leave its own vehicle.
        // Here only its passengers are dismounted, so it stays in its vehicle's passenger list.
        method_5772();
        method_36209();
    }

    public void method_31472() { method_5650(class_5529.field_26999); }
    public void method_5768() { method_5650(class_5529.field_26998); }

    /** Called once the entity has been removed. */
    public void method_36209() { }

    public boolean method_5643(class_1282 source, float amount) {
        if (method_5679(source)) return false;
        this.field_6007 = true;
        return false;
    }

    /**
     * The source is ignored here. In Minecraft, sources such as /kill or a creative player bypass
     * invulnerability, and fire-immune entities are immune to fire sources.
     */
    public boolean method_5679(class_1282 source) { return method_31481() || invulnerable; }
    public void method_5684(boolean invulnerable) { this.invulnerable = invulnerable; }
    public class_8109 method_48923() { return world.method_48963(); }
    public boolean method_5698(class_1657 attacker) { return false; }
    public boolean method_5732() { return true; }
    public boolean method_5863() { return false; }
    public boolean method_5722(class_1297 other) { return method_5781() != null && method_5781() == other.method_5781(); }
    /**
     * Minecraft looks the team up on the scoreboard; here there is never a team, so method_5722 is
     * always false.
     */
    public class_270 method_5781() { return null; }
    public boolean method_5687(int level) { return false; }

    public class_2168 method_5671() {
        return new class_2168(method_5682(), world instanceof class_3218 sw ? sw : null, this, method_5687(4) ? 4 : 0, method_5477().getString());
    }

    // ---- fire, freezing, water ----

    public void method_20803(int ticks) { this.fireTicks = ticks; }
    public void method_5646() { fireTicks = 0; method_5729(0, false); }
    /**
     * Unlike Minecraft, a fire-immune entity still counts as burning, and the shared flag is read
     * on the server too, not only on the client.
     */
    public boolean method_5809() { return fireTicks > 0 || method_5795(0); }
    public void method_33572(boolean onFire) { method_5729(0, onFire); }
    public int method_32312() { return frozenTicks; }
    public void method_32317(int ticks) { this.frozenTicks = ticks; }

    /** No fluids are simulated, so an entity is never in water. */
    public boolean method_5799() { return false; }
    public boolean method_5869() { return false; }
    public boolean method_5771() { return false; }
    public boolean method_5816() { return false; }
    public double method_5861(class_6862<class_3611> fluid) { return 0.0; }

    /** Tells every block the entity's box is inside of that the entity touches it. */
    protected void method_5852() {
        class_238 b = boundingBox.method_1014(-1.0E-7);
        class_2338.method_29715(b).forEach(pos -> {
            class_2680 state = world.method_8320(pos);
            if (!state.method_26215()) state.method_26204().method_9548(state, world, pos, this);
        });
    }

    // ---- flags ----

    protected boolean method_5795(int index) { return (flags & 1 << index) != 0; }

    protected void method_5729(int index, boolean value) {
        flags = (byte) (value ? flags | 1 << index : flags & ~(1 << index));
    }

    public boolean method_5715() { return method_5795(1); }
    public void method_5660(boolean sneaking) { method_5729(1, sneaking); }
    public boolean method_5624() { return method_5795(3); }
    public void method_5728(boolean sprinting) { method_5729(3, sprinting); }
    public boolean method_5681() { return method_5795(4); }
    public void method_5834(boolean glowing) { method_5729(6, glowing); }
    public boolean method_5767() { return method_5795(5); }
    public void method_5648(boolean invisible) { method_5729(5, invisible); }

    /** The state of the block under the entity's feet. */
    protected class_2680 method_43261() { return world.method_8320(class_2338.method_49637(x, y - 0.2, z)); }

    /** The block whose surface affects the entity's speed: the one just under its feet. */
    protected class_2338 method_23314() { return class_2338.method_49637(x, y - 0.5000001, z); }
    public boolean method_5753() { return type.method_19946(); }
    public boolean method_5810() { return false; }
    /** Whether the entity slips past tripwires and pressure plates. */
    public boolean method_5655() { return false; }

    // ---- names and tags ----

    public class_2561 method_5477() { return customName != null ? customName : type.method_5897(); }
    public class_2561 method_5476() { return method_5477(); }
    public class_2561 method_5797() { return customName; }
    public void method_5665(class_2561 name) { this.customName = name; }
    public boolean method_16914() { return customName != null; }
    public boolean method_5807() { return customNameVisible; }
    public void method_5880(boolean visible) { this.customNameVisible = visible; }
    public Set<String> method_5752() { return commandTags; }

    // ---- riding ----

    public boolean method_5782() { return !passengers.isEmpty(); }
    public boolean method_5765() { return vehicle != null; }
    public class_1297 method_5854() { return vehicle; }
    public class_1309 method_5642() { return null; }
    public boolean method_42148() { return method_5642() != null; }
    public class_1297 method_31483() { return passengers.isEmpty() ? null : passengers.get(0); }

    public boolean method_5873(class_1297 entity, boolean force) {
        // Unlike Minecraft, force is ignored and the vehicle chain is not checked, so an entity
        // can mount its own passenger and form a loop.
        if (entity == this || entity == vehicle) return false;
        method_5848();
        this.vehicle = entity;
        entity.method_5627(this);
        return true;
    }

    public void method_5848() {
        if (vehicle != null) {
            class_1297 old = vehicle;
            vehicle = null;
            old.method_5793(this);
        }
    }

    protected void method_5627(class_1297 passenger) { passengers.add(passenger); }
    protected void method_5793(class_1297 passenger) { passengers.remove(passenger); }

    public void method_5772() {
        for (class_1297 p : new ArrayList<>(passengers)) p.method_5848();
    }

    protected void method_5865(class_1297 passenger, class_4738 positionUpdater) {
        // Minecraft seats a passenger at 0.75 of the vehicle's height plus the passenger's offset.
        // Here it sits on top of the box, for example 1.8 up on a vehicle 1.8 tall.
        positionUpdater.accept(passenger, x, y + method_17682(), z);
    }

    // ---- rendering and tracking (nothing is drawn or sent) ----

    /** Within the render distance: 64 blocks scaled by the box size. */
    public boolean method_5640(double distanceSq) {
        class_238 b = method_5829();
        double d = (b.field_1320 - b.field_1323 + b.field_1325 - b.field_1322 + b.field_1324 - b.field_1321) / 3.0;
        // Unlike Minecraft, a zero size also falls back to 1, and no render-distance multiplier is
        // applied. For a 0.6 by 1.8 by 0.6 box the mean side is 1.0, so the limit is distanceSq <
        // 4096.
        if (Double.isNaN(d) || d == 0.0) d = 1.0;
        d *= 64.0;
        return distanceSq < d * d;
    }

    public boolean method_5727(double cameraX, double cameraY, double cameraZ) {
        return method_5640(method_5649(cameraX, cameraY, cameraZ));
    }

    public boolean method_5701() { return false; }

    /** Whether this side moves the entity: the server, for an entity no player steers. */
    public boolean method_5787() { return !world.field_9236; }

    public void method_43391(double x, double y, double z) { }
    public void method_5837(class_3222 player) { }
    public void method_5742(class_3222 player) { }
    public void method_43496(class_2561 message) { }

    // ---- equipment (entities without equipment have none) ----

    public Iterable<class_1799> method_5661() { return Collections.emptyList(); }
    public Iterable<class_1799> method_5877() { return Collections.emptyList(); }
    public Iterable<class_1799> method_5743() { return Collections.emptyList(); }
    public void method_5673(class_1304 slot, class_1799 stack) { }

    /** Drops the stack at the entity's feet as an item entity (server side only). */
    public class_1542 method_5775(class_1799 stack) { return method_5699(stack, 0.0f); }

    public class_1542 method_5699(class_1799 stack, float yOffset) {
        if (stack.method_7960() || world.field_9236) return null;
        class_1542 item = new class_1542(world, x, y + yOffset, z, stack);
        item.method_6988();
        world.method_8649(item);
        return item;
    }

    /** No stack references are modelled for plain entities. */
    public class_5630 method_32318(int mappedIndex) { return class_5630.field_27860; }

    // ---- NBT ----

    public class_2487 method_5647(class_2487 nbt) {
        nbt.method_10566("Pos", doubles(x, y, z));
        nbt.method_10566("Motion", doubles(velocity.field_1352, velocity.field_1351, velocity.field_1350));
        // Minecraft stores rotation as a two-float "Rotation" list and also saves air, silence,
        // glowing, invulnerability and frozen ticks, so this layout does not match vanilla data.
        nbt.method_10548("Yaw", yaw);
        nbt.method_10548("Pitch", pitch);
        nbt.method_10548("FallDistance", field_6017);
        nbt.method_10575("Fire", (short) fireTicks);
        nbt.method_10556("OnGround", onGround);
        nbt.method_25927("UUID", field_6021);
        if (customName != null) nbt.method_10582("CustomName", customName.getString());
        if (noGravity) nbt.method_10556("NoGravity", true);
        if (!commandTags.isEmpty()) {
            class_2499 tags = new class_2499();
            for (String tag : commandTags) tags.add(class_2519.method_23256(tag));
            nbt.method_10566("Tags", tags);
        }
        method_5652(nbt);
        dev.onyxstudios.cca.api.v3.component.ComponentRegistry.writeToNbt(this, nbt);
        return nbt;
    }

    public void method_5651(class_2487 nbt) {
        if (nbt.method_10545("Pos")) {
            class_2499 pos = nbt.method_10554("Pos", 6);
            method_5814(pos.method_10611(0), pos.method_10611(1), pos.method_10611(2));
        }
        if (nbt.method_10545("Motion")) {
            class_2499 m = nbt.method_10554("Motion", 6);
            // Minecraft zeroes any motion component larger than 10 on load; here the values are
            // kept as they stand.
            method_18800(m.method_10611(0), m.method_10611(1), m.method_10611(2));
        }
        yaw = nbt.method_10583("Yaw");
        pitch = nbt.method_10583("Pitch");
        field_6017 = nbt.method_10583("FallDistance");
        fireTicks = nbt.method_10568("Fire");
        onGround = nbt.method_10577("OnGround");
        if (nbt.method_25928("UUID")) field_6021 = nbt.method_25926("UUID");
        // Minecraft stores names as JSON text, so a vanilla name would show here as raw JSON, and
        // only the plain string is written back.
        if (nbt.method_10545("CustomName")) customName = class_2561.method_43470(nbt.method_10558("CustomName"));
        noGravity = nbt.method_10577("NoGravity");
        if (nbt.method_10545("Tags")) {
            class_2499 tags = nbt.method_10554("Tags", 8);
            // Tags are added to the current set; Minecraft clears it first and reads at most 1024.
            for (int i = 0; i < tags.size(); i++) commandTags.add(tags.method_10608(i));
        }
        method_5749(nbt);
        dev.onyxstudios.cca.api.v3.component.ComponentRegistry.readFromNbt(this, nbt);
    }

    private static class_2499 doubles(double... values) {
        class_2499 list = new class_2499();
        for (double v : values) list.add(class_2489.method_23241(v));
        return list;
    }

    // ---- no-ops: sound, events, packets ----

    public void method_5783(class_3414 sound, float volume, float pitch) { }
    public class_3419 method_5634() { return class_3419.field_15254; }
    public void method_32876(class_5712 event) { }
    public void method_5711(byte status) { }
    public void method_31471(class_2604 packet) { }

    public enum class_5529 {
        /**
         * Minecraft's removal reason has five values, each saying whether the entity is destroyed
         * and saved; here there are three bare constants.
         */
        field_26998, field_26999, field_27001
    }

    @FunctionalInterface
    public interface class_4738 {
        void accept(class_1297 entity, double x, double y, double z);
    }
}
