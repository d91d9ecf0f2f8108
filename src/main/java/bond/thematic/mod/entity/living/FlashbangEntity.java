/*
 * A thrown grenade whose explosion is replaced: when the parent's fuse calls explode, it gives
 * blindness and the mod's flashed effect to nearby living entities on the server, then removes
 * itself.
 */
package bond.thematic.mod.entity.living;

import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.registries.entity.AbstractExplodeThrowableEntity;
import bond.thematic.mod.entity.ThematicEntities;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;

/**
 * A stun grenade: after a 40-tick fuse it flashes, blinding and dazzling every living entity within
 * 8 blocks that its thrower may hit for 100 ticks. It does no damage and breaks nothing.
 */
public class FlashbangEntity extends AbstractExplodeThrowableEntity {
    private static final double FLASH_RADIUS = 8.0;
    private static final int FLASH_TICKS = 100;

    public FlashbangEntity(class_1937 world) {
        this(world, null);
    }

    public FlashbangEntity(class_1937 world, class_1309 owner) {
        super(ThematicEntities.FLASHBANG_ENTITY, world, owner);
        this.explodeTime = 40;
    }

    @Override
    protected void explode(class_1937 world, class_2338 pos) {
        if (!world.field_9236) {
            class_1309 owner = this.method_24921() instanceof class_1309 living ? living : null;
            // The box reaches 8 blocks from the block position on every axis, and the
            // squared-distance filter trims it to a sphere. An entity 6 blocks out on two axes (72
            // > 64) is skipped.
            class_238 box = new class_238(pos).method_1014(FLASH_RADIUS);
            for (class_1309 target : world.method_8390(class_1309.class, box, e -> e.method_5805() && e.method_5858(this) <= FLASH_RADIUS * FLASH_RADIUS)) {
                // With no living owner, every entity in range is flashed; otherwise the owner and
                // anyone its canHit check rejects are skipped.
                if (owner != null && (target == owner || !target.thematic$canHit(owner)))
                    continue;
                target.method_6092(new class_1293(class_1294.field_5919, FLASH_TICKS, 0));
                target.method_6092(new class_1293(ThematicStatusEffects.FLASHED, FLASH_TICKS, 0));
            }
        }
        // This runs on client and server alike, so the grenade vanishes on both.
        this.method_31472();
    }
}
