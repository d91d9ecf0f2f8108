package bond.thematic.api.network.packet;

import net.minecraft.class_1268;

/**
 * Tells the server which hand the client player swung.
 */
public record C2SSwingPacket(class_1268 hand) {
    /**
     * Returns the same value as the record's hand() accessor.
     */
    public class_1268 getHand() {
        return hand;
    }
}
