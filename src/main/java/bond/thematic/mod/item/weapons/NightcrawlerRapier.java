/*
 * Sets attack damage and attack speed modifiers in its constructor. Unlike the katana and the
 * scythe, it leaves stack size and the sweeping flag alone.
 */
package bond.thematic.mod.item.weapons;

import bond.thematic.api.registries.item.ThematicWeapon;

import com.google.common.collect.ImmutableMultimap;

import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1792;
import net.minecraft.class_5134;

/**
 * Nightcrawler's rapier: a light, quick thrusting sword.
 */
public class NightcrawlerRapier extends ThematicWeapon {
    private static final double ATTACK_DAMAGE = 7.0;
    private static final double ATTACK_SPEED = -1.6;

    public NightcrawlerRapier(String weaponId, class_1792.class_1793 settings) {
        super(weaponId, settings);

        ImmutableMultimap.Builder<class_1320, class_1322> builder = ImmutableMultimap.builder();
        // With base damage 1 and speed 4, the rapier hits for 8 at 2.4 swings per second.
        builder.put(class_5134.field_23721, new class_1322(field_8006, "Tool modifier", ATTACK_DAMAGE, class_1322.class_1323.field_6328));
        builder.put(class_5134.field_23723, new class_1322(field_8001, "Tool modifier", ATTACK_SPEED, class_1322.class_1323.field_6328));
        this.attributeModifiers = builder.build();
    }
}
