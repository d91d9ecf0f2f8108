// Stand-in for Minecraft's KeybindsScreen (class_6599): the key binding options; keeps its parent.
package net.minecraft;

public class class_6599 extends class_437 {
    protected final class_437 parent;

    public class_6599(class_437 parent, class_315 gameOptions) {
        super(class_2561.method_43471("controls.keybinds.title"));
        this.parent = parent;
    }

    @Override
    public void method_25419() {
        field_22787.method_1507(parent);
    }
}
