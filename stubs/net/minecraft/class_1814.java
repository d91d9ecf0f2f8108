// Stand-in for Minecraft's Rarity (class_1814): common, uncommon and rare, each with its name colour.
package net.minecraft;

public enum class_1814 {
    /**
     * Only three rarities here; the game also has epic.
     */
    field_8906(class_124.field_1068), field_8907(class_124.field_1054), field_8903(class_124.field_1075);

    public final class_124 field_8908;

    class_1814(class_124 formatting) { this.field_8908 = formatting; }
}
