/*
 * On press, plays a sound and spawns an ExplodingTeethAbstractEntity at the player's eye position
 * carrying the ability's damage, then starts the full cooldown.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.mod.entity.living.ExplodingTeethAbstractEntity;

import net.minecraft.class_1657;
import net.minecraft.class_1799;

import org.jetbrains.annotations.NotNull;

public class ChatteringTeethAbility extends ThematicAbility implements IPressableAbility {
	public ChatteringTeethAbility(final String abilityId, final IAbilityLike.AbilityType type) {
		super(abilityId, type);
	}

	@Override
	public void onPress(final @NotNull class_1657 playerEntity, final @NotNull class_1799 armorStack) {
		this.playSound(playerEntity, "chattering_teeth", 0, 1.0F, 1.0F);
		final ExplodingTeethAbstractEntity teethEntity = new ExplodingTeethAbstractEntity(playerEntity.method_37908(), playerEntity);
		// The ability's damage is handed to the spawned entity through method_7438.
		teethEntity.method_7438(this.damage(playerEntity));
		teethEntity.method_33574(playerEntity.method_33571());
		// Aimed along the player's pitch and yaw with a zero roll offset, speed 1.0 and divergence
		// 1.0.
		teethEntity.method_24919(playerEntity, playerEntity.method_36455(), playerEntity.method_36454(), 0.0F,
				1.0F, 1.0F);
		playerEntity.method_37908().method_8649(teethEntity);
		this.setCooldown(playerEntity, this.cooldown(playerEntity));
	}
}
