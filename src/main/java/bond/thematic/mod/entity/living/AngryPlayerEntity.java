/*
 * Hostile mob that fights by hand in its own AI tick rather than through an attack goal. Vanilla
 * goals at fixed priorities handle moving, looking and picking a target. Each server AI step,
 * method_5958 lowers the punch cooldown, faces the current target, paths toward it while it is out
 * of reach, and swings and deals damage once it is close and the cooldown is spent.
 */
package bond.thematic.mod.entity.living;

import bond.thematic.mod.entity.ThematicEntities;

import net.minecraft.class_1268;
import net.minecraft.class_1309;
import net.minecraft.class_1347;
import net.minecraft.class_1361;
import net.minecraft.class_1371;
import net.minecraft.class_1376;
import net.minecraft.class_1394;
import net.minecraft.class_1399;
import net.minecraft.class_1400;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1937;

/**
 * A furious player look-alike: a monster that goes after the nearest player and anyone who hurts it,
 * punching for 3 damage at most once every 20 ticks when within reach.
 */
public class AngryPlayerEntity extends class_1588 {
    private static final float PUNCH_DAMAGE = 3.0F;
    private static final double REACH = 2.0;
    private int punchCooldown = 0;

    public AngryPlayerEntity(class_1937 world) {
        super(ThematicEntities.ANGRY_PLAYER, world);
    }

    @Override
    protected void method_5959() {
        this.field_6201.method_6277(0, new class_1347(this));
        this.field_6201.method_6277(2, new class_1371(this));
        this.field_6201.method_6277(5, new class_1394(this, 0.8));
        this.field_6201.method_6277(6, new class_1361(this, class_1657.class, 8.0F));
        this.field_6201.method_6277(7, new class_1376(this));
        // In the target selector, priority 1 is tried before the player-hunting goal at priority
        // 2.
        this.field_6185.method_6277(1, new class_1399(this));
        this.field_6185.method_6277(2, new class_1400<>(this, class_1657.class, true));
    }

    @Override
    protected void method_5958() {
        super.method_5958();
        // The cooldown counts down even with no target, so a target that appears after a long gap
        // can be hit on the first tick it is in reach.
        if (punchCooldown > 0)
            punchCooldown--;
        class_1309 target = this.method_5968();
        if (target == null || !target.method_5805())
            return;
        this.method_5951(target, 30.0F, 30.0F);
        if (this.method_5739(target) > REACH) {
            this.method_5942().method_6337(target.method_23317(), target.method_23318(), target.method_23321(), 1.0);
        } else if (punchCooldown == 0) {
            // The cooldown is set before the hit, so a punch at tick t is followed by the next one
            // at t+20 at the earliest: 19, 18, and so on down to 0 on tick t+20.
            punchCooldown = 20;
            this.method_6104(class_1268.field_5808);
            target.method_5643(this.method_48923().method_48812(this), PUNCH_DAMAGE);
        }
    }
}
