package bond.thematic.api.registries.entity;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1665;
import net.minecraft.class_1937;
import net.minecraft.class_3966;

/**
 * Base class for custom thematic projectiles. See the children of this class for specifics <br>
 * Overrides {@link ThematicPersistentProjectileEntity#method_7454(class_3966)} once, so that a hit living entity
 * does not keep an extra stuck arrow, instead of each projectile class doing it itself.
 */
public abstract class ThematicPersistentProjectileEntity extends class_1665 {

    /**
     * Projectile spawned from an entity type and world alone, with no position or owner passed in.
     */
    protected ThematicPersistentProjectileEntity(class_1299<? extends class_1665> entityType, class_1937 world) {
        super(entityType, world);
    }

    protected ThematicPersistentProjectileEntity(class_1299<? extends class_1665> type, double x, double y, double z, class_1937 world) {
        super(type, x, y, z, world);
    }

    protected ThematicPersistentProjectileEntity(class_1299<? extends class_1665> type, class_1309 owner, class_1937 world) {
        super(type, owner, world);
    }

    @Override
    public byte method_7447() {
        return 0;
    }

    @Override
    protected void method_7454(class_3966 entityHitResult) {
        // The count is read after the super call so it includes any arrow that call added. The
        // guard keeps a count of zero from going negative.
        super.method_7454(entityHitResult);
        class_1297 hitEntity = entityHitResult.method_17782();
        if (hitEntity instanceof class_1309 livingEntity) {
            int stuckArrows = livingEntity.method_6022();
            if (stuckArrows > 0) {
                livingEntity.method_6097(stuckArrows - 1);
            }
        }
    }
}
