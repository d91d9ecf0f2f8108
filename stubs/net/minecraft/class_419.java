// Stand-in for Minecraft's DisconnectedScreen (class_419): shows why the connection ended; draws nothing.
package net.minecraft;

public class class_419 extends class_437 {
    public class_419(class_437 parent, class_2561 title, class_2561 reason, class_2561 buttonLabel) {
        // Parent, reason and button label are dropped here, unlike Minecraft.
        super(title);
    }
}
