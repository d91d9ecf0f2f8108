// Stand-in for Minecraft's InventoryScreen (class_490): the player's inventory screen with its recipe book; draws nothing.
package net.minecraft;

import org.joml.Quaternionf;

public class class_490 extends class_465<class_1703> {
    private final class_507 recipeBook = new class_507();

    public class_490(class_1657 player) {
        super(player.field_7498, player.method_31548(), class_2561.method_43471("container.crafting"));
    }

    public class_507 method_2659() {
        return recipeBook;
    }

    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
    }

    // drawEntity forms: draw an entity into a GUI at the given place and size (nothing is drawn here).
    public static void method_2486(class_332 context, int x, int y, int size, float mouseX, float mouseY, class_1309 entity) {
    }

    public static void method_48472(class_332 context, int x, int y, int size, Quaternionf rotation, Quaternionf cameraRotation, class_1309 entity) {
    }
}
