/*
 * A projectile line with no item form that discards itself on any tick where it has no owner. Both
 * render checks always return true, so the line is drawn at every distance and camera position.
 */
package bond.thematic.mod.entity;

import bond.thematic.api.registries.entity.ThematicPersistentProjectileEntity;

import net.minecraft.class_1299;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;

public class BillyClubLineEntity extends ThematicPersistentProjectileEntity {

    public BillyClubLineEntity(class_1937 world, class_1657 owner) {
        this(ThematicEntities.BILLY_CLUB_LINE_ENTITY, world);
        this.method_7432(owner);
    }

    public BillyClubLineEntity(class_1299<BillyClubLineEntity> webLineEntityEntityType, class_1937 world) {
        super(webLineEntityEntityType, world);
    }

    protected class_1799 method_7445() {
        return class_1799.field_8037;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // This owner check has no client or server guard, so the line removes itself on whichever
        // side finds no owner.
        if (this.method_24921() == null) {
            this.method_31472();
        }
    }

    public boolean method_5640(double distance) {
        return true;
    }

    @Override
    public boolean method_5727(double cameraX, double cameraY, double cameraZ) {
        return true;
    }
}
