// Stand-in for Minecraft's PlayerManager (class_3324): the server's online players and its operators.
package net.minecraft;

import com.mojang.authlib.GameProfile;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import net.minecraft.server.MinecraftServer;

public class class_3324 {
    private final List<class_3222> players = new ArrayList<>();
    private final Set<UUID> operators = new HashSet<>();

    public class_3324(MinecraftServer server) {
    }

    /** The live list: a player joins by being added to it. */
    public List<class_3222> method_14571() { return players; }

    public class_3222 method_14602(UUID uuid) {
        for (class_3222 p : players) if (p.method_5667().equals(uuid)) return p;
        return null;
    }

    public class_3222 method_14566(String name) {
        for (class_3222 p : players) if (p.method_7334().getName().equalsIgnoreCase(name)) return p;
        return null;
    }

    /** Operators have the server's operator permission level (4); everyone else 0. */
    public void method_14582(GameProfile profile) { operators.add(profile.getId()); }
    public void method_14593(GameProfile profile) { operators.remove(profile.getId()); }
    public boolean method_14569(GameProfile profile) { return operators.contains(profile.getId()); }
}
