/*
 * Abstract base for one arrow kind: the constructor loads its projectile defaults and registers
 * its entity type and a single-stack item under "thematic:<throwableID>". createArrow builds the
 * entity for a shot, and onEntityHit applies optional poison effects and scaled damage. Stat
 * getters (damage, cooldown(player), radius, duration, amplifier, isDisabled) query
 * ProjectileDefaultsManager on every call and use built-in fallbacks. The options snapshot taken
 * at construction is only returned by getOptions. Other hooks (tick, use, onCollision, onBlockHit,
 * appendTooltip, hasGlint, customSpeed) are no-ops or neutral defaults for subclasses to override.
 */
package bond.thematic.api.registries.armors.arrow;

import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.armors.projectile.ProjectileOptions;
import bond.thematic.api.registries.data.projectile.ProjectileDefaultsManager;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.registries.entity.EntityRegistry;
import bond.thematic.api.registries.entity.ThematicArrowEntity;
import bond.thematic.api.registries.item.ItemRegistry;
import bond.thematic.api.registries.item.ThematicArrowItem;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.api.util.ThematicHelper;

import java.util.List;
import java.util.Random;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_239;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

import org.jetbrains.annotations.Nullable;

public abstract class ThematicArrow {
    private final String throwableID;
    private final float cooldown;
    private final class_1299<ThematicArrowEntity> entityType;
    private final ThematicArrowItem item;
    /**
     * Last entity made by createArrow; each call overwrites it, so it refers to one arrow at a
     * time for this arrow kind.
     */
    public ThematicArrowEntity arrowEntity;

    public Random random = new Random();

    /**
     * Public and mutable; read through shouldBreakOnPlayerCollision.
     */
    public boolean breakOnPlayerCollision = true;

    /**
     * Fallback damage used whenever the configured damage is zero or negative.
     */
    protected float damage = 7.7f;
    /**
     * Snapshot of the defaults at construction; the stat getters below read fresh values instead.
     */
    protected ProjectileOptions options;

    public ThematicArrow(String throwableID, float cooldown) {
        this.throwableID = throwableID;
        this.cooldown = cooldown;
        this.options = ProjectileDefaultsManager.getInstance().getDefaultsWithFallback(throwableID);
        // Receives this before item is assigned, so item is still null during entity registration.
        this.entityType = EntityRegistry.registerArrow(this);
        // The item needs the entity type just registered; its stack size is 1 and it is also added
        // to ItemRegistry.equips.
        this.item = ItemRegistry.registerItem(new ThematicArrowItem(throwableID, new FabricItemSettings().maxCount(1),entityType, this), class_2960.method_43902("thematic", throwableID));
        ItemRegistry.equips.add(this.item);
    }


    public class_1792 getItem() {
        return item;
    }

    public class_1299<ThematicArrowEntity> getEntityType() {
        return entityType;
    }

    @Override
    public String toString() {
        return throwableID;
    }

    public void tick(ThematicArrowEntity entity) {}

    public ThematicArrowEntity createArrow(class_3218 serverWorld, class_1799 itemStack, class_1657 playerEntity) {
        // An immobilized player gets a chat message and null back, so callers must handle a null
        // arrow.
        if(ThematicHelper.isImmobilized(playerEntity)) {
            playerEntity.method_43496(class_2561.method_30163("Can't use this right now!"));
            return null;
        }
        this.arrowEntity = new ThematicArrowEntity(entityType, serverWorld, playerEntity, itemStack, this);
        return arrowEntity;
    }

    public void use(ThematicArmor armor, class_1799 armorStack, class_1657 player, class_1799 itemStack) {
    }

    /**
     * Returns false only when the victim's thematic$canHit rejects a living attacker; every other
     * path returns true.
     */
    public boolean onEntityHit(ThematicArrowEntity projectile, class_1297 attacker, class_3966 entityHitResult) {
        class_1297 entity = entityHitResult.method_17782();

        if (entity instanceof class_1309 victimLiving && attacker instanceof class_1309 attackerLiving) {
            if (!victimLiving.thematic$canHit(attackerLiving)) {
                return false;
            }

            // With "poison_tipped" active, four effects are applied: durations 50, 40, 35 and 35
            // ticks, amplifiers 1, 1, 20 and 20.
            if (AbilityUtils.isActive(attackerLiving, "poison_tipped")) {
                victimLiving.method_6092(new class_1293(ThematicStatusEffects.field_5899, 50, 1));
                victimLiving.method_6092(new class_1293(ThematicStatusEffects.field_5920, 40, 1));
                victimLiving.method_6092(new class_1293(ThematicStatusEffects.field_5909, 35, 20));
                victimLiving.method_6092(new class_1293(ThematicStatusEffects.field_5911, 35, 20));
            }
        }

        // Damage is computed for any attacker but only dealt when the attacker is living; a
        // non-living attacker deals nothing yet still returns true.
        float damage = this.calculateDamage(attacker);

        if (attacker instanceof class_1309 livingEntity) {
            // The damage source comes from the victim's damage-source factory, with the projectile
            // and the shooter.
            entity.method_5643(entity.method_48923().method_48800(projectile, livingEntity), damage);
        }
        return true;
    }

    public void onCollision(class_1297 projectile, class_239 hitResult) {}

    public void onBlockHit(class_3965 blockHitResult) {}

    public String getThrowableID() {
        return throwableID;
    }


    /**
     * Returns the constructor value; cooldown(player) uses the configured cooldown instead.
     */
    public double cooldown() {
        return cooldown;
    }

    protected float calculateDamage(class_1297 attacker) {
        ProjectileOptions currentOptions = ProjectileDefaultsManager.getInstance().getDefaultsWithFallback(throwableID);

        if (attacker instanceof class_1657 player) {
            // For players the base is scaled by UTILITY attack: configured 0 and attack 1.5 give
            // 7.7 × 1.5 = 11.55.
            double baseDamage = currentOptions.damage() > 0 ? currentOptions.damage() : this.damage;
            double scaledDamage = baseDamage * ThematicHelper.getAttack(player, ThematicArmor.FIGHTING_TYPE.UTILITY);
            return (float) scaledDamage;
        } else {
            return (float) (currentOptions.damage() > 0 ? currentOptions.damage() : this.damage);
        }
    }

    public double cooldown(class_1657 player) {
        ProjectileOptions currentOptions = ProjectileDefaultsManager.getInstance().getDefaultsWithFallback(throwableID);
        // No fallback here, so a configured cooldown of 0 yields 0; configured 40 with utility 0.5
        // gives 20.
        double baseCooldown = currentOptions.cooldown();
        double utility = ThematicHelper.getUtility(player);
        return baseCooldown * utility;
    }
    public double radius() {
        ProjectileOptions currentOptions = ProjectileDefaultsManager.getInstance().getDefaultsWithFallback(throwableID);
        // Defaults to 2.0 when the configured radius is not positive.
        return currentOptions.radius() > 0 ? currentOptions.radius() : 2.0;
    }

    public double duration() {
        ProjectileOptions currentOptions = ProjectileDefaultsManager.getInstance().getDefaultsWithFallback(throwableID);
        double duration = currentOptions.duration() > 0 ? currentOptions.duration() : 6.0;
        // Seconds converted to ticks at 20 per second: the default 6 gives 120.
        return duration * 20;
    }

    public double amplifier() {
        ProjectileOptions currentOptions = ProjectileDefaultsManager.getInstance().getDefaultsWithFallback(throwableID);
        // Defaults to 1.0 when the configured amplifier is not positive.
        return currentOptions.amplifier() > 0 ? currentOptions.amplifier() : 1.0;
    }

    public boolean isDisabled() {
        ProjectileOptions currentOptions = ProjectileDefaultsManager.getInstance().getDefaultsWithFallback(throwableID);
        return currentOptions.disabled();
    }
    public ProjectileOptions getOptions() {
        return options;
    }

    public float customSpeed() {
        // Returns -1 by default; subclasses override it to supply their own speed.
        return -1f;
    }

    public boolean hasGlint(class_1799 stack) {
        return false;
    }

    public void appendTooltip(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {

    }

    public enum Type {
        USE, THROW
    }


    public boolean shouldBreakOnPlayerCollision() {
        return breakOnPlayerCollision;
    }
}
