package bond.thematic.mod.entity.living;

import bond.thematic.mod.entity.ThematicEntities;

import net.minecraft.class_1309;
import net.minecraft.class_1314;
import net.minecraft.class_1937;
import net.minecraft.class_243;

/**
 * A great beast called up from the deep: it goes for the target it was given, swimming or walking
 * toward it at half a block per tick, and bites for 6 damage at most once every 20 ticks when within
 * 3 blocks. It goes back to the deep after 600 ticks.
 */
public class SeaCreatureEntityAbstract extends class_1314 {
    private static final float BITE_DAMAGE = 6.0F;
    private static final double REACH = 3.0;
    private static final double SPEED = 0.5;
    private static final int LIFETIME = 600;
    private int biteCooldown = 0;

    public SeaCreatureEntityAbstract(class_1937 world) {
        super(ThematicEntities.SEA_CREATURE_ENTITY, world);
    }

    @Override
    protected void method_5958() {
        super.method_5958();
        if (this.field_6012 > LIFETIME) {
            this.method_31472();
            return;
        }
        // The cooldown counts down even with no target, so a new target in reach is bitten at
        // once.
        if (biteCooldown > 0)
            biteCooldown--;

        class_1309 target = this.method_5968();
        if (target == null || !target.method_5805())
            return;
        this.method_5951(target, 30.0F, 30.0F);
        // Out of reach, velocity is set straight at the target at 0.5 blocks per tick.
        if (this.method_5739(target) > REACH) {
            class_243 toward = target.method_19538().method_1020(this.method_19538()).method_1029().method_1021(SPEED);
            this.method_18799(toward);
        } else if (biteCooldown == 0) {
            // The bite deals a fixed 6 as mob damage from this creature, then waits 20 ticks.
            biteCooldown = 20;
            target.method_5643(this.method_48923().method_48812(this), BITE_DAMAGE);
        }
    }
}
