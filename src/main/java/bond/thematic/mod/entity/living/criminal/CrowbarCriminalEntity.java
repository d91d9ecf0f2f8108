/*
 * Melee criminal that holds a crowbar in the class_1304.field_6173 slot. After a successful attack
 * on a class_1309 target, it has a 35% chance to apply CONFUSION for 100 ticks at amplifier 0.
 */
package bond.thematic.mod.entity.living.criminal;

import bond.thematic.api.registries.effect.ThematicStatusEffects;

import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class CrowbarCriminalEntity extends AbstractCriminalEntity {

    /**
     * Looked up once from class_7923.field_41178 under thematic:crowbar; the constructor equips
     * the result of method_7972 on this shared stack.
     */
    private static final class_1799 CROWBAR_STACK = new class_1799(class_7923.field_41178.method_10223(new class_2960("thematic", "crowbar")));

    public CrowbarCriminalEntity(class_1299<? extends CrowbarCriminalEntity> type, class_1937 world) {
        super(type, world);

        this.method_5673(class_1304.field_6173, CROWBAR_STACK.method_7972());
    }

    @Override
    public boolean method_6121(class_1297 target) {
        boolean hit = super.method_6121(target);

        if (hit && target instanceof class_1309 livingTarget) {
            // The effect is skipped when CONFUSION is null; method_43057 below 0.35 gives the 35%
            // chance.
            if (ThematicStatusEffects.CONFUSION != null && this.method_6051().method_43057() < 0.35f) {
                livingTarget.method_6092(new class_1293(ThematicStatusEffects.CONFUSION, 100, 0));
            }
        }

        return hit;
    }
}
