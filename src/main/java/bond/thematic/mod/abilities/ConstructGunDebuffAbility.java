/*
 * Scales down gun damage from players whose armor includes a GiveConstructAbility. It applies only
 * when the main-hand item is a GunItem whose NBT carries one of three construct markers. The cut
 * grows with a strength score of the gun's current fire mode and is capped by amplifier, read as a
 * percentage.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IGunDamageAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.util.ThematicHelper;

import com.vicmatskiv.pointblank.item.FireModeInstance;
import com.vicmatskiv.pointblank.item.GunItem;

import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2487;

public class ConstructGunDebuffAbility extends ThematicAbility implements IGunDamageAbility {
    public ConstructGunDebuffAbility(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type);
    }
    public ConstructGunDebuffAbility(String abilityId) {
        super(abilityId, IAbilityLike.AbilityType.PASSIVE);
    }


    @Override
    public float onGunDamage(class_1657 player, class_1309 target, float amount) {
        // Each failed check returns the damage unchanged.
        if (!hasConstructArmor(player)) return amount;

        class_1799 gunStack = player.method_6118(class_1304.field_6173);
        if (!(gunStack.method_7909() instanceof GunItem)) return amount;
        if (!isConstructGun(gunStack)) return amount;

        return applyDebuff(player, gunStack, amount);
    }

    private boolean hasConstructArmor(class_1657 player) {
        ThematicArmor armor = ThematicHelper.getArmor(player);
        if (armor == null) return false;
        return armor.getAbilities().stream().anyMatch(ability -> ability instanceof GiveConstructAbility);
    }

    private boolean isConstructGun(class_1799 stack) {
        class_2487 nbt = stack.method_7969();
        if (nbt == null) return false;
        return nbt.method_10545("ThematicComponentTypePerm")
            || nbt.method_10545("ThematicComponentType")
            || nbt.method_10545("no_ring_requirement");
    }

    private float applyDebuff(class_1657 player, class_1799 gunStack, float amount) {
        // Amplifier is a percentage, so 50 removes at most half the damage. Zero or negative
        // disables the debuff.
        double baseDebuff = amplifier(player) / 100.0;
        if (baseDebuff <= 0) return amount;

        // Pull fire mode stats
        FireModeInstance fireMode = GunItem.getFireModeInstance(gunStack);
        if (fireMode == null) return amount;

        float damage = fireMode.getDamage();
        int rpm = fireMode.getRpm();
        int maxRange = fireMode.getMaxShootingDistance();
        // Pellet count and range are floored at 1 so a zero pellet count can't zero the score and
        // a zero range can't divide by zero.
        int pelletCount = Math.max(1, fireMode.getPelletCount());

        // DPS-like score (pellets multiply effective damage)
        double effectiveDamage = damage * pelletCount;
        double damageScore = effectiveDamage / 30.0;
        double rpmScore = rpm / 600.0;
        double effectiveRange = Math.max(1, maxRange);
        double rangeScore = 100.0 / effectiveRange;

        // Score is 1 for a gun with 30 effective damage, 600 rpm and range 100. More damage or
        // fire rate, or a shorter range, raises it.
        double score = damageScore * rpmScore * rangeScore;

        // Diminishing returns curve (stronger guns get a larger debuff)
        double curveScale = 1.5;
        // Maps the score into 0..1. Score 1 gives about 0.78, so with amplifier 50 the multiplier
        // is 1 - 0.5 × 0.78 ≈ 0.61.
        double normalized = 1.0 - Math.exp(-score * curveScale);

        double debuffRatio = baseDebuff * normalized;
        double multiplier = 1.0 - debuffRatio;

        // Clamped at zero so an amplifier above 100 cannot make damage negative.
        return amount * (float) Math.max(0.0, multiplier);
    }

    @Override
    public double amplifier(class_1309 livingEntity) {
        // Prefers an amplifier from the ability's options map. A missing key, or a read that
        // throws, falls back to the parent's amplifier.
        if (options() != null && options().optionsMap.containsKey("amplifier")) {
            try {
                return options().getFloat("amplifier");
            } catch (Exception ignored) {}
        }
        return super.amplifier(livingEntity);
    }
}
