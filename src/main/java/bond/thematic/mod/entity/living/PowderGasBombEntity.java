/*
 * A thrown gas canister that waits until it lands, then acts as a stationary gas cloud. It lands
 * when method_24828 turns true, when it hits a block, or after 100 ticks of age. While landed,
 * every fifth tick where field_9236 is false, it gives each living entity other than its owner
 * within an 8-block cube two status effects for effectDuration ticks. It discards itself once its
 * growing radius value passes 8. No explosion happens: explode only removes the entity.
 */
package bond.thematic.mod.entity.living;

import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.registries.entity.AbstractExplodeThrowableEntity;
import bond.thematic.mod.entity.ThematicEntities;

import java.util.List;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_3966;

import org.jetbrains.annotations.Nullable;

public class PowderGasBombEntity extends AbstractExplodeThrowableEntity {

    /**
     * Ticks granted by each gas pulse; pulses come 5 ticks apart, so the default 60 keeps the
     * effects going between them.
     */
    private int effectDuration = 60;
    private int rotationTicks = 0;
    private boolean hasLanded = false;
    @Nullable private class_1309 owner = null;

    public PowderGasBombEntity(class_1937 world) {
        this(world, null);
    }

    public PowderGasBombEntity(class_1937 world, class_1309 owner) {
        super(ThematicEntities.POWDER_GAS_BOMB_ENTITY, world, owner);
        explodeTime = Integer.MAX_VALUE;
        this.owner = owner;
    }

    public void setEffectDuration(int duration) {
        this.effectDuration = duration;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (!hasLanded) {
            // The age fallback lands a bomb that never reports touching the ground.
            if (method_24828() || field_6012 > 100) {
                hasLanded = true;
                method_5875(true);
            }
            return;
        }

        rotationTicks++;
        if (rotationTicks % 5 == 0 && !method_37908().field_9236) {
            List<class_1309> targets = getTargetsInRadius(8.0f);
            for (class_1309 entity : targets) {
                if (owner != null && entity.equals(owner)) continue;
                entity.method_6092(new class_1293(ThematicStatusEffects.field_38092, effectDuration, 0, false, true, true));
                entity.method_6092(new class_1293(class_1294.field_5920, effectDuration, 0, false, true, true));
            }
            
            // This radius only sets the lifetime: it first exceeds 8 at rotationTicks 85, the
            // first multiple of 5 past 80, so a cloud gives 17 pulses.
            float radius = rotationTicks / 10.0f;
            if (radius > 8.0f) {
                method_31472();
            }
        }
    }

    private List<class_1309> getTargetsInRadius(float radius) {
        // A cube 2 × radius wide centred on the bomb, not a sphere, so corners up to about 13.9
        // blocks away are covered.
        class_238 box = new class_238(method_23317() - radius, method_23318() - radius, method_23321() - radius, method_23317() + radius, method_23318() + radius, method_23321() + radius);
        return method_37908().method_8390(class_1309.class, box, entity -> entity != null && !entity.equals(owner));
    }

    @Override
    protected void method_7488(class_239 hitResult) {
        // There is no super call, so collisions do only what is written here: a block hit stops
        // and lands the bomb, while an entity hit leaves its state unchanged.
        if (hitResult.method_17783() == class_239.class_240.field_1332) {
            hasLanded = true;
            method_18799(class_243.field_1353);
            method_5875(true);
        } else if (hitResult.method_17783() == class_239.class_240.field_1331) {
            class_3966 entityHit = (class_3966) hitResult;
            if (entityHit.method_17782().equals(method_24921())) return;
        }
    }

    @Override
    protected void explode(class_1937 world, class_2338 blockPos) {
        // No explosion; the gas is applied over time in tick
        method_31472();
    }
}
