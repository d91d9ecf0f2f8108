/*
 * A web line projectile that mirrors its owner's entity ID and an attached entity's ID into synced
 * tracked data, using 0 to mean none. Each tick it moves itself to 60% of the attached entity's
 * height. The server discards the line when its owner is null, or when the followed entity is gone
 * or dead. Because method_7432 also updates the synced owner ID, getOwnerEntity can resolve the
 * owner on either side.
 */
package bond.thematic.mod.entity;

import bond.thematic.api.registries.entity.ThematicPersistentProjectileEntity;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;

import org.jetbrains.annotations.Nullable;

public class WebLineEntity extends ThematicPersistentProjectileEntity {

    // Entity ID of the owner, synced to clients
    private static final class_2940<Integer> OWNER_ID =
            class_2945.method_12791(WebLineEntity.class, class_2943.field_13327);

    // The entity the web is attached to
    private static final class_2940<Integer> FOLLOW_ID =
            class_2945.method_12791(WebLineEntity.class, class_2943.field_13327);

    public WebLineEntity(class_1937 world, class_1657 owner) {
        this(ThematicEntities.WEB_LINE_ENTITY, world);
        this.method_7432(owner);
    }

    public WebLineEntity(class_1299<WebLineEntity> webLineEntityEntityType, class_1937 world) {
        super(webLineEntityEntityType, world);
    }

    @Override
    protected void method_5693() {
        super.method_5693();
        this.field_6011.method_12784(OWNER_ID, 0);
        this.field_6011.method_12784(FOLLOW_ID, 0);
    }

    @Override
    public void method_7432(@Nullable class_1297 entity) {
        super.method_7432(entity);
        // Every owner assignment, including the one made by the player constructor, refreshes the
        // synced ID, and a null owner stores 0.
        this.field_6011.method_12778(OWNER_ID, entity == null ? 0 : entity.method_5628());
    }

    @Nullable
    public class_1297 getOwnerEntity() {
        int id = this.field_6011.method_12789(OWNER_ID);
        // The owner is resolved from tracked data, not from the owner reference, and the method
        // returns null when unset or when the ID matches no entity in this world.
        return id == 0 ? null : this.method_37908().method_8469(id);
    }

    public void setFollowEntity(@Nullable class_1297 entity) {
        // Passing null stores 0, which turns off the follow logic in the tick.
        this.field_6011.method_12778(FOLLOW_ID, entity == null ? 0 : entity.method_5628());
    }

    protected class_1799 method_7445() {
        return class_1799.field_8037;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // Unlike the follow check below, the owner check runs only on the server.
        if (!this.method_37908().field_9236 && this.method_24921() == null) {
            this.method_31472();
        }

        int followId = this.field_6011.method_12789(FOLLOW_ID);
        if (followId != 0) {
            class_1297 follow = this.method_37908().method_8469(followId);
            // For a 1.8-block-tall entity standing at y=64, the line sits at y=65.08. On the
            // server a dead or missing followed entity discards the line, while clients keep its
            // last position.
            if (follow != null && follow.method_5805()) {
                // Stay attached to the followed entity at 60% of its height
                this.method_5814(follow.method_23317(), follow.method_23323(0.6), follow.method_23321());
            } else if (!this.method_37908().field_9236) {
                this.method_31472();
            }
        }
    }

    public boolean method_5640(double distance) {
        return true;
    }

    @Override
    public boolean method_5727(double cameraX, double cameraY, double cameraZ) {
        return true;
    }
}
