package bond.thematic.mod.entity.living;

import bond.thematic.mod.entity.ThematicEntities;

import java.util.UUID;

import net.minecraft.class_1297;
import net.minecraft.class_1676;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2487;

import org.jetbrains.annotations.Nullable;

/**
 * A shield of water around its owner: it stays on the owner and swallows every projectile within 2
 * blocks that the owner did not fire. It drains away after 100 ticks or when the owner is gone.
 */
public class WaterShieldEntity extends class_1297 {
    private static final double RADIUS = 2.0;
    private static final int LIFETIME = 100;

    @Nullable
    private UUID ownerUuid;

    public WaterShieldEntity(class_1937 world) {
        super(ThematicEntities.WATER_SHIELD, world);
        this.method_5875(true);
    }

    public WaterShieldEntity(class_1937 world, class_1297 owner) {
        this(world);
        this.ownerUuid = owner.method_5667();
    }

    @Nullable
    public class_1297 getOwner() {
        return ownerUuid != null ? this.method_37908().method_14190(ownerUuid) : null;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (this.method_37908().field_9236)
            return;

        class_1297 owner = getOwner();
        if (owner == null || !owner.method_5805() || this.field_6012 > LIFETIME) {
            this.method_31472();
            return;
        }
        this.method_5814(owner.method_23317(), owner.method_23318(), owner.method_23321());

        class_238 box = owner.method_5829().method_1014(RADIUS);
        for (class_1676 projectile : this.method_37908().method_8390(class_1676.class, box, p -> p.method_24921() != owner)) {
            projectile.method_31472();
        }
    }

    @Override
    protected void method_5693() {
    }

    @Override
    protected void method_5749(class_2487 nbt) {
        if (nbt.method_25928("Owner"))
            ownerUuid = nbt.method_25926("Owner");
    }

    @Override
    protected void method_5652(class_2487 nbt) {
        if (ownerUuid != null)
            nbt.method_25927("Owner", ownerUuid);
    }
}
