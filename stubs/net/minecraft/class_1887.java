// Stand-in for Minecraft's Enchantment (class_1887): an enchantment with a maximum level.
package net.minecraft;

public class class_1887 {
    private final int maxLevel;
    private final boolean cursed;
    private String translationKey;

    protected class_1887(int maxLevel) { this(maxLevel, false); }

    protected class_1887(int maxLevel, boolean cursed) {
        this.maxLevel = maxLevel;
        this.cursed = cursed;
    }

    public boolean method_8195() { return cursed; }

    public int method_8183() { return maxLevel; }

    /** Extra melee damage at this level against this group of mobs. */
    public float method_8196(int level, class_1310 group) { return 0.0f; }

    public String method_8184() {
        if (translationKey == null) {
            class_2960 id = class_7923.field_41176.method_10221(this);
            // An unregistered enchantment gets "enchantment.unregistered" here, where Minecraft
            // uses "unregistered_sadface".
            translationKey = id == null ? "enchantment.unregistered" : "enchantment." + id.method_12836() + "." + id.method_12832();
        }
        return translationKey;
    }
}
