/*
 * Fires a card projectile that explodes when it hits something. In method_7454, a hit on a living
 * entity adds the four-argument createExplosion, but only when method_24921() is a player and the
 * hit entity is not the stored owner field. For every hit that is not a miss, method_7488 runs the
 * no-argument createExplosion on the server branch and then discards the card on both sides.
 * Pickup through method_7445 yields class_1799.field_8037.
 */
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
import net.minecraft.class_2960;
import net.minecraft.class_3856;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

public class CardEntity extends ThematicPersistentProjectileEntity implements class_3856, IThematicExplosion {

    /**
     * Set only by the second constructor and compared by reference in method_7454. It is separate
     * from method_24921(), which decides whether the on-hit explosion happens at all.
     */
    private final class_1297 owner;
    /**
     * Passed as the damage argument to the four-argument createExplosion. The world-only
     * constructor leaves it at 0.
     */
    private final float explosionDamage;

    public CardEntity(class_1937 world) {
        super(ThematicEntities.CARD_ENTITY, world);
        this.owner = null;
        this.explosionDamage = 0.0F;
        method_5710(120f, 180f);
    }

    public CardEntity(class_1937 world, class_1297 owner, float explosionDamage) {
        super(ThematicEntities.CARD_ENTITY, world);
        this.explosionDamage = explosionDamage;
        this.owner = owner;
        method_5710(120f, 180f);
    }

    @Override
    public boolean method_5809() {
        return false;
    }

    @Override
    public class_1799 method_7495() {
        // Looks up the kinetic_card weapon on every call. If the registry has no such entry,
        // class_1799.field_8037 is returned instead of building a stack from null.
        class_1792 kineticCardItem = ItemRegistry.getWeapon(new class_2960("thematic", "kinetic_card"));
        if (kineticCardItem != null) {
            return new class_1799(kineticCardItem);
        }
        return class_1799.field_8037;
    }

    @Override
    protected void method_7454(class_3966 entityHitResult) {
        super.method_7454(entityHitResult);
        class_1297 hitEntity = entityHitResult.method_17782();
        if (hitEntity instanceof class_1309 living) {
            if (living != this.owner && this.method_24921() instanceof class_1657 playerAttacker) { // Only player-owned cards explode on hit
                // Centred on the hit entity's method_24515 position. This call is separate from
                // the no-argument createExplosion in method_7488.
                createExplosion(playerAttacker, living.method_24515(), this.explosionDamage, 1.0f);
            }
        }
    }

    @Override
    protected void method_7488(class_239 hitResult) {
        super.method_7488(hitResult);

        if (hitResult.method_17783() != class_239.class_240.field_1333) { // Any hit other than a miss
            // Only the explosion is limited to this branch; the method_31472 call below runs on
            // both sides.
            if (!method_37908().field_9236) {
                createExplosion();
            }
            this.method_31472();
        }
    }

    public void createExplosion() {
        // The world explosion uses power 0.75 and method_24921() as its source, so an ownerless
        // card still explodes here.
        method_37908().method_8537(method_24921(), this.method_23317(), this.method_23318(), this.method_23321(), 0.75f, false, class_1937.class_7867.field_40888);
    }

    @Override
    protected void method_24920(class_3965 blockHitResult) {
        super.method_24920(blockHitResult);
    }

    // A card yields no item when picked up
    protected class_1799 method_7445() {
        return class_1799.field_8037;
    }

    @Override
    public void method_5773() {
        super.method_5773();
    }

    public float getScale() {
        return 1.0f;
    }
}
