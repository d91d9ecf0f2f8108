/*
 * Implements a targeted strike. On press, if no cooldown is running, it plays a sound and particle
 * ring at the player, applies a status effect to the player, and schedules three steps against the
 * target found at press time. After a delay of 2 the player is moved just behind a living target
 * with a second sound and ring. At 3 the swipe animation plays. At 4 the target takes 1.5 times
 * the ability damage plus BLEED and DISABLE. isBlocked refuses the press without a target, or with
 * one 48 or more away.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.registries.particle.ThematicParticleSystems;
import bond.thematic.api.registries.particle.system.CircleParticle;
import bond.thematic.api.util.AbilityUtils;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.jetbrains.annotations.NotNull;

public class AssassinsStrikeAbility extends ThematicAbility implements IPressableAbility
{
	public AssassinsStrikeAbility(String id, IAbilityLike.AbilityType abilityType)
	{
		super(id, abilityType);
	}
	
	@Override
	public void onPress(@NotNull class_1657 player, @NotNull class_1799 stack)
	{
		if (getCooldown(player) > 0)
			return;

		player.method_37908().method_43128(
				null,
				player.method_23317(), player.method_23318(), player.method_23321(),
				class_3417.field_15222,
				class_3419.field_15248,
				1f,
				1f
		);

		ThematicParticleSystems.CIRCLE_PARTICLE_SYSTEM.spawn(player.method_37908(), player.method_19538(), new CircleParticle(1.25f, 3.f, 25, class_2398.field_11237));
		player.method_6092(new class_1293(class_1294.field_5905, 3 * 20, 9, false, false, true));

		// Captured once, so the scheduled steps act on this entity even if the player's target
		// changes; a non-living target makes them do nothing.
		class_1297 entity = getTarget(player);

		scheduleTask("teleport", 2, server -> {

			if(entity instanceof class_1309 target)
			{
				// Half a block back along the target's look and 1.5 up. Example: a target at
				// (0,64,0) looking along +z puts the player at (0, 65.5, -0.5).
				class_243 behindPos = target.method_19538().method_1019(target.method_5828(1f).method_1021(-0.5)).method_1031(0, 1.5, 0);
				player.method_20620(behindPos.field_1352, behindPos.field_1351, behindPos.field_1350);

				player.method_37908().method_43128(
						null,
						player.method_23317(), player.method_23318(), player.method_23321(),
						class_3417.field_15016,
						class_3419.field_15248,
						1f,
						1f
				);

				ThematicParticleSystems.CIRCLE_PARTICLE_SYSTEM.spawn(player.method_37908(), player.method_19538(), new CircleParticle(1.25f, 3.f, 25, class_2398.field_11237));

				target.method_6092(new class_1293(class_1294.field_5912, 20, 0, false, false, true));
			}
		});

		scheduleTask("animate", 3, server -> AbilityUtils.triggerAnimation(player, "swipe"));
		scheduleTask("dmg", 4, server -> {
			if(entity instanceof class_1309 target)
			{
				target.method_5643(player.method_48923().method_48802(player), (float)(damage(player) * 1.5) );
				target.method_6092(new class_1293(ThematicStatusEffects.BLEED, 100, 1));
				target.method_6092(new class_1293(ThematicStatusEffects.DISABLE, 60, 0));
			}
		});

		// The cooldown starts at once, before any scheduled step runs.
		setCooldown(player, (long)cooldown(player));
	}
	
	/**
	 * Blocks assassins Strike if:
	 * 1) The player doesn't have a valid target
	 * 2) The player's target is too far
	 */
	@Override
	public boolean isBlocked(class_1309 livingEntity) {
		if(getTarget(livingEntity) == null)
			return true;

		if(getTarget(livingEntity) instanceof class_1309 target) {
			// The distance is measured from the target to this entity; 48 or more blocks the
			// strike.
			if(target.method_5739(livingEntity) >= 48f)
				return true;
		}

		return super.isBlocked(livingEntity);
	}

	@Override
	public boolean requiresTarget() {
		return true;
	}
}
