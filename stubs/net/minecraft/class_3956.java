// Stand-in for Minecraft's RecipeType (class_3956): a kind of recipe, registered under its id.
package net.minecraft;

public interface class_3956<T extends class_1860<?>> {
    class_3956<class_3861> field_17546 = method_17726("smelting");

    static <T extends class_1860<?>> class_3956<T> method_17726(String id) {
        class_3956<T> type = new class_3956<>() {
            public String toString() { return id; }
        };
        return class_2378.method_10230(class_7923.field_41188, new class_2960(id), type);
    }
}
