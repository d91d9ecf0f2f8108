package bond.thematic.api.compat.pointblank;

import bond.thematic.api.ability.IGunDamageAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.world.ThematicGameRules;

import com.vicmatskiv.pointblank.item.GunItem;

import net.minecraft.class_1282;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;

/**
 * Server-side Point Blank integration. Applies Thematic armor
 * abilities (gun-damage modifiers, etc.) to Point Blank weapons
 * via Thematic's {@link IGunDamageAbility} hook.
 */
public class PointBlankServerCompat {

    /** Nothing to set up; damage is adjusted through {@link #adjustDamage(class_1282, float, class_1309)}. */
    public static void init() {
    }

    /**
     * Apply the gun-modifier game rule and Thematic armor abilities
     * to damage dealt with a Point Blank gun.
     *
     * @param source      Damage source — must have a player as its attacker for the gun-item check to fire.
     * @param amount      Pre-modifier damage.
     * @param target      Entity being damaged.
     * @return Modified damage amount. Returns {@code amount} unchanged if the source isn't a Point Blank gun.
     */
    public static float adjustDamage(class_1282 source, float amount, class_1309 target) {
        // Only player-caused damage qualifies. Damage from other sources is returned unchanged, so
        // the gun rule and abilities never touch it.
        if (source.method_5526() == null || !(source.method_5526() instanceof class_1657 playerEntity)) return amount;
        // The check looks at what is held in the main hand now, not at the weapon that created the
        // source.
        if (!(playerEntity.method_6118(class_1304.field_6173).method_7909() instanceof GunItem)) return amount;
        // The game-rule multiplier applies to every gun hit, including when the player wears no
        // Thematic armor.
        amount *= playerEntity.method_37908().method_8450().method_20746(ThematicGameRules.GUN_MODIFIER).get();
        // Without armor there are no abilities to run, so only the game-rule scaling is applied.
        if (ThematicHelper.getArmor(playerEntity) == null) return amount;
        for (ThematicAbility ability : ThematicHelper.getArmor(playerEntity).getAbilities()) {
            if (ability instanceof IGunDamageAbility) {
                // Abilities are chained in list order, and each one receives the amount returned
                // by the previous one.
                amount = ((IGunDamageAbility) ability).onGunDamage(playerEntity, target, amount);
            }
        }
        return amount;
    }

    /** {@code true} when {@code source} was caused by a player holding a Point Blank gun in the main hand. */
    public static boolean isPointBlank(class_1282 source) {
        // This uses the same player and main-hand test as adjustDamage, so both agree on what
        // counts as a Point Blank hit.
        return source.method_5526() != null
                && source.method_5526() instanceof class_1657 playerEntity
                && playerEntity.method_6118(class_1304.field_6173).method_7909() instanceof GunItem;
    }

    public static final String THE_NAMES_BOND = "the_names_bond";
}
