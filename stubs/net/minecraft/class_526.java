// Stand-in for Minecraft's SelectWorldScreen (class_526): the world list; keeps its parent.
package net.minecraft;

public class class_526 extends class_437 {
    private final class_437 parent;

    public class_526(class_437 parent) {
        super(class_2561.method_43471("selectWorld.title"));
        this.parent = parent;
    }

    @Override
    public void method_25419() {
        field_22787.method_1507(parent);
    }
}
