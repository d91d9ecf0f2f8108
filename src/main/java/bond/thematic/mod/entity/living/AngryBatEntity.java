/*
 * Bat summoned by and tied to an owner. A once-per-second check in tick removes it when a player
 * owner's bat swarm ability is off, or when that player holds darkest knight but has it switched
 * off. The owner is set only through setOwner, so a bat made with the world-only constructor has
 * no owner and is never removed by those checks.
 */
package bond.thematic.mod.entity.living;

import bond.thematic.api.util.AbilityUtils;
import bond.thematic.mod.entity.ThematicEntities;

import java.util.UUID;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1420;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_8046;

import org.jetbrains.annotations.Nullable;

public class AngryBatEntity extends class_1420 implements class_8046 {

    @Nullable
    private UUID ownerUuid;

    @Nullable
    private class_1297 owner;

    private int tickCounter;

    public AngryBatEntity(class_1937 world) {
        super(ThematicEntities.ANGRY_BAT_ENTITY, world);
    }

    public AngryBatEntity(class_1937 world, class_1657 player) {
        super(ThematicEntities.ANGRY_BAT_ENTITY, world);

        setOwner(player);
    }

    public void method_5958() {
        super.method_5958();

        // A bat without a target is pulled out of roosting, which keeps it flying.
        if (this.method_5968() == null && this.method_6450()) {
            this.method_6449(false);
        }
    }

    public void method_5773() {
        // Nothing advances while the bat's position is not loaded, not even the tick counter.
        if (!method_37908().method_22340(this.method_24515())) {
            return;
        }

        super.method_5773();
        this.tickCounter++;

        // Ownership checks only run once per second
        if (this.tickCounter % 20 != 0) {
            return;
        }

        if (owner instanceof class_1657 playerEntity) {
            // This removal only applies to players who hold the darkest knight ability but have it
            // switched off.
            if (!AbilityUtils.isActive(playerEntity, "darkest_knight") && AbilityUtils.hasAbility(playerEntity, "darkest_knight")) {
                this.method_31472();
            }

            if (!AbilityUtils.isActive(playerEntity, "bat_swarm")) {
                this.method_31472();
            }
        }
    }

    @Override
    public void method_6078(class_1282 damageSource) {
        super.method_6078(damageSource);
    }

    @Nullable
    public class_1297 method_24921() {
        return this.owner;
    }

    public void setOwner(@Nullable class_1297 entity) {
        // Null is ignored, so an owner, once set, cannot be cleared here.
        if (entity != null) {
            this.ownerUuid = entity.method_5667();
            this.owner = entity;
        }
    }
}
