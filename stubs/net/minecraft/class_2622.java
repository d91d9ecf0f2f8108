// Stand-in for Minecraft's BlockEntityUpdateS2CPacket (class_2622): a block entity's position and data.
package net.minecraft;

public class class_2622 implements class_2596<class_2602> {
    /**
     * Position and NBT are dropped here, while Minecraft's packet carries both.
     */
    private class_2622(class_2338 pos, class_2487 nbt) {
    }

    public static class_2622 method_38585(class_2586 blockEntity) {
        return new class_2622(blockEntity.method_11016(), blockEntity.method_16887());
    }
}
