// Stand-in for Minecraft's SignItem (class_1822): places a standing or a wall sign.
package net.minecraft;

public class class_1822 extends class_1747 {
    public class_1822(class_1792.class_1793 settings, class_2248 standingBlock, class_2248 wallBlock) {
        super(standingBlock, settings);
        class_2248.BLOCK_ITEMS.put(wallBlock, this);
    }
}
