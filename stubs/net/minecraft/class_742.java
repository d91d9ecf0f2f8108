// Stand-in for Minecraft's AbstractClientPlayerEntity (class_742): a player as the client sees it.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public abstract class class_742 extends class_1657 {
    public final class_638 field_17892;

    public class_742(class_638 world, GameProfile profile) {
        super(world, class_2338.field_10980, 0.0f, profile);
        this.field_17892 = world;
    }
}
