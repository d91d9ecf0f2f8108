package bond.thematic.mod.entity.living;

import bond.thematic.api.ability.IThematicExplosion;
import bond.thematic.api.registries.entity.ThematicPersistentProjectileEntity;
import bond.thematic.api.registries.item.ItemRegistry;
import bond.thematic.mod.entity.ThematicEntities;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3856;
import net.minecraft.class_3966;

import org.jetbrains.annotations.Nullable;

/**
 * A card of the final gambit: tossed up, it turns after 10 ticks (one tick later for each of the
 * four cards before it in a round) and homes on its marked target at 1.5 blocks per tick, then
 * bursts on the first thing it hits, for its damage when that is the target. It is gone after 100
 * ticks, or at once when the target is gone.
 */
public class CardTargetEntity extends ThematicPersistentProjectileEntity implements class_3856, IThematicExplosion {
    private static final double HOMING_SPEED = 1.5;
    private static final int LIFETIME = 100;

    private final float damage;
    private final int turnTick;
    @Nullable
    private final class_1309 target;

    /**
     * Used when a card is made without a thrower: with no target and no damage, it never homes and
     * never bursts.
     */
    public CardTargetEntity(class_1937 world) {
        super(ThematicEntities.ULTIMATE_CARD_ENTITY, world);
        this.damage = 0.0F;
        this.turnTick = 10;
        this.target = null;
    }

    public CardTargetEntity(class_1937 world, class_1657 owner, float damage, int cardIndex, class_1309 target) {
        super(ThematicEntities.ULTIMATE_CARD_ENTITY, world);
        this.method_7432(owner);
        this.damage = damage;
        // Staggers the cards by their place in a round of five: card 0 turns at tick 10, card 7 at
        // tick 12.
        this.turnTick = 10 + cardIndex % 5;
        this.target = target;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // Homing and removal happen only on the server; clients follow the synced velocity.
        if (this.method_37908().field_9236)
            return;

        if (this.field_6012 > LIFETIME || (target != null && !target.method_5805())) {
            this.method_31472();
            return;
        }

        if (target != null && this.field_6012 >= turnTick) {
            class_243 toward = target.method_33571().method_1020(this.method_19538()).method_1029();
            this.method_18799(toward.method_1021(HOMING_SPEED));
            this.method_5875(true);
            // Marks the velocity as changed so clients get the new heading.
            this.field_6007 = true;
        }
    }

    @Override
    protected void method_7454(class_3966 entityHitResult) {
        class_1297 hit = entityHitResult.method_17782();
        // Only the marked target sets off the burst, and only when the owner is a player; any
        // other hit deals no damage here.
        if (hit == target && this.method_24921() instanceof class_1657 owner) {
            createExplosion(owner, hit.method_24515(), damage, 1.0F);
        }
    }

    @Override
    protected void method_7488(class_239 hitResult) {
        // Hitting its own thrower is ignored, so the card passes through.
        if (hitResult instanceof class_3966 entityHit && entityHit.method_17782() == this.method_24921())
            return;
        super.method_7488(hitResult);
        // Any real hit removes the card after the usual collision handling.
        if (hitResult.method_17783() != class_239.class_240.field_1333)
            this.method_31472();
    }

    @Override
    public class_1799 method_7495() {
        class_1792 kineticCardItem = ItemRegistry.getWeapon(new class_2960("thematic", "kinetic_card"));
        return kineticCardItem != null ? new class_1799(kineticCardItem) : class_1799.field_8037;
    }

    @Override
    protected class_1799 method_7445() {
        return class_1799.field_8037;
    }
}
