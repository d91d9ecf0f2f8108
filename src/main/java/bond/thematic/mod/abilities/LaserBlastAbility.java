package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.registries.armors.effect.AbilityEffect;
import bond.thematic.api.registries.armors.effect.AbilityEffectRegistry;
import bond.thematic.api.registries.armors.effect.AbilityEffects;
import bond.thematic.mod.entity.living.OpticBlastProjectileEntity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2960;

/**
 * Abstract base class for laser blast abilities.
 */
public abstract class LaserBlastAbility extends ThematicAbility implements IPressableAbility {
    /**
     * Default projectile speed for laser blasts.
     */
    protected static final float PROJECTILE_SPEED = 2.48f;

    public LaserBlastAbility(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type);
    }

    /**
     * Runs in a fixed order: sound, then the projectile or projectiles, then the cooldown.
     */
    @Override
    public void onPress(class_1657 player, class_1799 armorStack) {
        // Play sound
        playSound(player, "optic_blast");

        // Fire blast(s) - implementation differs between subclasses
        fireBlasts(player);

        // Set cooldown
        setCooldown(player, cooldown(player));
    }

    /**
     * Fire the laser blast projectile(s).
     * Override in subclasses for different firing patterns.
     */
    protected abstract void fireBlasts(class_1657 player);

    /**
     * Create a single optic blast projectile.
     */
    protected void createBlast(class_1657 player) {
        List<AbilityEffect> effects = buildEffects(player);

        OpticBlastProjectileEntity blast = new OpticBlastProjectileEntity(
                player.method_37908(),
                player,
                (float) damage(player),
                effects
        );

        blast.setAbilityId(getId());
        blast.method_33574(player.method_33571());
        // Aims the blast along the player's pitch and yaw at PROJECTILE_SPEED with zero spread.
        blast.method_24919(player, player.method_36455(), player.method_36454(), 0, PROJECTILE_SPEED, 0);

        player.method_37908().method_8649(blast);
    }

    /**
     * Build the list of ability effects for the blast.
     * Includes the push and laser effects plus any effects listed in the options.
     */
    protected List<AbilityEffect> buildEffects(class_1657 player) {
        // Push and laser effects always come first, and effects named in the options are appended
        // after them in the order listed.
        List<AbilityEffect> effects = new ArrayList<>();

        // Push effect
        effects.add(AbilityEffects.PUSH_EFFECT);

        // Laser effect
        effects.add(AbilityEffects.LASER_EFFECT);

        // Get additional effects from options (comma-separated identifiers)
        String effectIds = options().getString("laser_effects");
        if (effectIds != null && !effectIds.isEmpty()) {
            // Each entry is trimmed before parsing, so "a, b" and "a,b" give the same result.
            // Entries that fail to parse, or that have no registered effect, are skipped without
            // an error, and duplicate entries are added again.
            for (String id : effectIds.split(",")) {
                class_2960 effectId = class_2960.method_12829(id.trim());
                if (effectId != null) {
                    AbilityEffect effect = AbilityEffectRegistry.getEffect(effectId);
                    if (effect != null) {
                        effects.add(effect);
                    }
                }
            }
        }

        return effects;
    }

    @Override
    public boolean ultimateImmunity() {
        return true;
    }
}
