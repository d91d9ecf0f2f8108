package bond.thematic.mod.entity.living.criminal;

import bond.thematic.api.registries.effect.ThematicStatusEffects;

import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1935;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * Mafia/underground criminal armed with a baby knife.
 * Close-range melee with a chance to inflict Bleed.
 */
public class KnifeCriminalEntity extends AbstractCriminalEntity {

    /**
     * One shared stack built at class load; the lookup assumes the baby_knife item is already
     * registered by then.
     */
    private static final class_1799 KNIFE_STACK = new class_1799((class_1935) class_7923.field_41178.method_10223(new class_2960("thematic", "baby_knife")));

    public KnifeCriminalEntity(class_1299<? extends KnifeCriminalEntity> type, class_1937 world) {
        super(type, world);
        // Every instance equips its own copy of KNIFE_STACK in the main hand.
        this.method_5673(class_1304.field_6173, KNIFE_STACK.method_7972());
    }

    @Override
    public boolean method_6121(class_1297 target) {
        // Bleed is only rolled when the base attack reports a hit, so misses never apply it.
        boolean hit = super.method_6121(target);
        // 40% chance to inflict Bleed on melee hit
        if (hit && target instanceof class_1309 livingTarget
                && ThematicStatusEffects.BLEED != null
                && this.method_6051().method_43057() < 0.4F) {
            // 120 ticks is six seconds at 20 ticks per second; amplifier 1 is the second level of
            // the effect.
            livingTarget.method_6092(new class_1293(ThematicStatusEffects.BLEED, 120, 1));
        }
        return hit;
    }
}
