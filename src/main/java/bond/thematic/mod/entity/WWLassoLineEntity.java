/*
 * A line projectile that, once bound, moves itself onto a target entity every tick. The server
 * removes it as soon as its owner is missing or dead, or when a player owner's stored "lasso_line"
 * entity is some other entity. The target and ability IDs live in tracked data, which is synced,
 * so clients resolve and follow the target too; both IDs are also written to and read from NBT.
 * Callers create the line with its owner, then call setTarget and setAbilityId, and getTarget
 * resolves the stored ID against the current world.
 */
package bond.thematic.mod.entity;

import bond.thematic.api.registries.entity.ThematicPersistentProjectileEntity;
import bond.thematic.api.util.AbilityUtils;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3965;

/**
 * Line entity for the lasso ability.
 * It follows its bound target and is discarded once its owner is gone
 * or the owner's current lasso line is a different entity.
 */
public class WWLassoLineEntity extends ThematicPersistentProjectileEntity {

    /**
     * Runtime entity ID of the bound target, where -1 means unbound.
     */
    private static final class_2940<Integer> TARGET_ID =
            class_2945.method_12791(WWLassoLineEntity.class, class_2943.field_13327);

    // The ability ID this line belongs to
    private static final class_2940<String> ABILITY_ID =
            class_2945.method_12791(WWLassoLineEntity.class, class_2943.field_13326);

    public WWLassoLineEntity(class_1937 world, class_1657 owner) {
        this(ThematicEntities.WW_LASSO_LINE_ENTITY, world);
        this.method_7432(owner);
    }

    public WWLassoLineEntity(class_1299<WWLassoLineEntity> entityType, class_1937 world) {
        super(entityType, world);
    }

    @Override
    protected void method_5693() {
        super.method_5693();
        // These values apply until a setter changes them: -1 marks the line as unbound and
        // "lasso_grab" is the default ability ID.
        this.field_6011.method_12784(TARGET_ID, -1);
        this.field_6011.method_12784(ABILITY_ID, "lasso_grab");
    }

    public void setTarget(class_1297 target) {
        // This stores the target's runtime entity ID, so target must be non-null, and the binding
        // holds only while that ID resolves in this world.
        this.field_6011.method_12778(TARGET_ID, target.method_5628());
    }

    public void setAbilityId(String abilityId) {
        this.field_6011.method_12778(ABILITY_ID, abilityId);
    }

    public String getAbilityId() {
        return this.field_6011.method_12789(ABILITY_ID);
    }

    protected class_1799 method_7445() {
        return class_1799.field_8037;
    }

    @Override
    public void method_5773() {
        super.method_5773();

        // Ownership is only checked on the server
        if (!this.method_37908().field_9236) {
            class_1297 owner = this.method_24921();

            // Owner missing or dead — always discard
            if (owner == null || !owner.method_5805()) {
                this.method_31472();
                return;
            }

            // Discard if the player's current lasso line is another entity
            if (owner instanceof class_1657 player) {
                // The check compares identity against whatever AbilityUtils returns under
                // "lasso_line" for the player. A null result, or any other line stored there,
                // makes this line discard itself. Owners that are not players skip this check.
                class_1297 currentLine = AbilityUtils.getEntity(player, "lasso_line", player.method_37908());
                if (currentLine != this) {
                    this.method_31472();
                    return;
                }
            }
        }

        // Follow target if bound
        int targetId = this.field_6011.method_12789(TARGET_ID);
        // A target ID that no longer resolves discards the line on the server. Clients leave the
        // line where it last was.
        if (targetId != -1) {
            class_1297 target = this.method_37908().method_8469(targetId);
            if (target != null) {
                // The line snaps to the target's exact x, y and z each tick, so it sits at the
                // target's base height rather than its body.
                this.method_5814(target.method_23317(), target.method_23318(), target.method_23321());
            } else if (!this.method_37908().field_9236) {
                this.method_31472();
            }
        }
    }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        nbt.method_10569("TargetId", this.field_6011.method_12789(TARGET_ID));
        nbt.method_10582("AbilityId", this.getAbilityId());
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        this.field_6011.method_12778(TARGET_ID, nbt.method_10550("TargetId"));
        // The ability ID is read back only when its key is present; otherwise the line keeps its
        // default "lasso_grab".
        if (nbt.method_10545("AbilityId")) {
            this.field_6011.method_12778(ABILITY_ID, nbt.method_10558("AbilityId"));
        }
    }

    public class_1297 getTarget() {
        int id = this.field_6011.method_12789(TARGET_ID);
        // Returns null both for an unbound line and when the stored ID resolves to no entity.
        if (id == -1) return null;
        return this.method_37908().method_8469(id);
    }

    @Override
    public boolean method_26958(class_1297 entity) {
        // Returning false means the line never counts an entity as hittable.
        return false;
    }

    @Override
    protected void method_24920(class_3965 blockHitResult) {}

    @Override
    protected boolean method_34713(class_1657 player) {
        // Returning false means no player can pick the line up.
        return false;
    }

    public boolean method_5640(double distance) {
        return true;
    }

    @Override
    public boolean method_5727(double cameraX, double cameraY, double cameraZ) {
        return true;
    }
}
