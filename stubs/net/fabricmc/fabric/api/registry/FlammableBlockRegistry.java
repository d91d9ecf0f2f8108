// Stand-in for Fabric API's FlammableBlockRegistry: hands the burn and spread chances on to the fire block.
package net.fabricmc.fabric.api.registry;

import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2358;

public final class FlammableBlockRegistry {
    private static final FlammableBlockRegistry DEFAULT = new FlammableBlockRegistry();

    private FlammableBlockRegistry() {
    }

    public static FlammableBlockRegistry getDefaultInstance() { return DEFAULT; }

    public void add(class_2248 block, int burn, int spread) {
        ((class_2358) class_2246.field_10036).method_10189(block, burn, spread);
    }
}
