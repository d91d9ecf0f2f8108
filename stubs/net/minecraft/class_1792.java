// Stand-in for Minecraft's Item (class_1792): keeps its settings; behaviour hooks are neutral.
package net.minecraft;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import java.util.List;
import java.util.UUID;

public class class_1792 implements class_1935 {
    protected static final UUID field_8006 = UUID.fromString("CB3F55D3-645C-4F38-A497-9C13A33DB5CF");
    protected static final UUID field_8001 = UUID.fromString("FA233E1C-4180-4865-B01B-BCCE9785ACA3");
    protected final int maxCount;
    protected final int maxDamage;
    protected final class_1792 recipeRemainder;
    protected final class_1814 rarity;
    protected final class_4174 foodComponent;
    private String translationKey;

    public class_1792(class_1793 settings) {
        this.maxCount = settings.maxCount;
        this.maxDamage = settings.maxDamage;
        this.recipeRemainder = settings.recipeRemainder;
        this.rarity = settings.rarity;
        this.foodComponent = settings.foodComponent;
    }

    public static int method_7880(class_1792 item) { return class_7923.field_41178.method_10206(item); }

    public class_1792 method_8389() { return this; }

    public class_1799 method_7854() { return new class_1799(this); }

    public int method_7882() { return maxCount; }

    public int method_7841() { return maxDamage; }

    public boolean method_7846() { return maxDamage > 0; }

    public class_1792 method_7858() { return recipeRemainder; }

    public boolean method_19263() { return foodComponent != null; }

    public class_1814 method_7862(class_1799 stack) {
        if (!stack.method_7942()) return rarity;
        // Enchanted common and uncommon items rise to rare, as in the game; rare stays rare here,
        // where the game lifts it to epic, a rarity this enum lacks.
        return rarity == class_1814.field_8906 || rarity == class_1814.field_8907 ? class_1814.field_8903 : rarity;
    }

    /** "item.namespace.path", from the id the item is registered under. */
    public String method_7876() {
        if (translationKey == null) {
            class_2960 id = class_7923.field_41178.method_10221(this);
            // An item with no registry id gets "item.unregistered" here, and toString falls back
            // to Object's; in the game the item registry answers such a lookup with its default
            // air id.
            translationKey = id == null ? "item.unregistered" : "item." + id.method_12836() + "." + id.method_12832();
        }
        return translationKey;
    }

    public String method_7866(class_1799 stack) { return method_7876(); }

    public class_2561 method_7848() { return class_2561.method_43471(method_7876()); }

    public class_2561 method_7864(class_1799 stack) { return class_2561.method_43471(method_7866(stack)); }

    public String toString() {
        class_2960 id = class_7923.field_41178.method_10221(this);
        return id == null ? super.toString() : id.method_12832();
    }

    // --- hooks subclasses override ---------------------------------------------------------------

    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        // Food use always starts here, with no hunger check; the game fails the use when the
        // player cannot eat it.
        if (!method_19263()) return class_1271.method_22430(stack);
        user.method_6019(hand);
        return class_1271.method_22428(stack);
    }

    public class_1269 method_7884(class_1838 context) { return class_1269.field_5811; }

    public class_1269 method_7847(class_1799 stack, class_1657 user, class_1309 entity, class_1268 hand) { return class_1269.field_5811; }

    public int method_7881(class_1799 stack) {
        // Every food takes 32 ticks here; the game gives snack foods 16.
        return method_19263() ? 32 : 0;
    }

    public class_1839 method_7853(class_1799 stack) { return method_19263() ? class_1839.field_8950 : class_1839.field_8952; }

    public void method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) { }

    public void method_7852(class_1937 world, class_1309 user, class_1799 stack, int remainingUseTicks) { }

    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) { return false; }

    public boolean method_7879(class_1799 stack, class_1937 world, class_2680 state, class_2338 pos, class_1309 miner) { return false; }

    public float method_7865(class_1799 stack, class_2680 state) { return 1.0f; }

    public boolean method_7856(class_2680 state) { return false; }

    public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) { }

    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) { }

    public boolean method_7886(class_1799 stack) { return maxCount == 1 && method_7846(); }

    public int method_7837() { return 0; }

    public boolean method_7878(class_1799 stack, class_1799 ingredient) { return false; }

    public boolean method_7958(class_1799 stack) { return stack.method_7942(); }

    public boolean method_7870(class_1799 stack) { return stack.method_7986(); }

    public int method_31571(class_1799 stack) {
        float f = Math.max(0.0f, ((float) maxDamage - (float) stack.method_7919()) / (float) maxDamage);
        return java.awt.Color.HSBtoRGB(f / 3.0f, 1.0f, 1.0f) & 0xFFFFFF;
    }

    /** The block the player looks at, within 5 blocks of the eyes. */
    protected static class_3965 method_7872(class_1937 world, class_1657 player, class_3959.class_242 fluidHandling) {
        class_243 start = player.method_33571();
        class_243 end = start.method_1019(player.method_5720().method_1021(5.0));
        return world.method_17742(new class_3959(start, end, class_3959.class_3960.field_17558, fluidHandling, player));
    }

    /** Called when this stack is clicked onto a slot; true if it handled the click. */
    public boolean method_31565(class_1799 stack, class_1735 slot, class_5536 clickType, class_1657 player) { return false; }

    /** Called when another stack is clicked onto this one; true if it handled the click. */
    public boolean method_31566(class_1799 stack, class_1799 otherStack, class_1735 slot, class_5536 clickType, class_1657 player, class_5630 cursorStackReference) {
        return false;
    }

    public boolean method_31568() { return true; }

    public Multimap<class_1320, class_1322> method_7844(class_1304 slot) { return ImmutableMultimap.of(); }

    /** Item settings: max count, durability, remainder, rarity, food. */
    public static class class_1793 {
        int maxCount = 64;
        int maxDamage;
        class_1792 recipeRemainder;
        class_1814 rarity = class_1814.field_8906;
        class_4174 foodComponent;

        public class_1793 method_7889(int maxCount) {
            if (maxDamage > 0) throw new RuntimeException("Unable to have damage AND stack.");
            this.maxCount = maxCount;
            return this;
        }

        public class_1793 method_7898(int maxDamage) { return this.maxDamage == 0 ? method_7895(maxDamage) : this; }

        public class_1793 method_7895(int maxDamage) {
            this.maxDamage = maxDamage;
            this.maxCount = 1;
            return this;
        }

        public class_1793 method_7896(class_1792 recipeRemainder) {
            this.recipeRemainder = recipeRemainder;
            return this;
        }

        public class_1793 method_7894(class_1814 rarity) {
            this.rarity = rarity;
            return this;
        }

        public class_1793 method_19265(class_4174 foodComponent) {
            this.foodComponent = foodComponent;
            return this;
        }

        /**
         * Returns the settings unchanged, so nothing is marked fireproof, unlike the game, where
         * this call makes the item fireproof.
         */
        public class_1793 method_24359() {
            return this;
        }
    }
}
