package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ITemporarilyActiveAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.registries.item.ThematicWeapon;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.mod.Thematic;

import java.util.List;
import java.util.Objects;

import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2183;

import org.jetbrains.annotations.NotNull;

public class KatanaBlitzAbility extends ThematicAbility implements ITemporarilyActiveAbility {

    public KatanaBlitzAbility(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, Objects.requireNonNull(type, "AbilityType cannot be null")); // Ensure type is not null
    }

    @Override
    public void onActiveTick(class_1657 playerEntity, class_1799 armorStack) {
        // One random target is chosen each tick from all entities in range.
        final List<class_1309> entityList = AbilityUtils.aoeTargets(playerEntity, range(playerEntity));
        class_1309 target = null;

        // With exactly one candidate it is taken directly, sparing a random draw.
        if (entityList.size() > 1) {
            target = entityList.get(Thematic.random.nextInt(entityList.size()));
        } else if (entityList.size() == 1) {
            target = entityList.get(0);
        }

        if (target != null) {
            playerEntity.method_5702(class_2183.class_2184.field_9851, target.method_19538());
            // Resets the attack cooldown so every tick's attack lands at full strength.
            playerEntity.method_23667(playerEntity.method_6058(), true);
            playerEntity.method_7324(target);
            playerEntity.method_7263();
        }

        // Replays the animation once a second, every 20 ticks of the player's age.
        if (playerEntity.field_6012 % 20 == 0) {
            triggerAnimationSafely(playerEntity); // Safely trigger animation
        }
    }

    @Override
    public void onActivate(class_1657 player, class_1799 armorStack) {
    }

    @Override
    public void onDeactivate(class_1657 player, class_1799 armorStack) {
        // On deactivation the cooldown is written through the active timer with the ability set
        // inactive.
        this.setActive(player, (int) cooldown(player), false);
    }

    @Override
    public boolean canPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        // Ensure the player can press the ability if not on cooldown, not blocked, and holding "ThematicWeapon"
        if (getCooldown(player) > 0 || isBlocked(player)) {
            return false;
        }

        class_1799 mainHandStack = player.method_6118(class_1304.field_6173);
        return mainHandStack != null && mainHandStack.method_7909() instanceof ThematicWeapon;
    }

    @Override
    public boolean isBlocked(class_1309 livingEntity) {
        // Add null safety checks
        if (livingEntity == null) {
            // A missing entity, empty-handed player or non-weapon holder counts as not blocked;
            // canPress checks for the weapon separately.
            return false; // Default to not blocked if the livingEntity is null
        }

        // Check if the entity is holding "ThematicWeapon" in their mainhand
        class_1799 mainHandStack = livingEntity.method_6118(class_1304.field_6173);
        if (mainHandStack == null) {
            return false; // Default to not blocked if the mainhand stack is null
        }

        class_1792 mainHandItem = mainHandStack.method_7909();
        if (!(mainHandItem instanceof ThematicWeapon)) {
            return false; // Not blocked if the mainhand item is not a ThematicWeapon
        }

        // Otherwise defer to the default blocking behavior
        return super.isBlocked(livingEntity);
    }

    private void triggerAnimationSafely(class_1657 playerEntity) {
        // Add null safety checks
        if (playerEntity == null) {
            return; // Exit if the playerEntity is null
        }

        class_1799 offHandStack = playerEntity.method_6079();
        // Any offhand item selects the two-handed animation.
        String animationPath = (offHandStack != null && !offHandStack.method_7960())
                ? "katana_blitz_2hand"
                : "katana_blitz_1hand";

        AbilityUtils.triggerAnimation(playerEntity, animationPath);
    }
}
