package bond.thematic.mod.entity.living;

import bond.thematic.api.registries.entity.ThematicPersistentProjectileEntity;
import bond.thematic.api.registries.item.ItemRegistry;
import bond.thematic.mod.entity.ThematicEntities;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_3856;

/**
 * A ring of cards whirling around its owner: it circles 2.5 blocks out, a quarter turn every 5 ticks,
 * and every 10 ticks cuts each living entity it touches (other than the owner) for its damage. It is
 * gone after 100 ticks or when the owner is gone.
 */
public class CardVortexEntity extends ThematicPersistentProjectileEntity implements class_3856 {
    private static final double ORBIT_RADIUS = 2.5;
    private static final double DEGREES_PER_TICK = 18.0;
    private static final int LIFETIME = 100;

    public CardVortexEntity(class_1937 world) {
        super(ThematicEntities.TRIPLE_CARD_ENTITY, world);
    }

    public CardVortexEntity(class_1937 world, class_1309 owner, float damage) {
        super(ThematicEntities.TRIPLE_CARD_ENTITY, world);
        this.method_7432(owner);
        this.method_7438(damage);
    }

    @Override
    public void method_5773() {
        this.method_5670();
        class_1297 owner = this.method_24921();
        if (this.method_37908().field_9236)
            return;
        if (owner == null || !owner.method_5805() || this.field_6012 > LIFETIME) {
            this.method_31472();
            return;
        }

        double angle = Math.toRadians(this.field_6012 * DEGREES_PER_TICK);
        this.method_5814(owner.method_23317() + Math.cos(angle) * ORBIT_RADIUS, owner.method_23318() + 1.0, owner.method_23321() + Math.sin(angle) * ORBIT_RADIUS);

        if (this.field_6012 % 10 == 0 && owner instanceof class_1309 livingOwner) {
            for (class_1309 target : this.method_37908().method_8390(class_1309.class, this.method_5829(), e -> e != owner && e.method_5805())) {
                if (target.thematic$canHit(livingOwner))
                    target.method_5643(this.method_48923().method_48811(this, owner), (float) this.method_7448());
            }
        }
    }

    @Override
    public class_1799 method_7495() {
        class_1792 kineticCardItem = ItemRegistry.getWeapon(new class_2960("thematic", "kinetic_card"));
        return kineticCardItem != null ? new class_1799(kineticCardItem) : class_1799.field_8037;
    }

    @Override
    protected class_1799 method_7445() {
        return class_1799.field_8037;
    }
}
