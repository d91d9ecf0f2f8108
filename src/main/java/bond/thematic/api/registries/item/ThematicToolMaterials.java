/*
 * Supplies the tool-material values the game reads for the mod's weapons: each constant keeps its
 * five numbers in final fields, and the interface getters hand them back unchanged. NETHERITE is
 * the only constant, so it is the only material any of these getters can report.
 */
package bond.thematic.api.registries.item;

import net.minecraft.class_1832;
import net.minecraft.class_1856;

/**
 * Tool materials of the mod's tool-like weapons: mining level, durability, mining speed, attack
 * damage and enchantability.
 */
public enum ThematicToolMaterials implements class_1832 {
    /**
     * Arguments follow the constructor order: mining level 4, durability 2031, mining speed 9.0,
     * attack damage 4.0, enchantability 15.
     */
    NETHERITE(4, 2031, 9.0f, 4.0f, 15);

    private final int miningLevel;
    private final int durability;
    private final float miningSpeed;
    private final float attackDamage;
    private final int enchantability;

    ThematicToolMaterials(int miningLevel, int durability, float miningSpeed, float attackDamage, int enchantability) {
        this.miningLevel = miningLevel;
        this.durability = durability;
        this.miningSpeed = miningSpeed;
        this.attackDamage = attackDamage;
        this.enchantability = enchantability;
    }

    @Override
    public int method_8025() {
        return durability;
    }

    @Override
    public float method_8027() {
        return miningSpeed;
    }

    @Override
    public float method_8028() {
        return attackDamage;
    }

    @Override
    public int method_8024() {
        return miningLevel;
    }

    @Override
    public int method_8026() {
        return enchantability;
    }

    /**
     * The repair ingredient is the library's empty ingredient, which matches no item.
     */
    @Override
    public class_1856 method_8023() {
        return class_1856.field_9017;
    }
}
