// Stand-in for Minecraft's PersistentProjectileEntity (class_1665): an arrow-like projectile that flies, hits, sticks in blocks and can be picked up.
package net.minecraft;

public abstract class class_1665 extends class_1676 {
    public class_1666 field_7572 = class_1666.field_7592;
    public int field_7574;
    protected boolean field_7588;
    protected int field_7576;
    private double damage = 2.0;
    private boolean critical;
    private byte pierceLevel;

    protected class_1665(class_1299<? extends class_1665> type, class_1937 world) {
        super(type, world);
    }

    protected class_1665(class_1299<? extends class_1665> type, double x, double y, double z, class_1937 world) {
        this(type, world);
        method_5814(x, y, z);
    }

    protected class_1665(class_1299<? extends class_1665> type, class_1309 owner, class_1937 world) {
        this(type, owner.method_23317(), owner.method_23320() - 0.1, owner.method_23321(), world);
        method_7432(owner);
        if (owner instanceof class_1657) field_7572 = class_1666.field_7593;
    }

    protected abstract class_1799 method_7445();

    public void method_7438(double damage) { this.damage = damage; }
    public double method_7448() { return damage; }
    public void method_7439(boolean critical) { this.critical = critical; }
    /** A no-clip projectile flies through blocks and entities. */
    public void method_7433(boolean noClip) { this.field_5960 = noClip; }
    public boolean method_7441() { return field_5960; }
    public void method_7451(byte level) { this.pierceLevel = level; }
    public byte method_7447() { return pierceLevel; }
    protected class_3414 method_7440() { return null; }
    protected float method_7436() { return 0.6f; }

    /** Flies one step: hits what is in the way, then moves with drag and gravity; stuck arrows only count time. */
    @Override
    public void method_5773() {
        super.method_5773();
        if (field_7574 > 0) field_7574--;
        // A projectile whose position lies inside a block is stuck there, whatever its hit handling did.
        if (!field_5960 && !method_37908().method_8320(method_24515()).method_26215()) field_7588 = true;
        // Stuck time only grows here; Minecraft removes an arrow after 1200 ticks stuck in a
        // block.
        if (field_7588 && !field_5960) {
            field_7576++;
            return;
        }
        field_7588 = false;
        if (!method_37908().field_9236 && !field_5960) {
            class_239 hit = class_1675.method_49997(this, this::method_26958);
            if (hit.method_17783() != class_239.class_240.field_1333) method_7488(hit);
        }
        if (field_7588 || method_31481()) return;
        class_243 v = method_18798();
        method_5814(method_23317() + v.field_1352, method_23318() + v.field_1351, method_23321() + v.field_1350);
        // Drag stays 0.99 in water too; Minecraft uses method_7436 there.
        v = v.method_1021(0.99);
        if (!method_5740()) v = v.method_1031(0, -0.05, 0);
        method_18799(v);
        class_1675.method_7484(this, 0.2f);
        method_5852();
    }

    /** Damages the entity by speed times damage, then the arrow is gone. */
    @Override
    protected void method_7454(class_3966 hit) {
        class_1297 target = hit.method_17782();
        int amount = (int) Math.ceil(Math.max(method_18798().method_1033() * damage, 0.0));
        if (critical) amount += field_5974.method_43048(amount / 2 + 2);
        if (target.method_5643(method_48923().method_48811(this, method_24921()), amount)) {
            if (target instanceof class_1309 living) method_7450(living);
            // Pierce level is ignored here: the first entity hit always removes the projectile,
            // while Minecraft lets it pass through that many entities.
            method_31472();
        } else {
            method_18799(method_18798().method_1021(-0.1));
        }
    }

    /** Sticks in the block where it hit. */
    @Override
    protected void method_24920(class_3965 hit) {
        class_243 p = hit.method_17784();
        method_5814(p.field_1352, p.field_1351, p.field_1350);
        method_18799(class_243.field_1353);
        field_7588 = true;
        field_7574 = 7;
        critical = false;
    }

    protected void method_7450(class_1309 target) { }

    protected boolean method_34713(class_1657 player) {
        return switch (field_7572) {
            case field_7593 -> player.method_31548().method_7394(method_7445());
            case field_7594 -> player.method_31549().field_7477;
            default -> false;
        };
    }

    public void method_5694(class_1657 player) {
        if (!method_37908().field_9236 && (field_7588 || field_5960) && field_7574 <= 0 && method_34713(player)) {
            player.method_6103(this, 1);
            method_31472();
        }
    }

    @Override
    protected void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        damage = nbt.method_10574("damage");
        field_7588 = nbt.method_10577("inGround");
        field_7572 = class_1666.values()[nbt.method_10550("pickup")];
    }

    @Override
    protected void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        // Unlike Minecraft, the critical flag and pierce level are neither written nor read.
        nbt.method_10549("damage", damage);
        nbt.method_10556("inGround", field_7588);
        nbt.method_10569("pickup", field_7572.ordinal());
    }

    public enum class_1666 {
        field_7592, field_7593, field_7594
    }
}
