package bond.thematic.mod.entity;

import bond.thematic.api.registries.entity.ThematicPersistentProjectileEntity;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1665;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_3966;

import org.jetbrains.annotations.Nullable;

/**
 * The hook of a construct fishing rod: cast out, it hooks the first living entity it hits (other
 * than its caster) and reels it in toward the caster at 0.4 blocks per tick, letting go within 2
 * blocks. It is gone once it lets go, when its caster or catch is gone, or 200 ticks after the cast.
 */
public class ConstructFishingBobberEntity extends ThematicPersistentProjectileEntity {
    private static final int LIFETIME = 200;
    private static final double REEL_SPEED = 0.4;

    @Nullable
    private class_1309 hooked;

    public ConstructFishingBobberEntity(class_1937 world) {
        this(ThematicEntities.CONSTRUCT_FISHING_BOBBER_TYPE, world);
    }

    public ConstructFishingBobberEntity(class_1937 world, class_1309 owner) {
        super(ThematicEntities.CONSTRUCT_FISHING_BOBBER_TYPE, owner, world);
        this.field_7572 = class_1665.class_1666.field_7592;
    }

    public ConstructFishingBobberEntity(class_1299<? extends ThematicPersistentProjectileEntity> entityType, class_1937 world) {
        super(entityType, world);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (this.method_37908().field_9236)
            return;

        class_1297 owner = this.method_24921();
        if (owner == null || !owner.method_5805() || this.field_6012 > LIFETIME || (hooked != null && !hooked.method_5805())) {
            this.method_31472();
            return;
        }

        if (hooked != null) {
            if (hooked.method_5739(owner) < 2.0) {
                this.method_31472();
                return;
            }
            class_243 reel = owner.method_19538().method_1020(hooked.method_19538()).method_1029().method_1021(REEL_SPEED);
            hooked.method_18799(reel);
            hooked.field_6037 = true;
            this.method_5814(hooked.method_23317(), hooked.method_23323(0.5), hooked.method_23321());
        }
    }

    @Override
    protected void method_7454(class_3966 entityHitResult) {
        if (hooked == null && entityHitResult.method_17782() instanceof class_1309 target && target != this.method_24921()) {
            hooked = target;
            this.method_5875(true);
            this.method_18799(class_243.field_1353);
        }
    }

    @Override
    protected class_1799 method_7445() {
        return class_1799.field_8037;
    }
}
