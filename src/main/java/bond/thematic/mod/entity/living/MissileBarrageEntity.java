package bond.thematic.mod.entity.living;

import bond.thematic.mod.entity.ThematicEntities;

import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_243;

import java.util.Comparator;

/**
 * A missile of a barrage: after 10 ticks it homes on the nearest living entity within 24 blocks that
 * its shooter may hit, turning toward it every tick at its own speed (at least 1 block per tick).
 */
public class MissileBarrageEntity extends MissileEntity {
    private static final double SEEK_RANGE = 24.0;
    private static final int SEEK_DELAY = 10;

    public MissileBarrageEntity(class_1937 world) {
        super(ThematicEntities.MISSILE_BARRAGE, world);
    }

    public MissileBarrageEntity(class_1937 world, class_1309 shooter, float damage) {
        super(ThematicEntities.MISSILE_BARRAGE, world, shooter, damage);
    }

    @Override
    public void method_5773() {
        if (!this.method_37908().field_9236 && this.field_6012 > SEEK_DELAY && this.method_24921() instanceof class_1309 shooter) {
            class_238 box = this.method_5829().method_1014(SEEK_RANGE);
            this.method_37908().method_8390(class_1309.class, box, e -> e != shooter && e.method_5805() && e.thematic$canHit(shooter))
                    .stream().min(Comparator.comparingDouble(this::method_5858))
                    .ifPresent(target -> {
                        double speed = Math.max(1.0, this.method_18798().method_1033());
                        class_243 toward = target.method_33571().method_1020(this.method_19538()).method_1029();
                        this.method_18799(toward.method_1021(speed));
                    });
        }
        super.method_5773();
    }
}
