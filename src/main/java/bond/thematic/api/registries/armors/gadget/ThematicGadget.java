/*
 * Ties one configurable gadget to its projectile entity type and a single-stack item, and runs its
 * use: an immobilization check, then a thrown projectile or the use hook, then a cooldown. The
 * constructor registers the entity type before it builds the item, because the item is given that
 * entity type and this gadget; the item is also added to ItemRegistry.equips. Tuning values come
 * from ProjectileDefaultsManager by throwableID. The options field keeps the copy read at
 * construction, while the damage, cooldown, radius, duration, amplifier and disabled getters fetch
 * the values again on every call.
 */
package bond.thematic.api.registries.armors.gadget;

import bond.thematic.api.registries.anims.AnimationManager;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.armors.projectile.ProjectileOptions;
import bond.thematic.api.registries.data.projectile.ProjectileDefaultsManager;
import bond.thematic.api.registries.entity.EntityRegistry;
import bond.thematic.api.registries.entity.ThrowableEntity;
import bond.thematic.api.registries.item.ItemRegistry;
import bond.thematic.api.registries.item.ThematicGadgetItem;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.Thematic;

import java.util.Random;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_239;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

public class ThematicGadget {
    private final String throwableID;
    private final Type type;
    private final class_1299<ThrowableEntity> entityType;
    private final ThematicGadgetItem item;
    public Random random = new Random();
    /**
     * Fallback damage, used whenever the configured damage is zero or negative.
     */
    protected float damage = 3f;
    protected ProjectileOptions options;

    public ThematicGadget(String throwableID, Type type) {
        this.throwableID = throwableID;
        this.type = type;
        this.options = ProjectileDefaultsManager.getInstance().getDefaultsWithFallback(throwableID);
        this.entityType = EntityRegistry.registerGadget(this);

        // The item is registered under the thematic namespace with throwableID as its path.
        this.item = ItemRegistry.registerItem(new ThematicGadgetItem(throwableID, new FabricItemSettings().maxCount(1), entityType ,this), class_2960.method_43902("thematic", throwableID));
        ItemRegistry.equips.add(item);
    }

    public class_1792 getItem() {
        return item;
    }

    public class_1299<ThrowableEntity> getEntityType() {
        return entityType;
    }

    @Override
    public String toString() {
        return throwableID;
    }

    public void useGadget(ThematicArmor armor, class_1799 armorStack, class_1657 player, class_1799 itemStack) {
        // An immobilized player only gets a message, and the early return also skips the cooldown,
        // so the gadget stays ready.
        if (ThematicHelper.isImmobilized(player)) {
            player.method_43496(class_2561.method_30163("Can't use this right now!"));
            return;
        }

        if (type.equals(Type.THROW)) {
            String anim = Thematic.random.nextBoolean() ? "gadget_throw" : "gadget_throw2";
            AnimationManager.triggerAnimation(player, anim, builder -> builder.speed(1f));
            ThrowableEntity thrown = item.createThrowable(player.method_37908(), itemStack, player);
            // Aims the projectile along the player's pitch and yaw with speed 4 and divergence 1,
            // then starts it 0.1 blocks below eye height.
            thrown.method_24919(player, player.method_36455(), player.method_36454(), 0f, 4.0F, 1);
            thrown.method_5814(player.method_23317(), player.method_23320() -0.1d, player.method_23321());
            thrown.method_7432(player);
            player.method_37908().method_8649(thrown);
        }

        if (type.equals(Type.USE)) {
            use(armor, armorStack, player, itemStack);
        }

        // Both types get the cooldown. Math.round gives a long, and toIntExact throws if that long
        // leaves int range. For example, a base of 40 with a utility multiplier of 0.75 gives
        // 30.0, so 30 ticks. The cooldown is keyed by the stack's item.
        int cooldown = Math.toIntExact(Math.round(cooldown(player)));
        player.method_7357().method_7906(itemStack.method_7909(), cooldown);
    }

    /**
     * Hook for USE gadgets, called before the cooldown is set; it is empty here.
     */
    public void use(ThematicArmor armor, class_1799 armorStack, class_1657 player, class_1799 itemStack) {
    }

    // Called when a projectile hits an entity
    public boolean onEntityHit(class_1297 projectile, class_1297 attacker, class_3966 entityHitResult) {
        // The canHit rule is checked only when both sides are living; a refusal deals no damage
        // and returns false.
        if (entityHitResult.method_17782() instanceof class_1309 victimLiving && attacker instanceof class_1309 attackerLiving && !victimLiving.thematic$canHit(attackerLiving)) {
            return false;
        }

        class_1297 entity = entityHitResult.method_17782();
        float damage = this.calculateDamage(attacker);
        entity.method_5643(entity.method_48923().method_48811(projectile, attacker), damage);
        return true;
    }

    // Called when a projectile hits anything (entity or block)
    public void onCollision(ThrowableEntity projectile, class_239 hitResult) {

    }

    // Called when a projectile hits a block
    public void onBlockHit(class_3965 blockHitResult) {

    }

    /**
     * A positive configured damage wins over the field's 3. A player attacker scales the base by
     * their UTILITY attack, so base 3 with a multiplier of 1.5 gives 4.5. Other attackers get the
     * base unscaled.
     */
    protected float calculateDamage(class_1297 attacker) {
        ProjectileOptions currentOptions = ProjectileDefaultsManager.getInstance().getDefaultsWithFallback(throwableID);
        if (attacker instanceof class_1657 player) {
            double baseDamage = currentOptions.damage() > 0 ? currentOptions.damage() : this.damage;
            return (float) (baseDamage * ThematicHelper.getAttack(player, ThematicArmor.FIGHTING_TYPE.UTILITY));
        }
        return (float) (currentOptions.damage() > 0 ? currentOptions.damage() : this.damage);
    }

    public double cooldown(class_1657 player) {
        ProjectileOptions currentOptions = ProjectileDefaultsManager.getInstance().getDefaultsWithFallback(throwableID);
        double baseCooldown = currentOptions.cooldown();
        return baseCooldown * ThematicHelper.getUtility(player);
    }

    public double radius() {
        ProjectileOptions currentOptions = ProjectileDefaultsManager.getInstance().getDefaultsWithFallback(throwableID);
        // A positive radius is cut to a whole number, so 4.7 becomes 4.0; zero or less gives 3.
        return currentOptions.radius() > 0 ? (int) currentOptions.radius() : 3;
    }

    public double duration() {
        ProjectileOptions currentOptions = ProjectileDefaultsManager.getInstance().getDefaultsWithFallback(throwableID);
        // Zero or less falls back to 6 seconds, which makes the default 120 ticks.
        double duration = currentOptions.duration() > 0 ? currentOptions.duration() : 6;
        return duration * 20; // Convert seconds to ticks
    }

    public double amplifier() {
        ProjectileOptions currentOptions = ProjectileDefaultsManager.getInstance().getDefaultsWithFallback(throwableID);
        return currentOptions.amplifier() > 0 ? currentOptions.amplifier() : 2;
    }

    public boolean isDisabled() {
        ProjectileOptions currentOptions = ProjectileDefaultsManager.getInstance().getDefaultsWithFallback(throwableID);
        return currentOptions.disabled();
    }

    public ProjectileOptions getOptions() {
        return options;
    }

    public enum Type {
        USE,
        THROW
    }
}
