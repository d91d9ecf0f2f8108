// Stand-in for Fabric API's FabricBlockSettings: block settings whose setters return the Fabric type
// (FabricBlockSettings.method_9630 is the inherited static copy of a block's settings).
package net.fabricmc.fabric.api.object.builder.v1.block;

import net.minecraft.class_4970;

public class FabricBlockSettings extends class_4970.class_2251 {
    public static FabricBlockSettings copyOf(class_4970 block) {
        FabricBlockSettings settings = new FabricBlockSettings();
        settings.copy(class_4970.class_2251.method_9630(block));
        return settings;
    }

    public FabricBlockSettings nonOpaque() {
        super.method_22488();
        return this;
    }
}
