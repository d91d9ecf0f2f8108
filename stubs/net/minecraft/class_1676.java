// Stand-in for Minecraft's ProjectileEntity (class_1676): an entity with an owner that dispatches its hits to onEntityHit/onBlockHit.
package net.minecraft;

import java.util.UUID;

/**
 * Keeps the owner as a UUID plus a lazily looked-up entity and sends each hit to the entity or
 * block handler by result type. Unlike Minecraft, a block hit here neither tells the hit block
 * about the projectile nor emits a landing game event, and the first tick sends no shoot event.
 */
public abstract class class_1676 extends class_1297 {
    private UUID ownerUuid;
    private class_1297 owner;
    private boolean leftOwner;

    protected class_1676(class_1299<? extends class_1676> type, class_1937 world) {
        super(type, world);
    }

    public void method_7432(class_1297 entity) {
        this.owner = entity;
        this.ownerUuid = entity == null ? null : entity.method_5667();
    }

    public class_1297 method_24921() {
        if (owner == null && ownerUuid != null && method_37908() != null) owner = method_37908().method_14190(ownerUuid);
        return owner;
    }

    protected boolean method_34714(class_1297 entity) { return ownerUuid != null && ownerUuid.equals(entity.method_5667()); }

    /** Aims along (x, y, z) at the given speed, spread by the divergence. */
    public void method_7485(double x, double y, double z, float speed, float divergence) {
        class_243 v = new class_243(x, y, z).method_1029().method_1031(
                field_5974.method_43058() * 0.0075 * divergence - 0.00375 * divergence,
                field_5974.method_43058() * 0.0075 * divergence - 0.00375 * divergence,
                field_5974.method_43058() * 0.0075 * divergence - 0.00375 * divergence).method_1021(speed);
        method_18799(v);
        method_36456((float) Math.toDegrees(Math.atan2(v.field_1352, v.field_1350)));
        method_36457((float) Math.toDegrees(Math.atan2(v.field_1351, v.method_37267())));
        field_5982 = method_36454();
        field_6004 = method_36455();
    }

    /** Aims where the shooter looks (pitch, yaw in degrees) and adds the shooter's own motion. */
    public void method_24919(class_1297 shooter, float pitch, float yaw, float roll, float speed, float divergence) {
        class_243 dir = class_243.method_1030(pitch + roll, yaw);
        method_7485(dir.field_1352, dir.field_1351, dir.field_1350, speed, divergence);
        class_243 sv = shooter.method_18798();
        method_18799(method_18798().method_1031(sv.field_1352, shooter.method_24828() ? 0.0 : sv.field_1351, sv.field_1350));
    }

    /** Nothing to check before moving. */
    protected void method_26962() { }

    protected void method_7488(class_239 hitResult) {
        if (hitResult instanceof class_3966 entityHit) method_7454(entityHit);
        else if (hitResult instanceof class_3965 blockHit && hitResult.method_17783() == class_239.class_240.field_1332) method_24920(blockHit);
    }

    protected void method_7454(class_3966 entityHitResult) { }

    protected void method_24920(class_3965 blockHitResult) { }

    /** The owner (and what it rides) can be hit only once the projectile has left the owner's box. */
    protected boolean method_26958(class_1297 entity) {
        if (!entity.method_5863() || entity.method_7325() || !entity.method_5805()) return false;
        class_1297 o = method_24921();
        // Only the owner itself and the entity it directly rides are excluded here, while
        // Minecraft excludes anything joined to the owner through vehicles.
        return o == null || leftOwner || (entity != o && entity != o.method_5854());
    }

    @Override
    public void method_5773() {
        class_1297 o = method_24921();
        if (!leftOwner) leftOwner = o == null || !o.method_5829().method_994(method_5829().method_18804(method_18798()).method_1014(1.0));
        super.method_5773();
    }

    @Override
    protected void method_5693() { }

    @Override
    protected void method_5749(class_2487 nbt) {
        if (nbt.method_25928("Owner")) ownerUuid = nbt.method_25926("Owner");
    }

    @Override
    protected void method_5652(class_2487 nbt) {
        // Minecraft also saves whether the projectile has left its owner, which is lost here on
        // reload.
        if (ownerUuid != null) nbt.method_25927("Owner", ownerUuid);
    }
}
