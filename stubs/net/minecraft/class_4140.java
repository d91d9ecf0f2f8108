// Stand-in for Minecraft's MemoryModuleType (class_4140): a key for a brain memory.
package net.minecraft;

import java.util.List;

public class class_4140<U> {
    public static final class_4140<class_1309> field_22355 = new class_4140<>("attack_target");
    public static final class_4140<List<class_1309>> field_18441 = new class_4140<>("mobs");
    public static final class_4140<List<class_1657>> field_18443 = new class_4140<>("nearest_players");
    public static final class_4140<class_1657> field_18444 = new class_4140<>("nearest_visible_player");
    public static final class_4140<class_1309> field_18452 = new class_4140<>("hurt_by_entity");

    private final String name;

    private class_4140(String name) {
        this.name = name;
    }

    @Override
    public String toString() { return name; }
}
