// Stand-in for Minecraft's MobSpawnerEntry (class_1952): the NBT of the entity a spawner makes, with optional spawn rules.
package net.minecraft;

import java.util.Optional;

public record class_1952(class_2487 entity, Optional<class_1952.class_6542> customSpawnRules) {
    public class_2487 method_38093() { return entity; }

    public Optional<class_6542> method_38097() { return customSpawnRules; }

    /** Light limits for a spawner entry. */
    public record class_6542() {
    }
}
