// Stand-in for Minecraft's ChestBlock (class_2281): a chest whose block entity type is given lazily.
package net.minecraft;

import java.util.function.Supplier;

public class class_2281 extends class_2237 {
    protected final Supplier<? extends class_2591<? extends class_2586>> field_31057;

    public class_2281(class_4970.class_2251 settings, Supplier<? extends class_2591<? extends class_2586>> blockEntityTypeSupplier) {
        super(settings);
        this.field_31057 = blockEntityTypeSupplier;
    }

    public class_2586 method_10123(class_2338 pos, class_2680 state) { return field_31057.get().method_11032(pos, state); }

    public class_2464 method_9604(class_2680 state) { return class_2464.field_11456; }
}
