/*
 * A lightning entity set to cosmetic mode. On its first server tick it runs strike, which gathers
 * living entities in a box around its block and passes each allowed one to onStruck. Subclasses
 * change the radius or add effects through those two hooks.
 */
package bond.thematic.mod.entity.living;

import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.mod.entity.ThematicEntities;

import java.util.UUID;

import net.minecraft.class_1293;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1538;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_238;

import org.jetbrains.annotations.Nullable;

/**
 * A lightning bolt that stuns instead of burning: on its first tick it stuns every living entity
 * within 3 blocks for 40 ticks, sparing its owner and those the owner may not hit. It sets nothing
 * on fire.
 */
public class LightningStunEntity extends class_1538 {
    private static final double STUN_RADIUS = 3.0;
    private static final int STUN_TICKS = 40;

    /**
     * Only the owner's UUID is kept. getOwner resolves it through the world on each call and
     * returns null when that player is not present.
     */
    @Nullable
    private UUID ownerUuid;
    /**
     * This is set before strike runs, so the area effect happens once per bolt.
     */
    private boolean struck = false;

    public LightningStunEntity(class_1937 world) {
        this(ThematicEntities.STUN_LIGHTNING, world);
    }

    protected LightningStunEntity(class_1299<? extends class_1538> entityType, class_1937 world) {
        super(entityType, world);
        this.method_29498(true);
    }

    public void setOwner(@Nullable class_1657 owner) {
        this.ownerUuid = owner != null ? owner.method_5667() : null;
    }

    @Nullable
    public class_1657 getOwner() {
        return ownerUuid != null ? this.method_37908().method_18470(ownerUuid) : null;
    }

    @Override
    public void method_5773() {
        if (!struck && !this.method_37908().field_9236) {
            struck = true;
            strike(STUN_RADIUS);
        }
        super.method_5773();
    }

    protected void strike(double radius) {
        class_1657 owner = getOwner();
        // The area is a cube around the block, so entities near its corners, farther than the
        // radius in straight-line distance, are included.
        class_238 box = new class_238(this.method_24515()).method_1014(radius);
        for (class_1309 target : this.method_37908().method_8390(class_1309.class, box, e -> e.method_5805() && e != owner)) {
            // If no owner is found, every living entity in the box is struck.
            if (owner != null && !target.thematic$canHit(owner))
                continue;
            onStruck(target, owner);
        }
    }

    protected void onStruck(class_1309 target, @Nullable class_1657 owner) {
        target.method_6092(new class_1293(ThematicStatusEffects.STUN, STUN_TICKS, 0));
    }
}
