// Stand-in for Minecraft's ServerLoginNetworkHandler (class_3248): handles a connection while logging in, and holds the profile of who logs in (read through the mod's accessor).
package net.minecraft;

import bond.thematic.api.mixin.core.ServerLoginNetworkHandlerAccessor;
import com.mojang.authlib.GameProfile;

public class class_3248 implements ServerLoginNetworkHandlerAccessor {
    private final GameProfile profile;

    public class_3248(GameProfile profile) {
        this.profile = profile;
    }

    @Override
    public GameProfile thematic$getProfile() {
        return profile;
    }
}
