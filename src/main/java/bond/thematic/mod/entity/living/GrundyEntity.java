/*
 * Builds a large melee boss on the shared human entity base, with a boss bar, damage reduction for
 * two kinds of damage source, and a periodic area "tremor" attack. Each call of method_5958
 * updates the bar, counts the tremor cooldown down, fires performTremor when a live target is
 * close enough, and then ticks the SmartBrainLib brain. The sensor and task-group methods supply
 * that brain's behaviours. The cooldown is the only per-instance state shared between the tick,
 * the tremor and NBT save/load, and the bar's viewers are kept in step through the two player
 * hooks at the end.
 */
package bond.thematic.mod.entity.living;

import bond.thematic.api.registries.entity.AbstractBaseHumanEntity;
import bond.thematic.mod.entity.ThematicEntities;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import net.minecraft.class_1259;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2487;
import net.minecraft.class_3213;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_8111;
import net.tslat.smartbrainlib.api.core.BrainActivityGroup;
import net.tslat.smartbrainlib.api.core.behaviour.FirstApplicableBehaviour;
import net.tslat.smartbrainlib.api.core.behaviour.OneRandomBehaviour;
import net.tslat.smartbrainlib.api.core.behaviour.custom.attack.AnimatableMeleeAttack;
import net.tslat.smartbrainlib.api.core.behaviour.custom.look.LookAtTarget;
import net.tslat.smartbrainlib.api.core.behaviour.custom.misc.Idle;
import net.tslat.smartbrainlib.api.core.behaviour.custom.move.FloatToSurfaceOfFluid;
import net.tslat.smartbrainlib.api.core.behaviour.custom.move.MoveToWalkTarget;
import net.tslat.smartbrainlib.api.core.behaviour.custom.path.SetRandomWalkTarget;
import net.tslat.smartbrainlib.api.core.behaviour.custom.path.SetWalkTargetToAttackTarget;
import net.tslat.smartbrainlib.api.core.behaviour.custom.target.InvalidateAttackTarget;
import net.tslat.smartbrainlib.api.core.behaviour.custom.target.SetPlayerLookTarget;
import net.tslat.smartbrainlib.api.core.behaviour.custom.target.SetRandomLookTarget;
import net.tslat.smartbrainlib.api.core.behaviour.custom.target.TargetOrRetaliate;
import net.tslat.smartbrainlib.api.core.sensor.ExtendedSensor;
import net.tslat.smartbrainlib.api.core.sensor.vanilla.HurtBySensor;
import net.tslat.smartbrainlib.api.core.sensor.vanilla.NearbyLivingEntitySensor;
import net.tslat.smartbrainlib.api.core.sensor.vanilla.NearbyPlayersSensor;

import software.bernie.geckolib.animatable.SingletonGeoAnimatable;
import software.bernie.geckolib.constant.DefaultAnimations;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;

public class GrundyEntity extends AbstractBaseHumanEntity {
    private static final float TREMOR_DAMAGE = 12.0F;
    private static final double TREMOR_RADIUS = 9.0;
    private static final int TREMOR_COOLDOWN = 160;
    /**
     * Shared by every instance; the compareAndSet in the constructor lets only the first
     * GrundyEntity built register with SingletonGeoAnimatable, and later instances skip
     * registration.
     */
    private static final AtomicBoolean REGISTERED = new AtomicBoolean();

    private static final RawAnimation WALK = RawAnimation.begin().thenLoop("brute.walk");
    /**
     * Played once rather than looped; it is added below as the triggerable animation "tremor" on
     * the attack controller, and performTremor fires it by that name.
     */
    private static final RawAnimation TREMOR = RawAnimation.begin().thenPlay("tremor");

    private final class_3213 bossBar;
    /**
     * Calls of method_5958 left before another tremor is allowed; 0 means ready, and the value is
     * saved and restored under "TremorCooldown".
     */
    private int tremorCooldown = 0;

    public GrundyEntity(class_1937 world) {
        super(ThematicEntities.GRUNDY_ENTITY_TYPE, world);
        if (REGISTERED.compareAndSet(false, true)) SingletonGeoAnimatable.registerSyncedAnimatable(this);
        this.bossBar = (class_3213) new class_3213(this.method_5476(), class_1259.class_1260.field_5786, class_1259.class_1261.field_5795).method_5406(true);
    }

    /**
     * Starts from the shared human attribute builder and sets six attributes to this entity's own
     * values.
     */
    public static class_5132.class_5133 createGrundyAttributes() {
        return AbstractBaseHumanEntity.createBaseHumanAttributes()
                .method_26868(class_5134.field_23716, 1000.0)
                .method_26868(class_5134.field_23719, 0.23)
                .method_26868(class_5134.field_23721, 20.0)
                .method_26868(class_5134.field_23724, 15.0)
                .method_26868(class_5134.field_23718, 0.9)
                .method_26868(class_5134.field_23717, 64.0);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The "movement" controller has a transition time of 0 and picks WALK whenever the
        // animation state reports movement, otherwise GeckoLib's default idle animation.
        controllers.add(new AnimationController<>(this, "movement", 0, state -> {
            if (state.isMoving()) return state.setAndContinue(WALK);
            else return state.setAndContinue(DefaultAnimations.IDLE);
        }));
        // GeckoLib names this generic attack controller "Attack", which is the name the
        // triggerAnim calls in performTremor and the fight tasks address.
        controllers.add(DefaultAnimations.genericAttackAnimation(this, DefaultAnimations.ATTACK_SWING).triggerableAnim("tremor", TREMOR));
    }

    @Override
    protected void method_5958() {
        super.method_5958();
        // Sets the bar's fill to the ratio of the two values; for example, 250 over 1000 gives
        // 0.25.
        bossBar.method_5408(method_6032() / method_6063());
        // Counts down once per call, so after a tremor 160 calls must pass before the next one can
        // fire.
        if (tremorCooldown > 0) tremorCooldown--;
        class_1309 target = method_5968();
        if (target != null && target.method_5805()) {
            double distance = method_5739(target);
            // All three checks must pass; the comparison is strict, so a target exactly 9.0 away
            // does not set off a tremor.
            if (distance < TREMOR_RADIUS && tremorCooldown == 0 && method_24828()) {
                performTremor();
            }
        }
        // The brain ticks after the tremor check, so its behaviours see the cooldown already set
        // on a tremor tick.
        tickBrain(this);
    }

    private void performTremor() {
        // The cooldown is set before any target is looked up, so it applies even when nobody is in
        // range.
        this.tremorCooldown = TREMOR_COOLDOWN;
        this.triggerAnim("Attack", "tremor");
        this.method_5783(class_3417.field_15152, 1.8F, 0.5F);

        // A square box reaching 9 sideways and 2 up and down beyond the entity's bounds; its
        // corners lie farther than the radius, which the scale check below filters out.
        class_238 box = this.method_5829().method_1009(TREMOR_RADIUS, 2.0, TREMOR_RADIUS);
        List<class_1309> targets = this.method_37908().method_8390(class_1309.class, box, e -> e != this && e.method_5805());

        for (class_1309 target : targets) {
            double dist = this.method_5739(target);
            // Damage falls off linearly with distance; for example, a target 4.5 away gets scale
            // 0.5, so 6.0 damage and a vertical push of 1.1.
            float scale = 1.0F - (float)(dist / TREMOR_RADIUS);
            // Entities in the box corners lie beyond the tremor radius
            if (scale <= 0.0F) continue;
            // The push and the effect are applied only when method_5643 returns true, so a target
            // that rejects the hit is neither launched nor affected.
            if (target.method_5643(this.method_48923().method_48812(this), TREMOR_DAMAGE * scale)) {
                target.method_5762(0.0, 0.6 + scale, 0.0);
                // Adds a 60-tick effect at amplifier 1 to each target that was hit.
                target.method_6092(new class_1293(class_1294.field_5909, 60, 1));
            }
        }
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        // Only damage matching either of these two source types is cut to a fifth, so 50 becomes
        // 10; all other damage passes through unchanged.
        if (source.method_49708(class_8111.field_42321) || source.method_49708(class_8111.field_42328)) amount *= 0.2F;
        return super.method_5643(source, amount);
    }

    @Override
    public List<ExtendedSensor<AbstractBaseHumanEntity>> getSensors() {
        // Supplies the brain with nearby players, nearby living entities and the last attacker,
        // which the targeting behaviours read.
        return ObjectArrayList.of(new NearbyPlayersSensor<>(), new NearbyLivingEntitySensor<>(), new HurtBySensor<>());
    }

    @Override
    public BrainActivityGroup<AbstractBaseHumanEntity> getIdleTasks() {
        // The first group runs the first applicable option: target or retaliate against anything
        // that is not another GrundyEntity, else look at a player, else look at random. The second
        // picks one of a random walk within 15 horizontal and 7 vertical blocks, or idling for 30
        // to 90 ticks.
        return BrainActivityGroup.idleTasks(
                new FirstApplicableBehaviour<>(new TargetOrRetaliate<>().attackablePredicate(e -> !(e instanceof GrundyEntity)), new SetPlayerLookTarget<>(), new SetRandomLookTarget<>()),
                new OneRandomBehaviour<>(new SetRandomWalkTarget<>().setRadius(15, 7).speedModifier(0.8f), new Idle<>().runFor(e -> e.method_6051().method_39332(30, 90)))
        );
    }

    @Override
    public BrainActivityGroup<AbstractBaseHumanEntity> getCoreTasks() {
        // Core tasks run whatever activity is active: rise out of fluid, keep looking at the
        // target for 40 to 200 ticks, and follow the current walk target.
        return BrainActivityGroup.coreTasks(new FloatToSurfaceOfFluid<>(), new LookAtTarget<AbstractBaseHumanEntity>().runFor(e -> e.method_6051().method_39332(40, 200)), new MoveToWalkTarget<>());
    }

    @Override
    public BrainActivityGroup<AbstractBaseHumanEntity> getFightTasks() {
        // Drops a target that is null or for which method_5805 returns false, chases it at speed
        // 1.1 and attacks in melee after a 15-tick delay, triggering "wind_up" on the attack
        // controller as the attack starts.
        return BrainActivityGroup.fightTasks(
                new InvalidateAttackTarget<AbstractBaseHumanEntity>().invalidateIf((e, t) -> t == null || !t.method_5805()),
                new SetWalkTargetToAttackTarget<AbstractBaseHumanEntity>().speedMod((e, t) -> 1.1f),
                new AnimatableMeleeAttack<AbstractBaseHumanEntity>(15).whenStarting(e -> e.triggerAnim("Attack", "wind_up"))
        );
    }

    @Override
    public void method_5652(class_2487 compound) {
        super.method_5652(compound);
        // Stores the remaining cooldown so that a reloaded entity keeps waiting the same number of
        // calls.
        compound.method_10569("TremorCooldown", tremorCooldown);
    }

    @Override
    public void method_5749(class_2487 compound) {
        super.method_5749(compound);
        tremorCooldown = compound.method_10550("TremorCooldown");
    }

    @Override
    public boolean method_5810() {
        // Returns false unconditionally, whatever the base class would return.
        return false;
    }

    @Override
    public void method_5837(class_3222 player) {
        // After the base handling, passes the same player to the boss bar's method_14088; the
        // paired override below calls method_14089.
        super.method_5837(player);
        bossBar.method_14088(player);
    }

    @Override
    public void method_5742(class_3222 player) {
        super.method_5742(player);
        bossBar.method_14089(player);
    }
}
