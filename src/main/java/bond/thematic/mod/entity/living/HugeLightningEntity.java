package bond.thematic.mod.entity.living;

import bond.thematic.mod.entity.ThematicEntities;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1937;

import org.jetbrains.annotations.Nullable;

/**
 * A huge lightning bolt: it strikes everything within 5 blocks (its 10-block width), stunning and
 * burning it for 5 seconds and dealing 10 damage, sparing its owner and those the owner may not hit.
 */
public class HugeLightningEntity extends LightningStunEntity {
    private static final double STRIKE_RADIUS = 5.0;
    private static final float DAMAGE = 10.0F;

    public HugeLightningEntity(class_1937 world) {
        super(ThematicEntities.HUGE_LIGHTNING, world);
    }

    @Override
    protected void strike(double radius) {
        // The passed radius is ignored, so every strike reaches 5 blocks.
        super.strike(STRIKE_RADIUS);
    }

    @Override
    protected void onStruck(class_1309 target, @Nullable class_1657 owner) {
        // The base stun is applied before burn and damage.
        super.onStruck(target, owner);
        // 100 ticks is 5 seconds of burning.
        target.method_20803(100);
        // With an owner, the damage is credited to that player.
        target.method_5643(owner != null ? this.method_48923().method_48802(owner) : this.method_48923().method_48831(), DAMAGE);
    }
}
