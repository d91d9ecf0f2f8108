package bond.thematic.mod.entity.living;

import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.mod.entity.ThematicEntities;

import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1665;
import net.minecraft.class_1937;
import net.minecraft.class_3966;

/**
 * A thrown knife: it strikes like an Nth metal feather, and the living entity it cuts bleeds for
 * 60 ticks.
 */
public class ThrowingKnifeEntity extends NthFeatherEntity {
    private static final int BLEED_TICKS = 60;

    public ThrowingKnifeEntity(class_1937 world) {
        super(ThematicEntities.THROWING_KNIFE, world);
    }

    /**
     * This repeats the feather's player constructor so the knife keeps its own entity type.
     */
    public ThrowingKnifeEntity(class_1937 world, class_1657 player, float damage) {
        this(world);
        this.method_7432(player);
        this.method_7438(damage);
        this.field_7572 = class_1665.class_1666.field_7592;
    }

    /**
     * The feather's strike removes the knife, so a removed knife has cut its target.
     */
    @Override
    protected void method_7454(class_3966 entityHitResult) {
        super.method_7454(entityHitResult);
        // A hit on the owner or a refused target leaves the knife in place, so no bleed is
        // applied. The bleed is amplifier 0 for 60 ticks, applied after the damage.
        if (this.method_31481() && entityHitResult.method_17782() instanceof class_1309 target)
            target.method_6092(new class_1293(ThematicStatusEffects.BLEED, BLEED_TICKS, 0));
    }
}
