/*
 * Runs a water-shard projectile. Each tick it spawns trail particles on the client and turns to
 * face along its velocity. When it hits a block, the server plays a sound and removes it. When it
 * hits a living entity that its player owner may hit, it puts the owner's "water_shard" ability on
 * cooldown, slows the victim, puts out any fire and deals 6 damage. It removes itself after every
 * entity hit. One static item stack backs both item-stack getters, and GeckoLib reads the entity
 * age as its clock, with no controllers registered.
 */
package bond.thematic.mod.entity.living;

import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.entity.ThematicPersistentProjectileEntity;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.Thematic;
import bond.thematic.mod.entity.ThematicEntities;
import bond.thematic.mod.item.ThematicMiscItems;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2183;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3856;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public class WaterShardEntity extends ThematicPersistentProjectileEntity implements GeoAnimatable, class_3856 {
	private final AnimatableInstanceCache animatableInstanceCache = GeckoLibUtil.createInstanceCache(this);

	/**
	 * Shared by every shard and returned directly by both getters, so all instances report the
	 * same stack object.
	 */
	private static final class_1799 STACK = new class_1799(ThematicMiscItems.WATER_SHARD);

	public WaterShardEntity(class_1299<? extends WaterShardEntity> entityType, class_1937 world) {
		super(entityType, world);
	}

	public WaterShardEntity(class_1937 world) {
		super(ThematicEntities.WATER_SHARD, world);
	}

	public WaterShardEntity(class_1937 world, class_1657 player) {
		super(ThematicEntities.WATER_SHARD, world);
		// Records the player as owner; the entity-hit handler only does more than discard itself
		// when the owner is a player.
		method_7432(player);
	}

	@Override
	public void method_5773() {
		super.method_5773();
		
		// Particles are purely visual, so only the client side spawns them.
		if (method_37908().field_9236) {
			// Water particles
			int particleCount = Thematic.random.nextInt(2) + 1;
			
			for (int i = 0; i < particleCount; i++) {
				// Each offset falls in [-0.075, 0.075); the trail is also raised by half the
				// entity height to sit at its centre.
				double ox = (Thematic.random.nextDouble() - 0.5) * 0.15;
				double oy = (Thematic.random.nextDouble() - 0.5) * 0.15;
				double oz = (Thematic.random.nextDouble() - 0.5) * 0.15;
				
				// Trail particle
				method_37908().method_8406(
						class_2398.field_11247,
						method_23317() + ox,
						method_23318() + oy + method_17682() * 0.5,
						method_23321() + oz,
						0, 0, 0
				);
				
				// Occasional water splash
				if (Thematic.random.nextFloat() < 0.25f) {
					// Roughly one particle in four adds a splash at foot level, with a wider
					// spread of ±0.1 on X and Z.
					method_37908().method_8406(
							class_2398.field_11202,
							method_23317() + (Thematic.random.nextDouble() - 0.5) * 0.2,
							method_23318(),
							method_23321() + (Thematic.random.nextDouble() - 0.5) * 0.2,
							0, 0, 0
					);
				}
			}
		}

		class_243 velocity = method_18798();
		// Requires squared speed above 0.001 (speed above about 0.032), so a near-still shard
		// keeps its facing instead of aiming at its own position.
		if (velocity.method_1027() > 1.0E-3) {
			// Aims at the point one tick of travel ahead: position plus velocity.
			class_243 target = this.method_19538().method_1019(velocity);
			this.method_5702(class_2183.class_2184.field_9851, target);
		}
	}

	@Override
	protected void method_24920(class_3965 blockHitResult) {
		super.method_24920(blockHitResult);
		// The parent handler runs on both sides, but the sound and removal happen only on the
		// server.
		if(!method_37908().field_9236){
			// Pitch falls in [0.8, 1.2).
			float randomPitch = 0.8f + Thematic.random.nextFloat() * 0.4f;
			method_37908().method_43128(null, method_23317(), method_23318(), method_23321(), class_3417.field_14737, class_3419.field_15254, 0.5f, randomPitch);
			method_31472();
		}
	}

	@Override
	public void method_7454(class_3966 entityHitResult) {
		// All four conditions must hold: server side, a living victim, a player owner and canHit.
		// Otherwise the shard is only discarded, at the end.
		if(!method_37908().field_9236 && entityHitResult.method_17782() instanceof class_1309 victim && method_24921() instanceof class_1657 playerEntity && victim.thematic$canHit(playerEntity)) {
			ThematicArmor armor = ThematicHelper.getArmor(playerEntity);
			// The cooldown applies only when the armor has the ability and it resolves; a null at
			// either step skips the cooldown but not the hit.
			if(armor != null && AbilityUtils.hasAbility(armor, "water_shard")) {
				ThematicAbility ability = ThematicHelper.getAbility(playerEntity, "water_shard");
				if(ability != null) AbilityUtils.setActive(playerEntity, "water_shard", ability.cooldown(playerEntity), false);
			}

			// Pitch falls in [1.0, 1.5).
			float hitPitch = 1.0f + Thematic.random.nextFloat() * 0.5f;
			method_37908().method_43128(null, method_23317(),method_23318(),method_23321(), class_3417.field_14737, class_3419.field_15248, 0.75f, hitPitch);
			// Slowness for 60 ticks (3 seconds) at amplifier 2, shown in game as level III.
			victim.method_6092(new class_1293(class_1294.field_5909, 60, 2));
			if(victim.method_5809()) victim.method_5646();
			// Deals 6 damage, credited to this shard and the player owner.
			victim.method_5643(method_48923().method_48811(this, playerEntity), 6);
		}
		// Runs on both sides whether or not the hit applied, so a shard never survives touching an
		// entity.
		method_31472();
	}

	@Override
	public class_1799 method_7495() {
		return STACK;
	}

	@Override
	protected class_1799 method_7445() {
		return STACK;
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {

	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return animatableInstanceCache;
	}

	@Override
	public double getTick(Object o) {
		// The entity age in ticks serves as the animation clock.
		return field_6012;
	}
}
