/*
 * A tameable mount whose owner is matched by UUID. When the owner interacts, the server seats them
 * on it, and anyone else gets the base interaction. On the server, while a player rides it, each
 * tick turns it to the rider's yaw. When the rider pushes forward, it moves along that yaw at its
 * field_23719 attribute while keeping its vertical velocity.
 */
package bond.thematic.mod.entity.living;

import bond.thematic.mod.entity.ThematicEntities;

import java.util.UUID;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1313;
import net.minecraft.class_1321;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

/**
 * A summoned horse that belongs to the player it was tamed to: only its owner can mount it, and
 * while ridden it turns with its rider and gallops forward at its movement speed as the rider
 * pushes forward.
 */
public class OwnedHorseEntity extends class_1321 {

    public OwnedHorseEntity(class_1937 world) {
        super(ThematicEntities.OWNED_HORSE_ENTITY, world);
    }

    /**
     * The attributes are set to 30 and 0.3375. The second, field_23719, is the value read as
     * gallop speed in the ridden movement.
     */
    public static class_5132.class_5133 createHorseAttributes() {
        return class_1308.method_26828()
                .method_26868(class_5134.field_23716, 30.0)
                .method_26868(class_5134.field_23719, 0.3375);
    }

    public boolean isOwner(class_1657 player) {
        UUID owner = this.method_6139();
        // A horse with no owner UUID has no owner, so this is false for every player.
        return owner != null && owner.equals(player.method_5667());
    }

    @Override
    public class_1269 method_5992(class_1657 player, class_1268 hand) {
        // Non-owners, and any interaction while method_5782 holds, fall through to the base
        // interaction.
        if (!isOwner(player) || this.method_5782())
            return super.method_5992(player, hand);
        // Only the server mounts the player. The client flag passed to method_29236 picks the
        // result for each side.
        if (!this.method_37908().field_9236)
            player.method_5873(this, false);
        return class_1269.method_29236(this.method_37908().field_9236);
    }

    @Override
    public class_1309 method_5642() {
        // Only a player passenger counts as the controller. Any other passenger gives null.
        return this.method_31483() instanceof class_1657 player ? player : null;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // Client-side and rider-less ticks end here, so the steering below runs only on the
        // server.
        if (this.method_37908().field_9236 || !(this.method_5642() instanceof class_1657 rider))
            return;

        this.method_36456(rider.method_36454());
        if (rider.field_6250 > 0) {
            // For example, a speed of 0.3375 gives a horizontal vector of length 0.3375 along the
            // horse's yaw. The y part is taken from the current velocity, so falling is not
            // cancelled.
            class_243 velocity = class_243.method_1030(0, this.method_36454()).method_1021(this.method_26825(class_5134.field_23719));
            this.method_18799(new class_243(velocity.field_1352, this.method_18798().field_1351, velocity.field_1350));
            // The horse is moved by the same vector right away, as well as having it stored as
            // velocity.
            this.method_5784(class_1313.field_6308, velocity);
        }
    }
}
