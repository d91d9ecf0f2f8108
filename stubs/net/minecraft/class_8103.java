// Stand-in for Minecraft's DamageTypeTags (class_8103): the damage type tags the mod names, with their vanilla members built in (no data packs are read).
package net.minecraft;

import java.util.Map;
import java.util.Set;

public interface class_8103 {
    // The intermediary-to-id pairing below follows the order in which vanilla lists these tags.
    class_6862<class_8110> field_42246 = of("is_fire");
    class_6862<class_8110> field_42249 = of("is_explosion");
    class_6862<class_8110> field_42250 = of("is_fall");
    class_6862<class_8110> field_42255 = of("no_impact");
    class_6862<class_8110> field_43116 = of("bypasses_shield");

    Map<class_6862<class_8110>, Set<String>> MEMBERS = Map.of(
            field_42246, Set.of("in_fire", "on_fire", "lava", "hot_floor", "fireball", "unattributed_fireball", "lightning_bolt"),
            field_42249, Set.of("explosion", "player_explosion", "fireworks", "bad_respawn_point"),
            field_42250, Set.of("fall", "stalagmite"),
            field_42255, Set.of("drown"),
            field_43116, Set.of("on_fire", "in_wall", "cramming", "drown", "fly_into_wall", "generic", "wither", "dragon_breath",
                    "starve", "fall", "freeze", "stalagmite", "magic", "indirect_magic", "out_of_world", "generic_kill", "sonic_boom",
                    "falling_anvil", "falling_stalactite"));

    static class_6862<class_8110> of(String id) {
        return class_6862.method_40092(class_7924.field_42534, new class_2960(id));
    }
}
