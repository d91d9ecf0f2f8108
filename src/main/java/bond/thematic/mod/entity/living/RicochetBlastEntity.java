/*
 * An optic blast that bounces off blocks up to MAX_RICOCHETS times and re-aims at a new living
 * target after each bounce. It hits any entity at most once. hitEntities is shared by two paths:
 * method_7454 uses it to block repeat hits, and findRicochetTarget uses it to skip earlier
 * victims. A bounce that finds no eligible target within RICOCHET_RANGE ends the blast.
 */
package bond.thematic.mod.entity.living;

import bond.thematic.api.registries.armors.effect.AbilityEffect;
import bond.thematic.mod.entity.ThematicEntities;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

public class RicochetBlastEntity extends OpticBlastProjectileEntity {

    private static final int MAX_RICOCHETS = 3;
    private static final double RICOCHET_RANGE = 15.0;

    private int ricochetCount;
    /**
     * Grows with each distinct entity hit and is never cleared while the blast exists; it is not
     * saved.
     */
    private final List<class_1297> hitEntities = new ArrayList<>();

    public RicochetBlastEntity(class_1299<? extends OpticBlastProjectileEntity> entityType, class_1937 world) {
        super(entityType, world);
    }

    public RicochetBlastEntity(class_1937 world, class_1309 owner, float damage, List<AbilityEffect> effects) {
        super(ThematicEntities.RICOCHET_BLAST_ENTITY, world, owner, damage, effects);
    }

    @Override
    protected void method_7454(class_3966 entityHitResult) {
        class_1297 hit = entityHitResult.method_17782();

        // Owner and repeat hits return before super runs, so they are not handled by the parent
        // hit logic.
        if (hit == null || hit == method_24921()) return;
        if (hitEntities.contains(hit)) return;

        hitEntities.add(hit);

        super.method_7454(entityHitResult);

    }

    @Override
    protected void method_24920(class_3965 blockHitResult) {
        // The count is checked before it is incremented, so the fourth block hit discards the
        // blast, and three bounces are the most it makes.
        if (ricochetCount >= MAX_RICOCHETS) {
            method_31472();
            return;
        }

        ricochetCount++;

        class_243 vel = this.method_18798();
        switch (blockHitResult.method_17780()) {
            // Flips the component along the struck face's axis and damps it: by 0.6 for the first
            // pair and by 0.7 for the others. Example: (0.5,-1,0.2) off the first pair becomes
            // (0.5,0.6,0.2).
            case field_11036, field_11033 -> vel = new class_243(vel.field_1352, -vel.field_1351 * 0.6, vel.field_1350);
            case field_11043, field_11035 -> vel = new class_243(vel.field_1352, vel.field_1351, -vel.field_1350 * 0.7);
            case field_11034, field_11039 -> vel = new class_243(-vel.field_1352 * 0.7, vel.field_1351, vel.field_1350);
        }

        double minSpeed = 0.6;
        // Example: (0.1,0.18,0) has a length of about 0.21, so it is rescaled to length 0.6 in the
        // same direction.
        if (vel.method_1033() < minSpeed) {
            vel = vel.method_1029().method_1021(minSpeed);
        }

        this.method_18799(vel);

        this.method_37908().method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(),
                class_3417.field_14833, class_3419.field_15248, 0.6F, 1.8F);

        // A found target replaces the reflected velocity with a 1.4-speed line to its method_33571
        // point; with no target the blast is removed.
        class_1297 target = findRicochetTarget();
        if (target != null) {
            class_243 toTarget = target.method_33571().method_1020(this.method_19538()).method_1029();
            this.method_18799(toTarget.method_1021(1.4));
        }

        if (target == null) {
            this.method_31472();
        }
    }

    // Prefers the nearest player, otherwise the nearest other living entity not hit yet
    private class_1297 findRicochetTarget() {
        // Grows the bounding box by 15 on every side, so the search covers a cube rather than a
        // sphere.
        class_238 box = this.method_5829().method_1014(RICOCHET_RANGE);

        class_1297 owner = this.method_24921();
        class_1309 ownerLiving = owner instanceof class_1309 l ? l : null;

        List<class_1297> entities = this.method_37908().method_8333(this, box, candidate -> {
            if (!(candidate instanceof class_1309)) return false;
            class_1309 victim = (class_1309) candidate;
            return !hitEntities.contains(victim) &&
                    victim != owner &&
                    victim.method_5805() &&
                    (ownerLiving == null || (victim.thematic$canHit(ownerLiving) && ownerLiving.method_6057(victim)));
        });

        if (entities.isEmpty()) return null;

        class_1297 nearestPlayer = null;
        double nearestPlayerDist = Double.MAX_VALUE;
        class_1297 nearestOther = null;
        double nearestOtherDist = Double.MAX_VALUE;

        // Distances are squared (method_5858), which keeps their order. Example: a class_1657 at
        // squared distance 100 beats another living entity at 4, because players win regardless of
        // distance.
        for (class_1297 entity : entities) {
            double dist = this.method_5858(entity);
            if (entity instanceof class_1657) {
                if (dist < nearestPlayerDist) {
                    nearestPlayerDist = dist;
                    nearestPlayer = entity;
                }
            } else {
                if (dist < nearestOtherDist) {
                    nearestOtherDist = dist;
                    nearestOther = entity;
                }
            }
        }

        return nearestPlayer != null ? nearestPlayer : nearestOther;
    }
}
