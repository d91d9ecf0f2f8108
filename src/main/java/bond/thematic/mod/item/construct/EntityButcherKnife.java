package bond.thematic.mod.item.construct;

import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.registries.item.construct.EntityConstructThrowable;
import bond.thematic.mod.entity.ThematicEntities;

import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_3417;
import net.minecraft.class_3966;

/**
 * A thrown construct butcher knife: cuts for a fixed damage in the thrower's name and makes the
 * target bleed, then drops.
 */
public class EntityButcherKnife extends EntityConstructThrowable {
    private static final float DAMAGE = 6.0f;
    private static final int BLEED_TICKS = 40;

    // The entity type builder hands its factory the type without the entity class filled in.
    @SuppressWarnings("unchecked")
    public EntityButcherKnife(class_1299<?> type, class_1937 world) {
        super((class_1299<? extends EntityButcherKnife>) type, world);
    }

    public EntityButcherKnife(class_1937 world, class_1799 stack, class_1309 thrower) {
        super(ThematicEntities.BUTCHER_KNIFE_ENTITY_TYPE, world, stack, thrower);
    }

    @Override
    protected void method_7454(class_3966 entityHitResult) {
        class_1297 owner = this.method_24921();
        class_1297 entity = entityHitResult.method_17782();
        // Targets the thrower may not hit are passed through untouched.
        if (owner instanceof class_1657 player && entity instanceof class_1309 living && !player.thematic$canHit(living)) return;

        if (entity.method_5643(this.method_48923().method_48811(this, owner == null ? this : owner), DAMAGE)
                && entity instanceof class_1309 living) {
            if (ThematicStatusEffects.BLEED != null) {
                living.method_6092(new class_1293(ThematicStatusEffects.BLEED, BLEED_TICKS, 0));
            }
            this.method_7450(living);
        }

        this.method_18799(this.method_18798().method_18805(-0.01, -0.1, -0.01));
        this.method_5783(class_3417.field_15213, 1.0f, 1.0f);
    }
}
