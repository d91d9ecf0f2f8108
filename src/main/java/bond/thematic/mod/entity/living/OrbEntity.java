/*
 * An orb launched along the owner's look direction at speed 1.0 that turns around after 12 blocks
 * or on any block hit and then homes straight at the owner. Where field_9236 is false, method_5773
 * handles owner death, the switch to returning, homing and hit detection. Position is advanced by
 * velocity on both sides. Every way the orb ends goes through onOwnerCollision, which removes it
 * and writes the owner's "leftOrbOut" or "rightOrbOut" entry depending on left.
 */
package bond.thematic.mod.entity.living;

import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.registries.data.ability.AbilityDataComponent;
import bond.thematic.mod.entity.ThematicEntities;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1675;
import net.minecraft.class_1676;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2481;
import net.minecraft.class_3856;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

public class OrbEntity extends class_1676 implements class_3856 {
    private static final double MAX_TRAVEL_DISTANCE = 12.0;
    private static final double RETURN_SPEED = 1.0;
    /**
     * Final and never saved; the world-only constructor leaves it null with damage 0, and a
     * returning orb with no owner is removed.
     */
    private final class_1297 owner;
    private final float damage;      // Damage dealt on hit
    private boolean returning = false; // Flag indicating whether orb is returning to owner.
    private boolean left = false;
    /**
     * Holds the owner's position at launch, not the orb's, and travel distance is measured from
     * it; it stays null for the world-only constructor, so the 12-block check never fires there.
     */
    private class_243 spawnPos;
    private static final double OUTWARD_SPEED = 1.0;

    public OrbEntity(class_1937 world) {
        super(ThematicEntities.ORB, world);
        this.field_5960 = true;
        this.method_5875(true);
        this.owner = null;
        this.damage = 0f;
    }

    public OrbEntity(class_1937 world, class_1297 owner, float damage, boolean left) {
        super(ThematicEntities.ORB, world);
        this.damage = damage;
        this.field_5960 = true;
        this.method_5875(true);
        this.owner = owner;
        class_243 orbDirection = owner.method_5828(1.0f).method_1029();
        this.method_18799(orbDirection.method_1021(OUTWARD_SPEED));
        this.left = left;
        this.spawnPos = owner.method_19538();
    }

    @Override
    protected void method_5693() {
        // No additional tracked data.
    }

    @Override
    public boolean method_5809() {
        return false;
    }

    @Override
    public class_1799 method_7495() {
        return new class_1799(class_1802.field_8543);
    }

    @Override
    protected void method_7454(class_3966 entityHitResult) {
        super.method_7454(entityHitResult);
        class_1297 hitEntity = entityHitResult.method_17782();
        // The owner takes no damage; the source is method_48812 for a living owner and
        // method_48830 otherwise.
        if (hitEntity instanceof class_1309 livingEntity && livingEntity != owner) {
            livingEntity.method_5643(owner instanceof class_1309 livingOwner ? method_48923().method_48812(livingOwner) : method_48923().method_48830(), this.damage);
        }
        // Any entity hit removes the orb.
        onOwnerCollision();
    }

    @Override
    protected void method_24920(class_3965 blockHitResult) {
        super.method_24920(blockHitResult);
        // A block hit only starts the return; the orb keeps existing.
        returning = true;
    }

    /**
     * Despite its name this runs on any entity hit, on owner death and when returning without an
     * owner; it always removes the orb first.
     */
    private void onOwnerCollision() {
        this.method_31472();
        if (owner instanceof class_1309 livingOwner) {
            if (left) {
                ((AbilityDataComponent) EntityComponents.ABILITY_DATA.get(livingOwner)).set("leftOrbOut", class_2481.field_21026);
            } else {
                ((AbilityDataComponent) EntityComponents.ABILITY_DATA.get(livingOwner)).set("rightOrbOut", class_2481.field_21026);
            }
        }
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (!this.method_37908().field_9236) {
            // If the owner has died, remove the orb.
            if (owner != null && !owner.method_5805()) {
                onOwnerCollision();
                return;
            }
            // Check if the orb has traveled far enough outward.
            if (!returning && spawnPos != null) {
                double traveled = this.method_19538().method_1022(spawnPos);
                // Strictly from the owner's launch point, so with MAX_TRAVEL_DISTANCE 12.0 the orb
                // turns at 12 or more blocks from there.
                if (traveled >= MAX_TRAVEL_DISTANCE) {
                    returning = true;
                }
            }
            // When returning, adjust the orb's velocity to home towards the owners pos.
            if (returning) {
                if (owner != null) {
                    // Aims at half of owner.method_17682() above the owner's Y rather than at the
                    // owner's Y itself.
                    class_243 toOwner = new class_243(owner.method_23317() - this.method_23317(), owner.method_23318() + owner.method_17682() * 0.5 - this.method_23318(), owner.method_23321() - this.method_23321());
                    class_243 dirToOwner = toOwner.method_1029();
                    class_243 newVelocity = dirToOwner.method_1021(RETURN_SPEED);
                    // Velocity is replaced outright, not blended, so each tick the orb moves
                    // exactly RETURN_SPEED (1.0) straight at the owner.
                    this.method_18799(newVelocity);
                } else {
                    onOwnerCollision();
                }
            }
            // Perform hit detection.
            class_239 hit = class_1675.method_49997(this, this::method_26958);
            if (hit.method_17783() != class_239.class_240.field_1333) {
                this.method_7488(hit);
            }
        }

        // Update position based on current velocity.
        this.method_5852();
        class_243 vel = this.method_18798();
        double newX = this.method_23317() + vel.field_1352;
        double newY = this.method_23318() + vel.field_1351;
        double newZ = this.method_23321() + vel.field_1350;
        this.method_5814(newX, newY, newZ);
        class_1675.method_7484(this, 0.5f);

        if (this.method_37908().field_9236) {
            // The particle sits one velocity step behind the new position, 0.15 higher.
            this.method_37908().method_8406(class_2398.field_11207,
                    this.method_23317() - vel.field_1352,
                    this.method_23318() - vel.field_1351 + 0.15,
                    this.method_23321() - vel.field_1350,
                    0.0, 0.0, 0.0);
        }
    }
}
