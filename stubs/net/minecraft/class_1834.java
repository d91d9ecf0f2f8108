// Stand-in for Minecraft's ToolMaterials (class_1834): the vanilla tool materials the mod names.
package net.minecraft;

public enum class_1834 implements class_1832 {
    field_8929(0, 32, 12.0f, 0.0f, 22);

    private final int miningLevel;
    private final int durability;
    private final float miningSpeed;
    private final float attackDamage;
    private final int enchantability;

    class_1834(int miningLevel, int durability, float miningSpeed, float attackDamage, int enchantability) {
        this.miningLevel = miningLevel;
        this.durability = durability;
        this.miningSpeed = miningSpeed;
        this.attackDamage = attackDamage;
        this.enchantability = enchantability;
    }

    public int method_8025() { return durability; }

    public float method_8027() { return miningSpeed; }

    public float method_8028() { return attackDamage; }

    public int method_8024() { return miningLevel; }

    public int method_8026() { return enchantability; }

    /**
     * Accepts nothing, where the game's material names its repair item.
     */
    public class_1856 method_8023() { return class_1856.field_9017; }
}
