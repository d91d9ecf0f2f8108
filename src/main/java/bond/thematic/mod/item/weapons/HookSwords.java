/*
 * Dual-wielded sweeping swords that add 2.5 attack damage and -0.25 attack speed in the main hand,
 * and give each hit a one-in-ten chance to cause bleeding.
 */
package bond.thematic.mod.item.weapons;

import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.registries.item.DuelWield;
import bond.thematic.api.registries.item.ThematicWeapon;
import bond.thematic.mod.Thematic;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_5134;

public class HookSwords extends ThematicWeapon implements DuelWield {
    public HookSwords(String weaponId, class_1792.class_1793 settings) {
        super(weaponId, settings);

        ImmutableMultimap.Builder<class_1320, class_1322> builder = ImmutableMultimap.builder();

        builder.put(
                class_5134.field_23721, new class_1322(field_8006, "Tool modifier", 2.5, class_1322.class_1323.field_6328));
        builder.put(
                class_5134.field_23723, new class_1322(field_8001, "Tool modifier", -0.25, class_1322.class_1323.field_6328));

        this.attributeModifiers = builder.build();

        this.duelWield = true;
        this.isSweeping = true;
    }


    @Override
    public Multimap<class_1320, class_1322> method_7844(class_1304 slot) {
        // The modifiers apply only in the main hand; every other slot falls back to the
        // superclass.
        return slot == class_1304.field_6173 ? this.attributeModifiers : super.method_7844(slot);
    }

    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        super.method_7888(stack, world, entity, slot, selected);
    }

    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        // nextInt(10) returns 0 to 9, so matching 1 gives a 10% chance; bleed lasts 40 ticks at
        // amplifier 3, which is level 4.
        if (Thematic.random.nextInt(10) == 1){
            target.method_6092(new class_1293(ThematicStatusEffects.BLEED, 40, 3));
        }
        return super.method_7873(stack, target, attacker);
    }
}
