// Stand-in for Minecraft's SmeltingRecipe (class_3861): one ingredient in the furnace gives a result.
package net.minecraft;

public class class_3861 implements class_1860<class_1263> {
    private final class_2960 id;
    private final class_1856 ingredient;
    private final class_1799 result;

    public class_3861(class_2960 id, class_1856 ingredient, class_1799 result) {
        this.id = id;
        this.ingredient = ingredient;
        this.result = result;
    }

    public boolean method_8115(class_1263 inventory, class_1937 world) { return ingredient.method_8093(inventory.method_5438(0)); }

    public class_1799 method_8116(class_1263 inventory, class_5455 registryManager) { return result.method_7972(); }

    public boolean method_8113(int width, int height) { return true; }

    public class_1799 method_8110(class_5455 registryManager) { return result; }

    public class_2960 method_8114() { return id; }

    /** Vanilla recipe data is not read here, so smelting recipes have no serializer. */
    public class_1865<?> method_8119() { return null; }

    public class_3956<?> method_17716() { return class_3956.field_17546; }
}
