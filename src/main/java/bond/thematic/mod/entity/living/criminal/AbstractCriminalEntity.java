/*
 * Base for criminal mobs that a SmartBrainLib brain drives instead of goals, with stats scaled by
 * a per-type CriminalVariant. Sensors find nearby players and living entities filtered by
 * canTargetEntity. Idle tasks target or retaliate, otherwise wander. Fight tasks drop unfit
 * targets, chase at a speed that rises past a distance threshold, and run an animated melee attack
 * that triggers "punch". Each mob tick sets sprinting from that same threshold before ticking the
 * brain. Subclasses tune behaviour through the protected hooks, and canSpawn adds world, depth,
 * repellent, light and rate checks to natural spawns.
 */
package bond.thematic.mod.entity.living.criminal;

import bond.thematic.api.registries.entity.AbstractBaseHumanEntity;
import bond.thematic.mod.Thematic;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import net.minecraft.class_1267;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2902;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3730;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5425;
import net.minecraft.class_5819;
import net.minecraft.class_7923;
import net.tslat.smartbrainlib.api.core.BrainActivityGroup;
import net.tslat.smartbrainlib.api.core.behaviour.FirstApplicableBehaviour;
import net.tslat.smartbrainlib.api.core.behaviour.custom.attack.AnimatableMeleeAttack;
import net.tslat.smartbrainlib.api.core.behaviour.custom.move.MoveToWalkTarget;
import net.tslat.smartbrainlib.api.core.behaviour.custom.path.SetRandomWalkTarget;
import net.tslat.smartbrainlib.api.core.behaviour.custom.path.SetWalkTargetToAttackTarget;
import net.tslat.smartbrainlib.api.core.behaviour.custom.target.InvalidateAttackTarget;
import net.tslat.smartbrainlib.api.core.behaviour.custom.target.TargetOrRetaliate;
import net.tslat.smartbrainlib.api.core.sensor.ExtendedSensor;
import net.tslat.smartbrainlib.api.core.sensor.vanilla.HurtBySensor;
import net.tslat.smartbrainlib.api.core.sensor.vanilla.NearbyLivingEntitySensor;
import net.tslat.smartbrainlib.api.core.sensor.vanilla.NearbyPlayersSensor;

import software.bernie.geckolib.animatable.SingletonGeoAnimatable;
import software.bernie.geckolib.constant.DefaultAnimations;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;

public abstract class AbstractCriminalEntity extends AbstractBaseHumanEntity {
	/**
	 * Static on the abstract class, so it is shared by all subclasses: only the first criminal
	 * constructed, of any type, registers.
	 */
	private static final AtomicBoolean REGISTERED = new AtomicBoolean();

	protected static final double DEFAULT_FOLLOW_RANGE = 48.0;
	protected static final double DEFAULT_MOVEMENT_SPEED = 0.25;
	protected static final double DEFAULT_ATTACK_DAMAGE = 4.0;
	protected static final double DEFAULT_KNOCKBACK_RESISTANCE = 0.6;

	protected static final int DEFAULT_MELEE_ANIM_TICKS = 10;

	/**
	 * Chase speed multipliers, used at or below and beyond the 12-block far distance respectively.
	 */
	protected static final float DEFAULT_CHASE_SPEED = 0.99f;
	protected static final float DEFAULT_CHASE_SPEED_FAR = 1.025f;
	protected static final double DEFAULT_FAR_DISTANCE = 12.0;

	/**
	 * The square of 0.08 blocks per tick, compared against squared horizontal speed.
	 */
	protected static final double RUN_VELOCITY_SQUARED_THRESHOLD = 0.0064;

	protected static final RawAnimation MOVE_WALK = RawAnimation.begin().thenLoop("move.walk");
	protected static final RawAnimation MOVE_RUN = RawAnimation.begin().thenLoop("move.run");
	/**
	 * Airborne criminals play the walk loop.
	 */
	protected static final RawAnimation MOVE_JUMP = MOVE_WALK;

	protected RawAnimation getWalkAnimation() {
		return MOVE_WALK;
	}

	protected RawAnimation getIdleAnimation() {
		return DefaultAnimations.IDLE;
	}

	protected int getMeleeAttackAnimationTicks() {
		return DEFAULT_MELEE_ANIM_TICKS;
	}

	protected float getChaseSpeedMod(AbstractBaseHumanEntity entity, class_1309 target) {
		return DEFAULT_CHASE_SPEED;
	}

	protected float getChaseSpeedModFar(AbstractBaseHumanEntity entity, class_1309 target) {
		return DEFAULT_CHASE_SPEED_FAR;
	}

	protected double getFarDistanceThreshold() {
		return DEFAULT_FAR_DISTANCE;
	}

	/**
	 * The controller and animation names must match the triggerable "punch" animation registered
	 * in registerControllers.
	 */
	protected void onMeleeAttackStart(AbstractBaseHumanEntity entity) {
		entity.triggerAnim("Attack", "punch");
	}

	protected AbstractCriminalEntity(class_1299<? extends class_1588> type, class_1937 world) {
		super(type, world);

		// compareAndSet lets exactly one caller win, even if several constructors run at once.
		if (REGISTERED.compareAndSet(false, true)) {
			SingletonGeoAnimatable.registerSyncedAnimatable(this);
		}
	}

	public static class_5132.class_5133 createCriminalAttributes(class_1299<? extends class_1588> type) {
		// The variant must exist for the type, since it is dereferenced at once. For example,
		// speedMultiplier 1.2 gives speed 0.3, and damageMultiplier 1.5 gives damage 6.0.
		CriminalVariant v = CriminalVariantRegistry.getVariant(type);
		return AbstractBaseHumanEntity.createBaseHumanAttributes()
			.method_26868(class_5134.field_23717, DEFAULT_FOLLOW_RANGE)
			.method_26868(class_5134.field_23716, v.health())
			.method_26868(class_5134.field_23724, v.armor())
			.method_26868(class_5134.field_23719, DEFAULT_MOVEMENT_SPEED * v.speedMultiplier())
			.method_26868(class_5134.field_23721, DEFAULT_ATTACK_DAMAGE * v.damageMultiplier())
			.method_26868(class_5134.field_23718, DEFAULT_KNOCKBACK_RESISTANCE);
	}

	/**
	 * Looked up by entity type on each call.
	 */
	public CriminalVariant getVariant() {
		return CriminalVariantRegistry.getVariant(method_5864());
	}

	@Override
	protected void method_5959() {}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
		// Blends movement animations over 10 ticks.
		controllers.add(new AnimationController<>(this, "movement", 10, this::evaluateMovementAnimation));
		controllers.add(
			DefaultAnimations.genericAttackAnimation(this, DefaultAnimations.ATTACK_SWING)
				.triggerableAnim("punch", DefaultAnimations.ATTACK_SWING)
		);
	}

	protected PlayState evaluateMovementAnimation(AnimationState<AbstractCriminalEntity> state) {
		// Being airborne takes priority over moving or idling.
		if (!method_24828()) {
			return state.setAndContinue(MOVE_JUMP);
		}

		if (state.isMoving()) {
			// Only horizontal speed counts: 0.1 blocks per tick squares to 0.01, above 0.0064, so
			// it runs; 0.05 squares to 0.0025, so it walks.
			if (method_18798().method_37268() > RUN_VELOCITY_SQUARED_THRESHOLD) {
				return state.setAndContinue(MOVE_RUN);
			}
			return state.setAndContinue(getWalkAnimation());
		}

		return state.setAndContinue(getIdleAnimation());
	}

	@Override
	protected void method_5958() {
		super.method_5958();
		class_1309 target = method_5968();
		if (target != null && target.method_5805()) {
			// Sprints only while a live target is beyond the threshold; at 15 blocks, 15 > 12, so
			// it sprints.
			method_5728(method_5739(target) > getFarDistanceThreshold());
		} else {
			method_5728(false);
		}
		// The brain ticks after the sprint flag is updated.
		tickBrain(this);
	}

	public static boolean canTargetEntity(class_1309 target) {
		if (target == null) return false;
		if (target instanceof class_1657 player) {
			// Only players in neither creative nor spectator mode can be targeted.
			return !player.method_7337() && !player.method_7325();
		}
		if (target instanceof class_1308 mob) {
			// Other criminals, mobs with a custom name and mobs lacking an attack damage attribute
			// are excluded.
			if (mob instanceof AbstractCriminalEntity) return false;
			if (mob.method_16914()) return false;
			if (mob.method_5996(class_5134.field_23721) == null) return false;
			return true;
		}
		// Living entities that are neither players nor mobs are never targets.
		return false;
	}

	@Override
	public boolean method_5722(class_1297 entity) {
		if (entity instanceof class_1657 player) {
			// Creative and spectator players count as teammates, which also makes the fight tasks
			// drop them.
			if (player.method_7337() || player.method_7325()) return true;
		}
		return entity instanceof AbstractCriminalEntity || super.method_5722(entity);
	}

	@Override
	public List<ExtendedSensor<AbstractBaseHumanEntity>> getSensors() {
		return ObjectArrayList.of(
			new NearbyPlayersSensor<>(),
			new NearbyLivingEntitySensor<AbstractBaseHumanEntity>().setPredicate((target, human) -> canTargetEntity(target)),
			new HurtBySensor<>()
		);
	}

	@Override
	public BrainActivityGroup<AbstractBaseHumanEntity> getIdleTasks() {
		return BrainActivityGroup.idleTasks(
			new FirstApplicableBehaviour<AbstractBaseHumanEntity>(
				new TargetOrRetaliate<AbstractBaseHumanEntity>().attackablePredicate(AbstractCriminalEntity::canTargetEntity)
			),
			new SetRandomWalkTarget<AbstractBaseHumanEntity>().setRadius(15, 8).speedModifier(0.6f)
		);
	}

	@Override
	public BrainActivityGroup<AbstractBaseHumanEntity> getCoreTasks() {
		return BrainActivityGroup.coreTasks(new MoveToWalkTarget<>());
	}

	@Override
	public BrainActivityGroup<AbstractBaseHumanEntity> getFightTasks() {
		return BrainActivityGroup.fightTasks(
			new InvalidateAttackTarget<AbstractBaseHumanEntity>()
				.invalidateIf((start, attackTarget) -> attackTarget == null || !attackTarget.method_5805()
					|| method_5722(attackTarget) || !canTargetEntity(attackTarget)),
			new SetWalkTargetToAttackTarget<AbstractBaseHumanEntity>()
				.speedMod((entity, target) -> {
					// At 20 blocks the chase uses 1.025; at 5 blocks it uses 0.99.
					double dist = entity.method_5739(target);
					if (dist > getFarDistanceThreshold()) return getChaseSpeedModFar(entity, target);
					return getChaseSpeedMod(entity, target);
				}),
			new AnimatableMeleeAttack<AbstractBaseHumanEntity>(getMeleeAttackAnimationTicks())
				.whenStarting(this::onMeleeAttackStart)
		);
	}

	/**
	 * By default this forwards to applyMeleeAttackEffects, which does nothing here; subclasses
	 * override either one.
	 */
	protected void onMeleeAttackHit(AbstractBaseHumanEntity entity, class_1309 target) {
		applyMeleeAttackEffects(target);
	}

	protected void applyMeleeAttackEffects(class_1309 target) {}

	protected float getAttackDamage() {
		// Reads the attack damage attribute, which already includes the variant multiplier.
		return (float) method_26825(class_5134.field_23721);
	}

	public static boolean canSpawn(class_1299<? extends class_1588> type, class_5425 world, class_3730 spawnReason, class_2338 pos, class_5819 random) {
		// The extra checks apply only to natural spawns; every reason still faces the final check.
		if (spawnReason == class_3730.field_16459) {
			if (Thematic.config.noCriminalSpawnWorlds != null && Thematic.config.noCriminalSpawnWorlds.length > 0 && world instanceof class_3218 sw) {
				// The dimension id string must equal a config entry exactly to block spawning.
				String worldId = sw.method_27983().method_29177().toString();
				for (String blocked : Thematic.config.noCriminalSpawnWorlds) {
					if (worldId.equals(blocked)) return false;
				}
			}

			int surfaceY = world.method_8624(class_2902.class_2903.field_13203, pos.method_10263(), pos.method_10260());
			// With a surface height of 70, y 68 is rejected and y 69 is allowed.
			if (pos.method_10264() < surfaceY - 1) return false;

			if (Thematic.config.criminalRepellentBlockId != null && !Thematic.config.criminalRepellentBlockId.isEmpty()) {
				class_2960 blockId = class_2960.method_12829(Thematic.config.criminalRepellentBlockId);
				if (blockId != null) {
					class_2248 repellent = class_7923.field_41175.method_10223(blockId);
					// If the lookup returns class_2246.field_10124, the scan is skipped. Otherwise
					// it checks a 3x3 area at the spawn level and one block up, 18 positions in
					// all.
					if (repellent != class_2246.field_10124) {
						for (int dx = -1; dx <= 1; dx++) {
							for (int dz = -1; dz <= 1; dz++) {
								for (int dy = 0; dy <= 1; dy++) {
									if (world.method_8320(pos.method_10069(dx, dy, dz)).method_27852(repellent)) return false;
								}
							}
						}
					}
				}
			}

			// Above light 7, only rolls 0 to 14 out of 100 pass, so about 15% of such spawns go
			// ahead.
			if (world.method_22339(pos) > 7 && random.method_43048(100) >= 15) return false;

			float multiplier = Thematic.config.criminalSpawnRateMultiplier;
			// Values of 1.0 or more change nothing; 0.4 lets about 40% through.
			if (multiplier < 1.0f && random.method_43057() >= multiplier) return false;
		}
		// Rejects peaceful difficulty, then defers to the hostile-mob spawn check.
		return world.method_8407() != class_1267.field_5801
			&& class_1588.method_20636(type, world, spawnReason, pos, random);
	}
}
