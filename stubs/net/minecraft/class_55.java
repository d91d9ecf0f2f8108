// Stand-in for Minecraft's LootPool (class_55): a number of rolls over a list of entries.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class class_55 {
    private final class_44 rolls;
    private final List<class_77> entries;

    private class_55(class_44 rolls, List<class_77> entries) {
        this.rolls = rolls;
        this.entries = List.copyOf(entries);
    }

    /** Each roll picks one of the entries whose conditions pass, by their weights, and gives its item. */
    void addGeneratedLoot(Consumer<class_1799> out, class_5819 random) {
        int count = Math.round(rolls.value);
        for (int i = 0; i < count; i++) {
            List<class_77> passing = new ArrayList<>();
            for (class_77 entry : entries) if (entry.test(random)) passing.add(entry);
            int total = 0;
            for (class_77 entry : passing) total += entry.weight;
            if (total <= 0) continue;
            int pick = random.method_43048(total);
            for (class_77 entry : passing) {
                pick -= entry.weight;
                if (pick < 0) {
                    out.accept(new class_1799(entry.item));
                    break;
                }
            }
        }
    }

    public static class class_56 {
        private class_44 rolls = class_44.method_32448(1.0f);
        private final List<class_77> entries = new ArrayList<>();

        public class_56 method_352(class_44 rolls) {
            this.rolls = rolls;
            return this;
        }

        public class_56 method_351(class_77 entry) {
            entries.add(entry);
            return this;
        }

        public class_55 method_355() { return new class_55(rolls, entries); }
    }
}
