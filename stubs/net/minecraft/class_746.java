// Stand-in for Minecraft's ClientPlayerEntity (class_746): the local player.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_746 extends class_742 {
    public class_744 field_3913 = new class_744();

    public class_746(class_638 world, GameProfile profile) {
        super(world, profile);
    }

    /** No fluids are simulated, so the player is never submerged. */
    public boolean method_3144() { return false; }
}
