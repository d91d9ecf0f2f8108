/*
 * A projectile deals damage taken from the owner's "canary_cry" ability, and when isCrippling is
 * set it also applies three status effects. Each tick, after the parent tick, it raycasts with
 * class_1675.method_49997 and passes the result to method_7488, computes its next position from
 * its velocity, and then ends after cryMaxAge ticks, when its box holds no air, or when
 * method_5816 is true. Otherwise it moves to that computed position. The two shooter constructors
 * place it differently: one places it beside the shooter using the body's field_6283 angle, and
 * the other places it half a block along the shooter's method_5720 vector.
 */
package bond.thematic.mod.entity.living;

import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.entity.ThematicEntities;

import java.util.Objects;

import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1675;
import net.minecraft.class_1676;
import net.minecraft.class_1937;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_3532;
import net.minecraft.class_3965;
import net.minecraft.class_3966;
import net.minecraft.class_4970;

public class CanaryCryEntity extends class_1676 {

    public boolean isCrippling = false;
    /**
     * With the default of 8, the entity ends on the tick its age reaches 9, long before the
     * separate check for ages above 240 matters.
     */
    public int cryMaxAge = 8;

    public CanaryCryEntity(class_1299<? extends CanaryCryEntity> entityType, class_1937 world) {
        super(entityType, world);
    }

    public CanaryCryEntity(class_1937 world) {
        this(ThematicEntities.CANARY_CRY_ENTITY_ENTITY_TYPE, world);
    }

    public CanaryCryEntity(class_1937 world, class_1657 shooter) {
        this(ThematicEntities.CANARY_CRY_ENTITY_ENTITY_TYPE, world);

        this.method_7432(shooter);
        // 0.017453292 is pi / 180, so field_6283 is turned into radians; for a shooter width of
        // 0.6, the offset is 0.8 blocks, and at an angle of 0 this gives Z + 0.8 with X unchanged.
        this.method_5814(
                shooter.method_23317() - (double)((shooter.method_17681() + 1.0F) * 0.5F) * class_3532.method_15374(shooter.field_6283 * 0.017453292F),
                shooter.method_23320() - 0.10000000149011612,
                shooter.method_23321() + (double)((shooter.method_17681() + 1.0F) * 0.5F) * class_3532.method_15362(shooter.field_6283 * 0.017453292F)
        );
    }

    public CanaryCryEntity(class_1937 world, class_1657 shooter, boolean isCrippling) {
        this(ThematicEntities.CANARY_CRY_ENTITY_ENTITY_TYPE, world);

        this.isCrippling = isCrippling;

        this.method_7432(shooter);
        // Copies the shooter's method_36455 and method_36454 values onto this entity before
        // placing it.
        this.method_36457(shooter.method_36455());
        this.method_36456(shooter.method_36454());

        // Define una distancia desde el jugador (alrededor de la altura del hombro)
        class_243 spawnOffset = shooter.method_5720().method_1021(0.5D); // distancia frontal
        // Half a block along the method_5720 vector, and 0.2 below the shooter's method_23320
        // height.
        this.method_5814(shooter.method_23317() + spawnOffset.field_1352, shooter.method_23320() - 0.2 + spawnOffset.field_1351, shooter.method_23321() + spawnOffset.field_1350);
    }

    @Override
    public void method_5773() {
        super.method_5773();

        // There is no return here, so the rest of the tick still runs for the entity that has just
        // ended.
        if (this.field_6012 > 240) {
            this.method_31472();
        }

        class_243 vec3d = this.method_18798();

        // The hit test uses the position from before this tick's own move, and the resulting hit
        // handling may already end the entity.
        class_239 hitResult = class_1675.method_49997(this, this::method_26958);
        this.method_7488(hitResult);
        // The target position is taken from the velocity before method_26962 runs, so that call
        // does not change where the entity moves on this tick.
        double d = this.method_23317() + vec3d.field_1352;
        double e = this.method_23318() + vec3d.field_1351;
        double f = this.method_23321() + vec3d.field_1350;
        this.method_26962();
        float g = 0.99F;

        // Checked before the terrain tests, so an entity that is too old ends here even when the
        // move would be valid.
        if (this.field_6012 > cryMaxAge) {
            this.method_31472();
            return;
        }

        // Se destruye si no queda aire en su caja o si toca agua
        if (this.method_37908().method_29546(this.method_5829()).noneMatch(class_4970.class_4971::method_26215)) {
            this.method_31472();
        } else if (this.method_5816()) {
            this.method_31472();
        } else {
            // The move happens only when the box still holds air and method_5816 is false.
            this.method_5814(d, e, f);
        }
    }

    @Override
    protected void method_5693() {

    }

    @Override
    protected void method_24920(class_3965 blockHitResult) {
        // After the parent's block-hit handling, the cry always ends.
        super.method_24920(blockHitResult);
        this.method_31472();
    }

    @Override
    protected void method_7454(class_3966 entityHitResult) {
        super.method_7454(entityHitResult);

        class_1297 attacker = this.method_24921();
        // Here the target's thematic$canHit judges the attacker, which is the reverse of the
        // bullet's check.
        if (attacker instanceof class_1309 livingEntity && entityHitResult.method_17782() instanceof class_1309 hit && hit.thematic$canHit(livingEntity)) {
            // Objects.requireNonNull throws a NullPointerException if the attacker has no
            // "canary_cry" ability, so the damage amount depends on that ability being present.
            entityHitResult.method_17782().method_5643(this.method_48923().method_48800(this, livingEntity), (float) Objects.requireNonNull(ThematicHelper.getAbility(livingEntity, "canary_cry")).damage(livingEntity));
            if (this.isCrippling) {
                // The three effects use durations of 300, 80 and 60, each with 4 as its second
                // number.
                hit.method_6092(new class_1293(ThematicStatusEffects.BLEED, 300, 4));
                hit.method_6092(new class_1293(ThematicStatusEffects.IMMOBILE, 80, 4));
                hit.method_6092(new class_1293(ThematicStatusEffects.field_5919, 60, 4));
            }
        }

        // The cry ends on any entity hit, even when the type or canHit check skipped the damage.
        this.method_31472();
    }
}
