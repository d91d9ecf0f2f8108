package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ITemporarilyActiveAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.ability.corp.CorpsType;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.util.AbilityUtils;

import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

/**
 * A corps ring's power: the charge that constructs spend (ServerNetwork) and the corps that the
 * other abilities, constructs and renderers read from it. Pressing recharges the ring: the
 * wearer shows as recharging for the duration, after which the charge is full.
 */
public class PowerChargeAbility extends ThematicAbility implements ITemporarilyActiveAbility {
    /** A full ring, in percent. */
    public static final int MAX_CHARGE = 100;

    private final CorpsType corpsType;

    public PowerChargeAbility(String abilityId, CorpsType corpsType) {
        super(abilityId, IAbilityLike.AbilityType.PRESS);
        // A null corps falls back to GREEN, so getCorpsType never returns null for an instance
        // built here.
        this.corpsType = corpsType != null ? corpsType : CorpsType.GREEN;
    }

    public static PowerChargeAbility createForCorps(CorpsType corpsType) {
        // The same GREEN fallback is resolved first, so the id and the stored corps always come
        // from the same corps.
        CorpsType actualCorpsType = corpsType != null ? corpsType : CorpsType.GREEN;
        return new PowerChargeAbility(actualCorpsType.createAbilityId("charge"), actualCorpsType);
    }

    public CorpsType getCorpsType() {
        return corpsType;
    }

    public int getCharge(class_1309 livingEntity) {
        // The charge is kept per entity under this ability's id, so each corps' ring has its own
        // charge.
        return AbilityUtils.getPersistentInteger(livingEntity, getId());
    }

    /**
     * Takes the amount from the charge; false, and nothing taken, when there is not enough.
     */
    public boolean consumeCharge(class_1309 livingEntity, int amount) {
        int charge = getCharge(livingEntity);
        // On a refusal nothing is written. Example: charge 30 and amount 40 gives false and leaves
        // 30; amount 30 gives true and leaves 0.
        if (charge < amount) return false;
        AbilityUtils.storePersistentInteger(livingEntity, getId(), charge - amount);
        return true;
    }

    @Override
    public void onActivate(class_1657 player, class_1799 armorStack) {
        // Only the recharge effect starts here; the charge stays as it was until deactivation.
        player.method_6092(new class_1293(ThematicStatusEffects.RECHARGE, (int) duration(player), 0, false, false));
    }

    @Override
    public void onDeactivate(class_1657 player, class_1799 armorStack) {
        // Sets MAX_CHARGE outright, whatever was left, rather than adding to it.
        AbilityUtils.storePersistentInteger(player, getId(), MAX_CHARGE);
    }
}
