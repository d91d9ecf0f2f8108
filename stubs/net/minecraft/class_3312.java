// Stand-in for Minecraft's UserCache (class_3312): known player profiles by UUID.
package net.minecraft;

import com.mojang.authlib.GameProfile;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;

public class class_3312 {
    private final Map<UUID, GameProfile> profiles = new HashMap<>();

    /** Learns a profile, as the server does for each joining player. */
    public void method_14508(GameProfile profile) { profiles.put(profile.getId(), profile); }

    public Optional<GameProfile> method_14512(UUID uuid) { return Optional.ofNullable(profiles.get(uuid)); }
}
