// Stand-in for Minecraft's EnderDragonPart (class_1508): one hit box of a multi-part mob, pointing at its owner.
package net.minecraft;

public class class_1508 extends class_1297 {
    public final class_1308 field_7007;

    public class_1508(class_1308 owner) {
        super(owner.method_5864(), owner.method_37908());
        this.field_7007 = owner;
    }

    @Override
    protected void method_5693() { }

    @Override
    protected void method_5749(class_2487 nbt) { }

    @Override
    protected void method_5652(class_2487 nbt) { }
}
