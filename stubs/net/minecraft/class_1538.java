// Stand-in for Minecraft's LightningEntity (class_1538): a bolt that lives a few ticks; it sets nothing alight.
package net.minecraft;

public class class_1538 extends class_1297 {
    private int ambientTick = 2;

    public class_1538(class_1299<? extends class_1538> type, class_1937 world) {
        super(type, world);
    }

    /**
     * Both ignore their argument here, unlike vanilla, which stores it.
     */
    public void method_29498(boolean cosmetic) { }
    public void method_6961(class_3222 channeler) { }

    @Override
    public void method_5773() {
        super.method_5773();
        if (--ambientTick < 0) method_31472();
    }

    @Override
    protected void method_5693() { }

    @Override
    protected void method_5749(class_2487 nbt) { }

    @Override
    protected void method_5652(class_2487 nbt) { }
}
