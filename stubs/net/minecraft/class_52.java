// Stand-in for Minecraft's LootTable (class_52): pools that generate stacks for a loot roll.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_52 {
    public static final class_52 field_948 = new class_52(List.of());

    private final List<class_55> pools;

    private class_52(List<class_55> pools) { this.pools = List.copyOf(pools); }

    public List<class_1799> method_51878(class_8567 parameters) {
        List<class_1799> loot = new ArrayList<>();
        class_5819 random = parameters.method_51863().method_8409();
        for (class_55 pool : pools) pool.addGeneratedLoot(loot::add, random);
        return loot;
    }

    public static class class_53 {
        private final List<class_55> pools = new ArrayList<>();

        public class_53 method_336(class_55.class_56 pool) {
            pools.add(pool.method_355());
            return this;
        }

    }
}
