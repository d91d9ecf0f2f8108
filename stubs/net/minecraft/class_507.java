// Stand-in for Minecraft's RecipeBookWidget (class_507): whether the recipe book panel is open.
package net.minecraft;

public class class_507 {
    private boolean open;

    /**
     * Never set, so always false; Minecraft reports whether the player's recipe book is open.
     */
    public boolean method_2605() {
        return open;
    }
}
