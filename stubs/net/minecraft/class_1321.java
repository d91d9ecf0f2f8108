// Stand-in for Minecraft's TameableEntity (class_1321): a mob that can have an owner.
package net.minecraft;

import java.util.UUID;

public class class_1321 extends class_1314 {
    private UUID ownerUuid;

    protected class_1321(class_1299<? extends class_1321> type, class_1937 world) {
        super(type, world);
    }

    public UUID method_6139() { return ownerUuid; }
    public void method_6174(UUID uuid) { this.ownerUuid = uuid; }

    // Tames it to the player; only the owner's id is kept, as nothing here reads a tamed flag.
    public void method_6170(class_1657 player) {
        method_6174(player.method_5667());
    }
}
