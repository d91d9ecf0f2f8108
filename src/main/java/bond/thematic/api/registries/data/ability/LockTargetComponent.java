package bond.thematic.api.registries.data.ability;

import bond.thematic.api.registries.data.EntityComponents;

import dev.onyxstudios.cca.api.v3.component.sync.AutoSyncedComponent;

import java.util.UUID;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_3218;

import org.jetbrains.annotations.Nullable;

/**
 * The entity this one has locked on to (the last one it hit), whether its suit needs a target,
 * and the colour of the client's target marker. Synced on every change.
 */
public class LockTargetComponent implements AutoSyncedComponent {
    private final class_1309 entity;
    @Nullable
    private UUID targetUuid;
    /**
     * -1 while nothing is locked.
     */
    private int targetId = -1;
    /**
     * These public fields can be set directly, but only the setters sync.
     */
    public boolean requiresTarget = false;
    public int targetColor = 0xFFFFFF;

    public LockTargetComponent(class_1309 entity) {
        this.entity = entity;
    }

    /**
     * Null clears the lock.
     */
    public void lockTarget(@Nullable class_1309 target) {
        this.targetUuid = target != null ? target.method_5667() : null;
        // The network id is kept for the client, which can only look the entity up by it.
        this.targetId = target != null ? target.method_5628() : -1;
        EntityComponents.TARGET.sync(entity);
    }

    /**
     * The locked entity in this world: looked up by UUID on a server, by network id on a client.
     * Null when nothing is locked or the entity is gone.
     */
    @Nullable
    public class_1297 getTarget(class_1937 world) {
        if (targetUuid == null || world == null) return null;
        // Servers look up by UUID and clients by network id.
        class_1297 target = world instanceof class_3218 serverWorld ? serverWorld.method_14190(targetUuid) : world.method_8469(targetId);
        // The UUID is checked again because a network id can point to a different entity. Removed
        // entities count as gone.
        if (target == null || target.method_31481() || !targetUuid.equals(target.method_5667())) return null;
        return target;
    }

    public void setRequiresTarget(boolean requiresTarget) {
        this.requiresTarget = requiresTarget;
        EntityComponents.TARGET.sync(entity);
    }

    /**
     * Null resets the marker to white.
     */
    public void setTargetColor(@Nullable Integer targetColor) {
        this.targetColor = targetColor != null ? targetColor : 0xFFFFFF;
        EntityComponents.TARGET.sync(entity);
    }

    @Override
    public void readFromNbt(class_2487 tag) {
        this.targetUuid = tag.method_25928("Target") ? tag.method_25926("Target") : null;
        this.targetId = tag.method_10545("TargetId") ? tag.method_10550("TargetId") : -1;
        this.requiresTarget = tag.method_10577("RequiresTarget");
        this.targetColor = tag.method_10545("TargetColor") ? tag.method_10550("TargetColor") : 0xFFFFFF;
    }

    @Override
    public void writeToNbt(class_2487 tag) {
        // TargetId is only written alongside the UUID, so a cleared lock reads back as -1.
        if (targetUuid != null) {
            tag.method_25927("Target", targetUuid);
            tag.method_10569("TargetId", targetId);
        }
        tag.method_10556("RequiresTarget", requiresTarget);
        tag.method_10569("TargetColor", targetColor);
    }
}
