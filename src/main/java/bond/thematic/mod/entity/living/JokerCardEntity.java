/*
 * A thrown card projectile that explodes when it hits something. After the base handling,
 * method_7488 treats any result type other than field_1333 as an impact: it creates a 0.75-power
 * explosion at the card on the server and then removes the card. On an entity hit, method_7454
 * also calls the IThematicExplosion createExplosion at the living target's block position with the
 * card's damage. That extra call happens only when the shooter is a player and the target is not
 * the stored owner.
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

public class JokerCardEntity extends ThematicPersistentProjectileEntity implements class_3856, IThematicExplosion {

    /**
     * Set only by the constructor and separate from method_24921. It is null for the world-only
     * constructor, so the owner check in method_7454 then excludes no one.
     */
    private final class_1297 owner;
    private final float damage;

    public JokerCardEntity(class_1937 world) {
        super(ThematicEntities.JOKER_CARD_ENTITY, world);
        this.owner = null;
        this.damage = 0.0f;
        this.method_5710(120F, 180F);
    }

    public JokerCardEntity(class_1937 world, class_1297 owner, float damage) {
        super(ThematicEntities.JOKER_CARD_ENTITY, world);
        this.damage = damage;
        this.owner = owner;
        this.method_5710(120F, 180F);
    }

    @Override
    public boolean method_5809() {
        return false;
    }

    @Override
    public class_1799 method_7495() {
        // Falls back to the field_8037 stack when the registry has no joker_card weapon.
        class_1792 jokerCard = ItemRegistry.getWeapon(new class_2960("thematic", "joker_card"));
        if (jokerCard != null) {
            return new class_1799(jokerCard);
        }
        return class_1799.field_8037;
    }

    @Override
    protected void method_7454(class_3966 entityHitResult) {
        // The base handling runs first, and method_7488 creates its own explosion afterwards, so
        // an entity hit can cause two explosions.
        super.method_7454(entityHitResult);

        class_1297 hitEntity = entityHitResult.method_17782();

        if (hitEntity instanceof class_1309 living) {
            if (living != this.owner && this.method_24921() instanceof class_1657 playerAttacker) {
                createExplosion(playerAttacker, living.method_24515(), this.damage, 1.0f);
            }
        }
    }

    @Override
    protected void method_7488(class_239 hitResult) {
        super.method_7488(hitResult);

        if (hitResult.method_17783() != class_239.class_240.field_1333) {

            // Only the server creates the world explosion. The card is removed on both sides.
            if (!this.method_37908().field_9236) {
                createExplosion();
            }

            this.method_31472();
        }
    }

    public void createExplosion() {
        this.method_37908().method_8537(this.method_24921(), this.method_23317(), this.method_23318(), this.method_23321(), 0.75f, false, class_1937.class_7867.field_40888);
    }

    @Override
    protected void method_24920(class_3965 blockHitResult) {
        super.method_24920(blockHitResult);
    }

    protected class_1799 method_7445() {
        return class_1799.field_8037;
    }

    @Override
    public void method_5773() {
        super.method_5773();
    }

    public float getScale() {
        return 1.0F;
    }
}
