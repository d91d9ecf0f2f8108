// Stand-in for Minecraft's ClientWorld (class_638): the world as the client sees it, reached through its network handler.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_638 extends class_1937 {
    private final class_634 networkHandler;

    public class_638(class_634 networkHandler, class_5321<class_1937> registryKey) {
        super(registryKey, true);
        this.networkHandler = networkHandler;
    }

    public Iterable<class_1297> method_18112() {
        return entities;
    }

    // getPlayers: the client-side players among the world's entities.
    @Override
    public List<class_742> method_18456() {
        List<class_742> players = new ArrayList<>();
        for (class_1297 entity : entities) {
            if (entity instanceof class_742 player) players.add(player);
        }
        return players;
    }

    public class_1863 method_8433() {
        return networkHandler.method_2877();
    }
}
