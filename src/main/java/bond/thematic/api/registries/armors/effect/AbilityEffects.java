/*
 * Holds one shared instance of each ability effect as a static constant, so other code refers to
 * effects through these fields. Building each constant runs its constructor, and most of the
 * effect classes here register their instance with AbilityEffectRegistry as they are built.
 */
package bond.thematic.api.registries.armors.effect;

public class AbilityEffects {
     public static final AbilityEffect EXPLOSIVE_EFFECT = new ExplosiveEffect();
     public static final AbilityEffect FIRE_EFFECT = new FireEffect();
     public static final AbilityEffect WATER_EFFECT = new WaterEffect();
     public static final AbilityEffect KRYPTONITE_EFFECT = new KryptoniteEffect();
     public static final AbilityEffect IGNITE_EFFECT = new IgniteEffect();
     public static final AbilityEffect FROZEN_EFFECT = new IceEffect();
     public static final AbilityEffect GENERIC_EFFECT = new GenericEffect();
     public static final PushEffect PUSH_EFFECT = new PushEffect();
     public static final DistinguishEffect DISTINGUISH_EFFECT = new DistinguishEffect();
     public static final SpeedsterStaggerEffect SPEEDSTER_STAGGER_EFFECT = new SpeedsterStaggerEffect();
     /**
      * StaggerEffect has no registering constructor, so this instance is not passed to
      * AbilityEffectRegistry when it is built.
      */
     public static final AbilityEffect STAGGER_EFFECT = new StaggerEffect();
     public static final AbilityEffect WITHER_EFFECT = new WitherEffect();
     public static final AbilityEffect LASER_EFFECT = new LaserEffect();
     public static final ProneEffect PRONE_EFFECT = new ProneEffect();

     public static final DisarmEffect DISARM_EFFECT = new DisarmEffect();
     public static final PhysicalEffect PHYSICAL_EFFECT = new PhysicalEffect();

     /**
      * The body is empty, but calling it makes Java initialize the class, which builds every
      * constant above and runs their registering constructors.
      */
     public static void init() {
     }
}
