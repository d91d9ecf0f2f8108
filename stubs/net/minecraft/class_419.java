// Stand-in for Minecraft's DisconnectedScreen (class_419): shows why the connection ended; keeps parent, reason and button label.
package net.minecraft;

public class class_419 extends class_437 {
    private final class_437 parent;
    private final class_2561 reason;
    private final class_2561 buttonLabel;

    public class_419(class_437 parent, class_2561 title, class_2561 reason, class_2561 buttonLabel) {
        super(title);
        this.parent = parent;
        this.reason = reason;
        this.buttonLabel = buttonLabel;
    }
}
