// Stand-in for Minecraft's DamageSources (class_8109): makes damage sources of the vanilla damage types.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_8109 {
    /** One registry entry per damage type, shared by all worlds, so entries compare equal. */
    private static final Map<class_5321<class_8110>, class_6880<class_8110>> ENTRIES = new HashMap<>();

    private static class_1282 create(class_5321<class_8110> key, class_1297 source, class_1297 attacker) {
        // Each damage type is made here with the key's path as message id and exhaustion 0.1,
        // unlike Minecraft, which looks it up in the world's registry, where for example in_wall
        // has the message id inWall.
        class_6880<class_8110> entry = ENTRIES.computeIfAbsent(key,
                k -> new class_6880.class_6883<>(k, new class_8110(k.method_29177().method_12832(), 0.1f)));
        return new class_1282(entry, source, attacker);
    }

    static class_1282 create(String id, class_1297 source, class_1297 attacker) {
        return create(class_8111.of(id), source, attacker);
    }

    public class_1282 method_48827() { return create("fall", null, null); }
    public class_1282 method_48828() { return create("fly_into_wall", null, null); }
    public class_1282 method_48830() { return create("generic", null, null); }
    public class_1282 method_48831() { return create("magic", null, null); }
    public class_1282 method_48794() { return create("in_wall", null, null); }
    public class_1282 method_48813() { return create("on_fire", null, null); }
    public class_1282 method_48812(class_1309 attacker) { return create("mob_attack", attacker, attacker); }
    public class_1282 method_48802(class_1657 attacker) { return create(class_8111.field_42331, attacker, attacker); }
    public class_1282 method_48811(class_1297 source, class_1297 attacker) { return create("arrow", source, attacker); }
    public class_1282 method_48799(class_1297 source, class_1297 attacker) { return create("trident", source, attacker); }
    public class_1282 method_48815(class_1297 source, class_1297 attacker) { return create("mob_projectile", source, attacker); }
    public class_1282 method_48803(class_1297 source, class_1297 attacker) { return create("thrown", source, attacker); }
    public class_1282 method_48800(class_1297 source, class_1297 attacker) { return create("indirect_magic", source, attacker); }

    public class_1282 method_48818(class_1297 attacker) { return create(class_8111.field_42329, attacker, attacker); }

    public class_1282 method_48804(class_1297 fireball, class_1297 attacker) {
        return create(attacker == null ? "unattributed_fireball" : "fireball", fireball, attacker);
    }

    public class_1282 method_48819(class_1297 source, class_1297 attacker) {
        return create(attacker instanceof class_1657 ? class_8111.field_42328 : class_8111.field_42321, source, attacker);
    }
}
