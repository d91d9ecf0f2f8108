// Stand-in for Fabric API's ScreenHandlerRegistry: makes a screen handler type and registers it under its id.
package net.fabricmc.fabric.api.screenhandler.v1;

import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3917;
import net.minecraft.class_7923;

public final class ScreenHandlerRegistry {
    private ScreenHandlerRegistry() {
    }

    public static <T extends class_1703> class_3917<T> registerSimple(class_2960 id, SimpleClientHandlerFactory<T> factory) {
        return class_2378.method_10230(class_7923.field_41187, id, new class_3917<T>(factory::create));
    }

    @FunctionalInterface
    public interface SimpleClientHandlerFactory<T extends class_1703> {
        T create(int syncId, class_1661 inventory);
    }
}
