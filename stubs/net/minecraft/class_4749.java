// Stand-in for Minecraft's MultiplayerWarningScreen (class_4749): keeps its parent.
package net.minecraft;

public class class_4749 extends class_437 {
    private final class_437 parent;

    public class_4749(class_437 parent) {
        super(class_2561.method_43471("multiplayerWarning.header"));
        this.parent = parent;
    }

    @Override
    public void method_25419() {
        field_22787.method_1507(parent);
    }
}
