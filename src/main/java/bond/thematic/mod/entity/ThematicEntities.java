/*
 * Registers the mod's entity types as static final fields and then, in init(), sets up the extra
 * data some of them need. Most fields pass a FabricEntityTypeBuilder result (spawn group, factory,
 * hitbox size) and a "thematic" identifier to EntityRegistry. Static initializers run in source
 * order the first time the class is initialized, and calling init() causes that, so every type is
 * registered before init's body starts. init() then pairs each criminal and Hydra type with a
 * shared CriminalVariant, default attributes and spawn settings. It also registers default
 * attributes for the other types that take them.
 */
package bond.thematic.mod.entity;

import bond.thematic.api.registries.entity.AbstractExplodeThrowableEntity;
import bond.thematic.api.registries.entity.AbstractVehicleEntity;
import bond.thematic.api.registries.entity.EntityRegistry;
import bond.thematic.api.util.ThematicLootTableModifiers;
import bond.thematic.mod.entity.ai.SentinelEntity;
import bond.thematic.mod.entity.ai.brain.ThematicMemoryType;
import bond.thematic.mod.entity.living.AngryBatEntity;
import bond.thematic.mod.entity.living.AngryPlayerEntity;
import bond.thematic.mod.entity.living.AquamanTridentEntity;
import bond.thematic.mod.entity.living.ArkilloEntityAbstract;
import bond.thematic.mod.entity.living.ArrowPlaneEntityAbstract;
import bond.thematic.mod.entity.living.AtomicBombEffectEntity;
import bond.thematic.mod.entity.living.BatmobileEntityAbstract;
import bond.thematic.mod.entity.living.BatwingEntityAbstract;
import bond.thematic.mod.entity.living.BeamEntity;
import bond.thematic.mod.entity.living.BulletEntity;
import bond.thematic.mod.entity.living.BurstEntity;
import bond.thematic.mod.entity.living.CanaryBikeEntityAbstract;
import bond.thematic.mod.entity.living.CanaryCryEntity;
import bond.thematic.mod.entity.living.CapShieldEntity;
import bond.thematic.mod.entity.living.CardEntity;
import bond.thematic.mod.entity.living.CardTargetEntity;
import bond.thematic.mod.entity.living.CardVortexEntity;
import bond.thematic.mod.entity.living.ChainThrowEntity;
import bond.thematic.mod.entity.living.ChairEntity;
import bond.thematic.mod.entity.living.CigaretteDartEntity;
import bond.thematic.mod.entity.living.ConcussiveBlastBeamEntity;
import bond.thematic.mod.entity.living.ConstructJetEntity;
import bond.thematic.mod.entity.living.ConstructTankEntityEntityAbstract;
import bond.thematic.mod.entity.living.DragonBeamEntity;
import bond.thematic.mod.entity.living.DroneEntity;
import bond.thematic.mod.entity.living.ExplodingTeethAbstractEntity;
import bond.thematic.mod.entity.living.ExplosiveGelEntity;
import bond.thematic.mod.entity.living.FireBreathEntity;
import bond.thematic.mod.entity.living.FireTornadoEntity;
import bond.thematic.mod.entity.living.FlashbangEntity;
import bond.thematic.mod.entity.living.FletchetteEntity;
import bond.thematic.mod.entity.living.FootprintEntity;
import bond.thematic.mod.entity.living.GarrickHelmetEntity;
import bond.thematic.mod.entity.living.GrappleHookEntity;
import bond.thematic.mod.entity.living.GrenadeAbstractEntity;
import bond.thematic.mod.entity.living.GrundyEntity;
import bond.thematic.mod.entity.living.HammerAuraEntity;
import bond.thematic.mod.entity.living.HammerBeamEntity;
import bond.thematic.mod.entity.living.HugeLightningEntity;
import bond.thematic.mod.entity.living.IcicleEntity;
import bond.thematic.mod.entity.living.InvisibleJetEntityAbstract;
import bond.thematic.mod.entity.living.JokerCardEntity;
import bond.thematic.mod.entity.living.KabalBuzzsawEntity;
import bond.thematic.mod.entity.living.LargeBeamEntity;
import bond.thematic.mod.entity.living.LassoEntity;
import bond.thematic.mod.entity.living.LightningShockwaveEntity;
import bond.thematic.mod.entity.living.LightningStunEntity;
import bond.thematic.mod.entity.living.LightningThrowEntity;
import bond.thematic.mod.entity.living.ManhunterEntity;
import bond.thematic.mod.entity.living.MilkBottleGrenadeEntity;
import bond.thematic.mod.entity.living.MirageBombardEntity;
import bond.thematic.mod.entity.living.MirageEntity;
import bond.thematic.mod.entity.living.MirageWithAIEntity;
import bond.thematic.mod.entity.living.MissileBarrageEntity;
import bond.thematic.mod.entity.living.MissileEntity;
import bond.thematic.mod.entity.living.MobThrownConstructEntity;
import bond.thematic.mod.entity.living.MolotovAbstractEntity;
import bond.thematic.mod.entity.living.NthFeatherEntity;
import bond.thematic.mod.entity.living.NthMaceEntity;
import bond.thematic.mod.entity.living.OldFlashEntity;
import bond.thematic.mod.entity.living.OpticBlastProjectileEntity;
import bond.thematic.mod.entity.living.OrbEntity;
import bond.thematic.mod.entity.living.OwnedHorseEntity;
import bond.thematic.mod.entity.living.ParticleEntity;
import bond.thematic.mod.entity.living.ParticleShootingEntity;
import bond.thematic.mod.entity.living.ParticleSprayEntity;
import bond.thematic.mod.entity.living.PiranhaEntity;
import bond.thematic.mod.entity.living.PlasmaBallEntity;
import bond.thematic.mod.entity.living.PolkaDotEntity;
import bond.thematic.mod.entity.living.PowderGasBombEntity;
import bond.thematic.mod.entity.living.RicochetBlastEntity;
import bond.thematic.mod.entity.living.RubbleEntity;
import bond.thematic.mod.entity.living.ScientistEntity;
import bond.thematic.mod.entity.living.SeaCreatureEntityAbstract;
import bond.thematic.mod.entity.living.SkateboardEntityAbstract;
import bond.thematic.mod.entity.living.SmokeScreenEntity;
import bond.thematic.mod.entity.living.TankEntityAbstract;
import bond.thematic.mod.entity.living.TankGrenadeAbstractEntity;
import bond.thematic.mod.entity.living.TentacleEntity;
import bond.thematic.mod.entity.living.ThorHammerEntity;
import bond.thematic.mod.entity.living.ThrowingKnifeEntity;
import bond.thematic.mod.entity.living.ThrownBillyClubEntity;
import bond.thematic.mod.entity.living.ThrownConstructEntity;
import bond.thematic.mod.entity.living.ThrownShieldEntity;
import bond.thematic.mod.entity.living.TrainConstructEntity;
import bond.thematic.mod.entity.living.UnleashBeamEntity;
import bond.thematic.mod.entity.living.WaterShardEntity;
import bond.thematic.mod.entity.living.WaterShieldEntity;
import bond.thematic.mod.entity.living.WidowsBiteEntity;
import bond.thematic.mod.entity.living.criminal.AbstractCriminalEntity;
import bond.thematic.mod.entity.living.criminal.AutoRifleCriminalEntity;
import bond.thematic.mod.entity.living.criminal.CriminalEntity;
import bond.thematic.mod.entity.living.criminal.CriminalVariant;
import bond.thematic.mod.entity.living.criminal.CriminalVariantRegistry;
import bond.thematic.mod.entity.living.criminal.CrowbarCriminalEntity;
import bond.thematic.mod.entity.living.criminal.GrenadeCriminalEntity;
import bond.thematic.mod.entity.living.criminal.GrenadeLauncherCriminalEntity;
import bond.thematic.mod.entity.living.criminal.HydraSoldierEntity;
import bond.thematic.mod.entity.living.criminal.KnifeCriminalEntity;
import bond.thematic.mod.entity.living.criminal.LMGCriminalEntity;
import bond.thematic.mod.entity.living.criminal.MolotovCriminalEntity;
import bond.thematic.mod.entity.living.criminal.PistolCriminalEntity;
import bond.thematic.mod.entity.living.criminal.RifleCriminalEntity;
import bond.thematic.mod.entity.living.criminal.RocketLauncherCriminalEntity;
import bond.thematic.mod.entity.living.criminal.SMGCriminalEntity;
import bond.thematic.mod.entity.living.criminal.ShotgunCriminalEntity;
import bond.thematic.mod.entity.living.criminal.SniperCriminalEntity;
import bond.thematic.mod.item.construct.EntityButcherKnife;
import bond.thematic.mod.item.construct.EntitySpear;
import bond.thematic.mod.item.construct.EntityTrident;
import bond.thematic.mod.world.ThematicSpawnRates;

import java.util.List;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1317;
import net.minecraft.class_2378;
import net.minecraft.class_2902;
import net.minecraft.class_2960;
import net.minecraft.class_4048;
import net.minecraft.class_7923;

import software.bernie.geckolib.network.SerializableDataTicket;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * The PROJECTILES and LIVING ENTITIES banners are loose groupings. The builder records only the
 * spawn group argument, and types on both sides of the second banner use class_1311.field_17715.
 */
public class ThematicEntities {


    /**PROJECTILES**/
    public static final class_1299<ParticleEntity> PARTICLE_PROJECTILE = EntityRegistry.register("particle_projectile", class_1311.field_17715,.8f,.8f, ParticleEntity::new);
    /**
     * Like PARTICLE_PROJECTILE just above, this uses the shorter EntityRegistry.register form. It
     * takes an id path, the spawn group, two size floats and a constructor reference rather than a
     * prebuilt type, and no namespace is written at the call site.
     */
    public static final class_1299<PolkaDotEntity> POLKADOT_ENTITY_TYPE = EntityRegistry.register("polkadot_entity", class_1311.field_17715,0.5f,0.5f, PolkaDotEntity::new);
    /**
     * The box is 0.6 wide by 1.8 tall, the same as the two mirage types after it. The lambda
     * discards the type argument the builder's factory receives and hands the constructor only the
     * world.
     */
    public static final class_1299<MirageEntity> MIRAGE = EntityRegistry.registerEntity(
            FabricEntityTypeBuilder.create(class_1311.field_17715, (entity, world)-> new MirageEntity(world)).dimensions(class_4048.method_18385(0.6F, 1.8F)).build(),
            new class_2960("thematic", "mirage"));
    /**
     * init() gives this type MirageWithAIEntity.createMirageAIAttributes(), while plain MIRAGE
     * gets MirageEntity.method_26918(), so the two mirage forms can differ in stats.
     */
    public static final class_1299<MirageWithAIEntity> MIRAGE_AI = EntityRegistry.registerEntity(
            FabricEntityTypeBuilder.create(class_1311.field_17715, (entity, world)-> new MirageWithAIEntity(world)).dimensions(class_4048.method_18385(0.6F, 1.8F)).build(),
            new class_2960("thematic", "mirage_ai"));

    /**
     * The id path is mirage_ai_bombard rather than mirage_bombard. Saved entities and commands
     * refer to a type by its id, so changing the path would stop existing ones from matching.
     */
    public static final class_1299<MirageBombardEntity> MIRAGE_BOMBARD = EntityRegistry.registerEntity(
            FabricEntityTypeBuilder.create(class_1311.field_17715, (entity, world)-> new MirageBombardEntity(world)).dimensions(class_4048.method_18385(0.6F, 1.8F)).build(),
            new class_2960("thematic", "mirage_ai_bombard"));

    /**
     * The width 1.3964844 is written out in full. init() registers
     * OwnedHorseEntity.createHorseAttributes() for this type even though it sits in the
     * class_1311.field_17715 group.
     */
    public static final class_1299<OwnedHorseEntity> OWNED_HORSE_ENTITY = EntityRegistry.registerEntity(
            FabricEntityTypeBuilder.create(class_1311.field_17715, (entity, world)-> new OwnedHorseEntity(world)).
                    dimensions(class_4048.method_18385(1.3964844F, 1.6F)).build(),
            new class_2960("thematic", "owned_horse_entity"));
    /**
     * Field, class and id all name teeth differently, and the lambda passes only the world, as
     * most entries in this file do.
     */
    public static final class_1299<ExplodingTeethAbstractEntity> TEETH_ENTITY = EntityRegistry.registerEntity(
            FabricEntityTypeBuilder.create(class_1311.field_17715, (type, world)-> new ExplodingTeethAbstractEntity(world)).
                    dimensions(class_4048.method_18385(0.5f, 0.5f)).build(),
            new class_2960("thematic", "teeth_entity"));
    /**
     * Declared as class_1299<AbstractExplodeThrowableEntity> although the factory builds a
     * GrenadeAbstractEntity, so code reading this field sees only the shared base type.
     * RUBBLE_ENTITY, TANK_GRENADE, FLASHBANG_ENTITY and MOLOTOV_ENTITY follow the same pattern.
     */
    public static final class_1299<AbstractExplodeThrowableEntity> GRENADE_ENTITY = EntityRegistry.registerEntity(
            FabricEntityTypeBuilder.create(class_1311.field_17715, (type, world)->new GrenadeAbstractEntity(world)).
                    dimensions(class_4048.method_18385(0.5f, 0.5f)).build(),
            new class_2960("thematic", "grenade"));
    /**
     * A 1 by 3 box, much taller than the other explosive throwables. Its id "rubble" keeps it
     * apart from RUBBLE_CONSTRUCT_TYPE further down, which uses a different class and the id
     * rubble_construct.
     */
    public static final class_1299<AbstractExplodeThrowableEntity> RUBBLE_ENTITY = EntityRegistry.registerEntity(
            FabricEntityTypeBuilder.create(class_1311.field_17715, (type, world)->new RubbleEntity(world)).
                    dimensions(class_4048.method_18385(1f, 3.0f)).build(),
            new class_2960("thematic", "rubble"));
    /**
     * A 1 by 1 box, twice the width of the ordinary grenade's 0.5.
     */
    public static final class_1299<AbstractExplodeThrowableEntity> TANK_GRENADE = EntityRegistry.registerEntity(
            FabricEntityTypeBuilder.create(class_1311.field_17715, (type, world)->new TankGrenadeAbstractEntity(world)).
                    dimensions(class_4048.method_18385(1f, 1f)).build(),
            new class_2960("thematic", "tank_grenade"));

    /**
     * Shares the 0.5 by 0.5 box of GRENADE_ENTITY and is also exposed only as the base throwable
     * type.
     */
    public static final class_1299<AbstractExplodeThrowableEntity> FLASHBANG_ENTITY = EntityRegistry.registerEntity(
            FabricEntityTypeBuilder.create(class_1311.field_17715, (type, world)-> new FlashbangEntity(world)).
                    dimensions(class_4048.method_18385(0.5f, 0.5f)).build(),
            new class_2960("thematic", "flashbang"));
    /**
     * Builds its identifier with class_2960.method_43902 instead of the constructor every other
     * entry uses. Both receive the same namespace and path arguments here.
     */
    public static final class_1299<AbstractExplodeThrowableEntity> MOLOTOV_ENTITY = EntityRegistry.registerEntity(
            FabricEntityTypeBuilder.create(class_1311.field_17715, (type, world)-> new MolotovAbstractEntity(world)).
                    dimensions(class_4048.method_18385(0.5f, 0.5f)).build(),
            class_2960.method_43902("thematic", "molotov"));

    /**
     * One of only three types outside the criminal block that use class_1311.field_6302, with
     * SENTINEL_ENTITY_TYPE and MANHUNTER_ENTITY_TYPE. Its 1 by 2 size is given as int literals,
     * which Java widens to float.
     */
    public static final class_1299<AngryPlayerEntity> ANGRY_PLAYER = EntityRegistry.registerEntity(
            FabricEntityTypeBuilder.create(class_1311.field_6302, (type, world)-> new AngryPlayerEntity(world)).
                    dimensions(class_4048.method_18385(1, 2)).build(),
            new class_2960("thematic", "angry_player"));
    /**
     * A small 0.5 box. LARGE_LASER_ENTITY and LARGER_LASER_ENTITY below are separate types with
     * their own classes, not size options of this one.
     */
    public static final class_1299<BeamEntity> LASER_ENTITY = EntityRegistry.registerEntity(
            FabricEntityTypeBuilder.create(class_1311.field_17715, (type, world)-> new BeamEntity(world)).
                    dimensions(class_4048.method_18385(0.5f, 0.5f)).build(),
            new class_2960("thematic", "laser_entity"));
    /**
     * A 5 by 5 box, ten times the width of LASER_ENTITY. Anything that tests collisions or hits
     * against the hitbox sees this larger volume.
     */
    public static final class_1299<LargeBeamEntity> LARGE_LASER_ENTITY = EntityRegistry.registerEntity(
            FabricEntityTypeBuilder.create(class_1311.field_17715, (type, world)-> new LargeBeamEntity(world)).
                    dimensions(class_4048.method_18385(5f, 5f)).build(),
            new class_2960("thematic", "large_laser"));

    /**
     * The explicit <ConcussiveBlastBeamEntity> type witness fixes the builder's type parameter, so
     * ConcussiveBlastBeamEntity::new can bind to a factory taking the type and the world. Every
     * Foo::new entry in this file therefore hands its constructor both values.
     */
    public static final class_1299<ConcussiveBlastBeamEntity> CONCUSSIVE_BEAM = EntityRegistry.registerEntity(
            FabricEntityTypeBuilder.<ConcussiveBlastBeamEntity>create(class_1311.field_17715, ConcussiveBlastBeamEntity::new).
                    dimensions(class_4048.method_18385(0.5f, 0.5f)).build(),
            new class_2960("thematic", "concussive_beam"));

    /**
     * At 0.3 by 0.3 it matches RICOCHET_BLAST_ENTITY, slightly smaller than the 0.5 used by most
     * projectiles here.
     */
    public static final class_1299<OpticBlastProjectileEntity> OPTIC_BLAST_ENTITY = EntityRegistry.registerEntity(
            FabricEntityTypeBuilder.<OpticBlastProjectileEntity>create(class_1311.field_17715, OpticBlastProjectileEntity::new).
                    dimensions(class_4048.method_18385(0.3f, 0.3f)).build(),
            new class_2960("thematic", "optic_blast_entity"));
    /**
     * Built like OPTIC_BLAST_ENTITY with a type witness and method reference, so its constructor
     * also receives the entity type.
     */
    public static final class_1299<RicochetBlastEntity> RICOCHET_BLAST_ENTITY = EntityRegistry.registerEntity(
            FabricEntityTypeBuilder.<RicochetBlastEntity>create(class_1311.field_17715, RicochetBlastEntity::new).
                    dimensions(class_4048.method_18385(0.3f, 0.3f)).build(),
            new class_2960("thematic", "ricochet_blast_entity"));

    /**
     * The field name, the class UnleashBeamEntity and the id path unleash_laser all differ. A
     * search by any one of them will not find the other two.
     */
    public static final class_1299<UnleashBeamEntity> LARGER_LASER_ENTITY = EntityRegistry.registerEntity(
            FabricEntityTypeBuilder.create(class_1311.field_17715, (type, world)-> new UnleashBeamEntity(world)).
                    dimensions(class_4048.method_18385(1f, 1f)).build(),
            new class_2960("thematic", "unleash_laser"));
    /**
     * The name sounds defensive, but it is registered like the projectiles, in the
     * class_1311.field_17715 group with a 0.5 box.
     */
    public static final class_1299<WaterShieldEntity> WATER_SHIELD = EntityRegistry.registerEntity(
            FabricEntityTypeBuilder.create(class_1311.field_17715, (type, world)-> new WaterShieldEntity(world)).
                    dimensions(class_4048.method_18385(.5f, .5f)).build(),
            new class_2960("thematic", "water_shield"));
    /**
     * The box is 5 wide and 2 tall, the same shape as HAMMER_BEAM_ENTITY just after it.
     */
    public static final class_1299<LightningThrowEntity> LIGHTNING_ENTITY = EntityRegistry.registerEntity(
            FabricEntityTypeBuilder.create(class_1311.field_17715, (type, world)-> new LightningThrowEntity(world)).
                    dimensions(class_4048.method_18385(5f, 2)).build(),
            new class_2960("thematic", "lightning_entity"));

    /**
     * Uses the same 5 by 2 size as LIGHTNING_ENTITY, but with its own class and id.
     */
    public static final class_1299<HammerBeamEntity> HAMMER_BEAM_ENTITY = EntityRegistry.registerEntity(
            FabricEntityTypeBuilder.create(class_1311.field_17715, (type, world)-> new HammerBeamEntity(world)).
                    dimensions(class_4048.method_18385(5f, 2)).build(),
            new class_2960("thematic", "hammer_beam_entity"));
    /**
     * A 2 by 2 box, between the small projectiles and the 5-wide lightning types.
     */
    public static final class_1299<LightningStunEntity> STUN_LIGHTNING = EntityRegistry.registerEntity(
            FabricEntityTypeBuilder.create(class_1311.field_17715, (type, world)-> new LightningStunEntity(world)).
                    dimensions(class_4048.method_18385(2f, 2)).build(),
            new class_2960("thematic", "stun_lightning"));

    /**
     * At 10 by 10 this is the second largest box in the file; only CANARY_CRY_ENTITY_ENTITY_TYPE
     * at 12.5 is bigger.
     */
    public static final class_1299<HugeLightningEntity> HUGE_LIGHTNING = EntityRegistry.registerEntity(
            FabricEntityTypeBuilder.create(class_1311.field_17715, (type, world)-> new HugeLightningEntity(world)).
                    dimensions(class_4048.method_18385(10f, 10)).build(),
            new class_2960("thematic", "huge_lightning"));

    /**
     * At 0.1 by 0.1 this is the smallest box registered here.
     */
    public static final class_1299<FootprintEntity> FOOTPRINT_ENTITY = EntityRegistry.registerEntity(
            FabricEntityTypeBuilder.create(class_1311.field_17715, (type, world)-> new FootprintEntity(world)).
                    dimensions(class_4048.method_18385(0.1f, 0.1f)).build(),
            new class_2960("thematic", "footprint"));

    /**
     * Uses the witness-and-method-reference form, so WidowsBiteEntity's constructor takes the type
     * as well as the world.
     */
    public static final class_1299<WidowsBiteEntity> WIDOWS_BITE_ENTITY = EntityRegistry.registerEntity(
            FabricEntityTypeBuilder.<WidowsBiteEntity>create(class_1311.field_17715, WidowsBiteEntity::new).
                    dimensions(class_4048.method_18385(0.5f, 0.5f)).build(),
            new class_2960("thematic", "widows_bite"));


    /**
     * A 1 wide, 2 tall box, given with a float width and an int height.
     */
    public static final class_1299<BurstEntity> BURST_ENTITY_ENTITY_TYPE = EntityRegistry.registerEntity(
            FabricEntityTypeBuilder.create(class_1311.field_17715, (type, world)-> new BurstEntity(world)).
                    dimensions(class_4048.method_18385(1f, 2)).build(),
            new class_2960("thematic", "burst_entity"));
    /**
     * Sits in the class_1311.field_17715 group yet receives default attributes from
     * AngryBatEntity.method_26828() in init().
     */
    public static final class_1299<AngryBatEntity> ANGRY_BAT_ENTITY = EntityRegistry.registerEntity(
            FabricEntityTypeBuilder.create(class_1311.field_17715, (type, world)-> new AngryBatEntity(world)).
                    dimensions(class_4048.method_18385(0.5f, 0.5f)).build(),
            new class_2960("thematic", "angry_bat"));
    /**
     * A 0.5 box built through a lambda that passes only the world.
     */
    public static final class_1299<FireBreathEntity> FIRE_BREATH_ENTITY_TYPE = EntityRegistry.registerEntity(
            FabricEntityTypeBuilder.create(class_1311.field_17715, (type, world)-> new FireBreathEntity(world)).
                    dimensions(class_4048.method_18385(0.5f, 0.5f)).build(),
            new class_2960("thematic", "fire_breath"));

    /**
     * The field says super breath and the id is super_breath, but the class created is the generic
     * ParticleShootingEntity.
     */
    public static final class_1299<ParticleShootingEntity> SUPER_BREATH_ENTITY_ENTITY_TYPE = EntityRegistry.registerEntity(
            FabricEntityTypeBuilder.create(class_1311.field_17715, (type, world)-> new ParticleShootingEntity(world)).
                    dimensions(class_4048.method_18385(0.5f, 0.5f)).build(),
            new class_2960("thematic", "super_breath"));

    /**
     * Same 0.5 box and lambda form as the breath types around it.
     */
    public static final class_1299<DragonBeamEntity> DRAGON_BEAM_ENTITY_TYPE = EntityRegistry.registerEntity(
            FabricEntityTypeBuilder.create(class_1311.field_17715, (type, world)-> new DragonBeamEntity(world)).
                    dimensions(class_4048.method_18385(0.5f, 0.5f)).build(),
            new class_2960("thematic", "dragon_beam"));
    /**
     * Registered with id chain_throw, while the field name uses CHAIN_THROWN.
     */
    public static final class_1299<ChainThrowEntity> CHAIN_THROWN_ENTITY_TYPE = EntityRegistry.registerEntity(
            FabricEntityTypeBuilder.create(class_1311.field_17715, (type, world)-> new ChainThrowEntity(world)).
                    dimensions(class_4048.method_18385(0.5f, 0.5f)).build(),
            new class_2960("thematic", "chain_throw"));

    /**
     * The id path is flower_spray although the class is the generic ParticleSprayEntity.
     */
    public static final class_1299<ParticleSprayEntity> PARTICLE_SPRAY_ENTITY_TYPE = EntityRegistry.registerEntity(
            FabricEntityTypeBuilder.create(class_1311.field_17715, (type, world)-> new ParticleSprayEntity(world)).
                    dimensions(class_4048.method_18385(0.5f, 0.5f)).build(),
            new class_2960("thematic", "flower_spray"));

    /**
     * Another 0.5 box registered through the world-only lambda.
     */
    public static final class_1299<SmokeScreenEntity> SMOKE_SCREEN_ENTITY_ENTITY_TYPE = EntityRegistry.registerEntity(
            FabricEntityTypeBuilder.create(class_1311.field_17715, (type, world)-> new SmokeScreenEntity(world)).
                    dimensions(class_4048.method_18385(0.5f, 0.5f)).build(),
            new class_2960("thematic", "smoke_screen"));

    /**
     * The id path is entity_bullet, with the words in the reverse order of the field name.
     */
    public static final class_1299<BulletEntity> BULLET_ENTITY = EntityRegistry.registerEntity(
            FabricEntityTypeBuilder.create(class_1311.field_17715, (type, world)-> new BulletEntity(world)).
                    dimensions(class_4048.method_18385(0.5f, 0.5f)).build(),
            new class_2960("thematic", "entity_bullet"));
    /**
     * This and the three types after it use a 2.4 by 2.4 box, larger than most projectiles here.
     */
    public static final class_1299<LassoEntity> LASSO_PROJECTILE_ENTITY_TYPE = EntityRegistry.registerEntity(
            FabricEntityTypeBuilder.create(class_1311.field_17715, (type, world)-> new LassoEntity(world)).
                    dimensions(class_4048.method_18385(2.4f, 2.4f)).build(),
            new class_2960("thematic", "lasso"));
    /**
     * The id path is nth_projectile, while the field says FEATHER.
     */
    public static final class_1299<NthFeatherEntity> NTH_FEATHER_PROJECTILE = EntityRegistry.registerEntity(
            FabricEntityTypeBuilder.create(class_1311.field_17715, (type, world)-> new NthFeatherEntity(world)).
                    dimensions(class_4048.method_18385(2.4f, 2.4f)).build(),
            new class_2960("thematic", "nth_projectile"));
    /**
     * Shares the 2.4 box with the lasso and knife types around it.
     */
    public static final class_1299<FletchetteEntity> FLETCHETTE = EntityRegistry.registerEntity(
            FabricEntityTypeBuilder.create(class_1311.field_17715, (type, world)-> new FletchetteEntity(world)).
                    dimensions(class_4048.method_18385(2.4f, 2.4f)).build(),
            new class_2960("thematic", "fletchette"));
    /**
     * Uses the same 2.4 by 2.4 box as LASSO_PROJECTILE_ENTITY_TYPE.
     */
    public static final class_1299<ThrowingKnifeEntity> THROWING_KNIFE = EntityRegistry.registerEntity(
            FabricEntityTypeBuilder.create(class_1311.field_17715, (type, world)-> new ThrowingKnifeEntity(world)).
                    dimensions(class_4048.method_18385(2.4f, 2.4f)).build(),
            new class_2960("thematic", "throwing_knife"));

    /**
     * Unlike every other type, this one goes straight to class_2378.method_10230 with the registry
     * class_7923.field_41177, the identifier and the built type. Nothing that
     * EntityRegistry.registerEntity does for the other types runs for this one.
     */
    public static final class_1299<ChairEntity> CHAIR_ENTITY = class_2378.method_10230(
            class_7923.field_41177,
            new class_2960("thematic", "chair_entity"),
            FabricEntityTypeBuilder.create(class_1311.field_17715, ChairEntity::new)
                    .dimensions(class_4048.method_18385(0.5f, 0.6f))
                    .build()
    );

    /**
     * At 12.5 by 12.5 this is the largest box in the file.
     */
    public static final class_1299<CanaryCryEntity> CANARY_CRY_ENTITY_ENTITY_TYPE = EntityRegistry.registerEntity(
            FabricEntityTypeBuilder.create(class_1311.field_17715, (type, world)-> new CanaryCryEntity(world)).
                    dimensions(class_4048.method_18385(12.5f, 12.5f)).build(),
            new class_2960("thematic", "canary_cry"));

    /**LIVING ENTITIES **/

    public static final class_1299<CriminalEntity> CRIMINAL_ENTITY_TYPE = EntityRegistry.registerEntity(
            FabricEntityTypeBuilder.create(class_1311.field_6302, (type,world)-> new CriminalEntity(world)).
                    spawnableFarFromPlayer().dimensions(class_4048.method_18385(0.6F, 1.95F)).build(),
            new class_2960("thematic", "criminal"));
    /**
     * Every criminal and Hydra type in this block uses class_1311.field_6302,
     * spawnableFarFromPlayer() and a 0.6 by 1.95 box. Each builder states these values itself, so
     * changing one entry does not change the others.
     */
    public static final class_1299<ShotgunCriminalEntity> SHOTGUN_CRIMINAL_ENTITY_TYPE = EntityRegistry.registerEntity(
            FabricEntityTypeBuilder.create(class_1311.field_6302, ShotgunCriminalEntity::new).
                    spawnableFarFromPlayer().dimensions(class_4048.method_18385(0.6F, 1.95F)).build(),
            new class_2960("thematic", "shotgun_criminal"));
    /**
     * The only Hydra type with its own class. It has no regular counterpart in init()'s
     * criminalTypes list.
     */
    public static final class_1299<HydraSoldierEntity> HYDRA_SOLDIER_ENTITY_TYPE = EntityRegistry.registerEntity(
            FabricEntityTypeBuilder.create(class_1311.field_6302, HydraSoldierEntity::new).
                    spawnableFarFromPlayer().dimensions(class_4048.method_18385(0.6F, 1.95F)).build(),
            new class_2960("thematic", "hydra_soldier"));
    /**
     * Regular counterpart of HYDRA_SNIPER_ENTITY_TYPE; both are built from
     * SniperCriminalEntity::new.
     */
    public static final class_1299<SniperCriminalEntity> SNIPER_CRIMINAL_ENTITY_TYPE = EntityRegistry.registerEntity(
            FabricEntityTypeBuilder.create(class_1311.field_6302, SniperCriminalEntity::new).
                    spawnableFarFromPlayer().dimensions(class_4048.method_18385(0.6F, 1.95F)).build(),
            new class_2960("thematic", "sniper_criminal"));
    /**
     * Uses the same class as SNIPER_CRIMINAL_ENTITY_TYPE. The two differ only by id and by init()
     * pairing this one with HYDRA_VARIANT instead of REGULAR_VARIANT. The method reference passes
     * each instance its own type, so an instance can tell which of the two it belongs to.
     */
    public static final class_1299<SniperCriminalEntity> HYDRA_SNIPER_ENTITY_TYPE = EntityRegistry.registerEntity(
            FabricEntityTypeBuilder.create(class_1311.field_6302, SniperCriminalEntity::new).
                    spawnableFarFromPlayer().dimensions(class_4048.method_18385(0.6F, 1.95F)).build(),
            new class_2960("thematic", "hydra_sniper"));
    /**
     * Paired with HYDRA_PISTOL_ENTITY_TYPE, which reuses PistolCriminalEntity.
     */
    public static final class_1299<PistolCriminalEntity> PISTOL_CRIMINAL_ENTITY_TYPE = EntityRegistry.registerEntity(
            FabricEntityTypeBuilder.create(class_1311.field_6302, PistolCriminalEntity::new).
                    spawnableFarFromPlayer().dimensions(class_4048.method_18385(0.6F, 1.95F)).build(),
            new class_2960("thematic", "pistol_criminal"));
    /**
     * Hydra twin of PISTOL_CRIMINAL_ENTITY_TYPE: the same class and size, with id hydra_pistol.
     */
    public static final class_1299<PistolCriminalEntity> HYDRA_PISTOL_ENTITY_TYPE = EntityRegistry.registerEntity(
            FabricEntityTypeBuilder.create(class_1311.field_6302, PistolCriminalEntity::new).
                    spawnableFarFromPlayer().dimensions(class_4048.method_18385(0.6F, 1.95F)).build(),
            new class_2960("thematic", "hydra_pistol"));
    /**
     * Regular SMG type; HYDRA_SMG_ENTITY_TYPE below reuses SMGCriminalEntity.
     */
    public static final class_1299<SMGCriminalEntity> SMG_CRIMINAL_ENTITY_TYPE = EntityRegistry.registerEntity(
            FabricEntityTypeBuilder.create(class_1311.field_6302, SMGCriminalEntity::new).
                    spawnableFarFromPlayer().dimensions(class_4048.method_18385(0.6F, 1.95F)).build(),
            new class_2960("thematic", "smg_criminal"));
    /**
     * Hydra twin of SMG_CRIMINAL_ENTITY_TYPE, told apart only by id and by the variant set in
     * init().
     */
    public static final class_1299<SMGCriminalEntity> HYDRA_SMG_ENTITY_TYPE = EntityRegistry.registerEntity(
            FabricEntityTypeBuilder.create(class_1311.field_6302, SMGCriminalEntity::new).
                    spawnableFarFromPlayer().dimensions(class_4048.method_18385(0.6F, 1.95F)).build(),
            new class_2960("thematic", "hydra_smg"));
    /**
     * Regular rifle type, shared with HYDRA_RIFLE_ENTITY_TYPE at the class level.
     */
    public static final class_1299<RifleCriminalEntity> RIFLE_CRIMINAL_ENTITY_TYPE = EntityRegistry.registerEntity(
            FabricEntityTypeBuilder.create(class_1311.field_6302, RifleCriminalEntity::new).
                    spawnableFarFromPlayer().dimensions(class_4048.method_18385(0.6F, 1.95F)).build(),
            new class_2960("thematic", "rifle_criminal"));
    /**
     * Hydra twin of RIFLE_CRIMINAL_ENTITY_TYPE.
     */
    public static final class_1299<RifleCriminalEntity> HYDRA_RIFLE_ENTITY_TYPE = EntityRegistry.registerEntity(
            FabricEntityTypeBuilder.create(class_1311.field_6302, RifleCriminalEntity::new).
                    spawnableFarFromPlayer().dimensions(class_4048.method_18385(0.6F, 1.95F)).build(),
            new class_2960("thematic", "hydra_rifle"));
    /**
     * Regular automatic-rifle type; its Hydra twin follows.
     */
    public static final class_1299<AutoRifleCriminalEntity> AUTO_RIFLE_CRIMINAL_ENTITY_TYPE = EntityRegistry.registerEntity(
            FabricEntityTypeBuilder.create(class_1311.field_6302, AutoRifleCriminalEntity::new).
                    spawnableFarFromPlayer().dimensions(class_4048.method_18385(0.6F, 1.95F)).build(),
            new class_2960("thematic", "auto_rifle_criminal"));
    /**
     * Hydra twin of AUTO_RIFLE_CRIMINAL_ENTITY_TYPE, sharing AutoRifleCriminalEntity.
     */
    public static final class_1299<AutoRifleCriminalEntity> HYDRA_AUTO_RIFLE_ENTITY_TYPE = EntityRegistry.registerEntity(
            FabricEntityTypeBuilder.create(class_1311.field_6302, AutoRifleCriminalEntity::new).
                    spawnableFarFromPlayer().dimensions(class_4048.method_18385(0.6F, 1.95F)).build(),
            new class_2960("thematic", "hydra_auto_rifle"));
    /**
     * Regular rocket launcher type, reused by HYDRA_ROCKET_LAUNCHER_ENTITY_TYPE.
     */
    public static final class_1299<RocketLauncherCriminalEntity> ROCKET_LAUNCHER_CRIMINAL_ENTITY_TYPE = EntityRegistry.registerEntity(
            FabricEntityTypeBuilder.create(class_1311.field_6302, RocketLauncherCriminalEntity::new).
                    spawnableFarFromPlayer().dimensions(class_4048.method_18385(0.6F, 1.95F)).build(),
            new class_2960("thematic", "rocket_launcher_criminal"));
    /**
     * Hydra twin of ROCKET_LAUNCHER_CRIMINAL_ENTITY_TYPE.
     */
    public static final class_1299<RocketLauncherCriminalEntity> HYDRA_ROCKET_LAUNCHER_ENTITY_TYPE = EntityRegistry.registerEntity(
            FabricEntityTypeBuilder.create(class_1311.field_6302, RocketLauncherCriminalEntity::new).
                    spawnableFarFromPlayer().dimensions(class_4048.method_18385(0.6F, 1.95F)).build(),
            new class_2960("thematic", "hydra_rocket_launcher"));
    /**
     * Regular grenade launcher type. It is distinct from GRENADE_CRIMINAL_ENTITY_TYPE below, which
     * uses another class.
     */
    public static final class_1299<GrenadeLauncherCriminalEntity> GRENADE_LAUNCHER_CRIMINAL_ENTITY_TYPE = EntityRegistry.registerEntity(
            FabricEntityTypeBuilder.create(class_1311.field_6302, GrenadeLauncherCriminalEntity::new).
                    spawnableFarFromPlayer().dimensions(class_4048.method_18385(0.6F, 1.95F)).build(),
            new class_2960("thematic", "grenade_launcher_criminal"));
    /**
     * Hydra twin of GRENADE_LAUNCHER_CRIMINAL_ENTITY_TYPE.
     */
    public static final class_1299<GrenadeLauncherCriminalEntity> HYDRA_GRENADE_LAUNCHER_ENTITY_TYPE = EntityRegistry.registerEntity(
            FabricEntityTypeBuilder.create(class_1311.field_6302, GrenadeLauncherCriminalEntity::new).
                    spawnableFarFromPlayer().dimensions(class_4048.method_18385(0.6F, 1.95F)).build(),
            new class_2960("thematic", "hydra_grenade_launcher"));
    /**
     * Has no Hydra counterpart, so it appears only in criminalTypes.
     */
    public static final class_1299<KnifeCriminalEntity> KNIFE_CRIMINAL_ENTITY_TYPE = EntityRegistry.registerEntity(
            FabricEntityTypeBuilder.create(class_1311.field_6302, KnifeCriminalEntity::new).
                    spawnableFarFromPlayer().dimensions(class_4048.method_18385(0.6F, 1.95F)).build(),
            new class_2960("thematic", "knife_criminal"));
    /**
     * Regular only, like the knife, molotov and grenade criminals.
     */
    public static final class_1299<CrowbarCriminalEntity> CROWBAR_CRIMINAL_ENTITY_TYPE = EntityRegistry.registerEntity(
            FabricEntityTypeBuilder.create(class_1311.field_6302, CrowbarCriminalEntity::new).
                    spawnableFarFromPlayer().dimensions(class_4048.method_18385(0.6F, 1.95F)).build(),
            new class_2960("thematic", "crowbar_criminal"));
    /**
     * Regular only. It is a separate type from MOLOTOV_ENTITY, the thrown molotov registered
     * above.
     */
    public static final class_1299<MolotovCriminalEntity> MOLOTOV_CRIMINAL_ENTITY_TYPE = EntityRegistry.registerEntity(
            FabricEntityTypeBuilder.create(class_1311.field_6302, MolotovCriminalEntity::new).
                    spawnableFarFromPlayer().dimensions(class_4048.method_18385(0.6F, 1.95F)).build(),
            new class_2960("thematic", "molotov_criminal"));
    /**
     * Regular only. It differs from GRENADE_LAUNCHER_CRIMINAL_ENTITY_TYPE in both class and id.
     */
    public static final class_1299<GrenadeCriminalEntity> GRENADE_CRIMINAL_ENTITY_TYPE = EntityRegistry.registerEntity(
            FabricEntityTypeBuilder.create(class_1311.field_6302, GrenadeCriminalEntity::new).
                    spawnableFarFromPlayer().dimensions(class_4048.method_18385(0.6F, 1.95F)).build(),
            new class_2960("thematic", "grenade_criminal"));
    /**
     * Regular LMG type; HYDRA_LMG_ENTITY_TYPE follows directly.
     */
    public static final class_1299<LMGCriminalEntity> LMG_CRIMINAL_ENTITY_TYPE = EntityRegistry.registerEntity(
            FabricEntityTypeBuilder.create(class_1311.field_6302, LMGCriminalEntity::new).
                    spawnableFarFromPlayer().dimensions(class_4048.method_18385(0.6F, 1.95F)).build(),
            new class_2960("thematic", "lmg_criminal"));
    /**
     * Hydra twin of LMG_CRIMINAL_ENTITY_TYPE.
     */
    public static final class_1299<LMGCriminalEntity> HYDRA_LMG_ENTITY_TYPE = EntityRegistry.registerEntity(
            FabricEntityTypeBuilder.create(class_1311.field_6302, LMGCriminalEntity::new).
                    spawnableFarFromPlayer().dimensions(class_4048.method_18385(0.6F, 1.95F)).build(),
            new class_2960("thematic", "hydra_lmg"));
    /**
     * The Hydra shotgun is declared last rather than beside SHOTGUN_CRIMINAL_ENTITY_TYPE, and it
     * is also last in init()'s hydraTypes list.
     */
    public static final class_1299<ShotgunCriminalEntity> HYDRA_SHOTGUN_ENTITY_TYPE = EntityRegistry.registerEntity(
            FabricEntityTypeBuilder.create(class_1311.field_6302, ShotgunCriminalEntity::new).
                    spawnableFarFromPlayer().dimensions(class_4048.method_18385(0.6F, 1.95F)).build(),
            new class_2960("thematic", "hydra_shotgun"));

    /**
     * A 3.75 by 8 box in the class_1311.field_6302 group. It gets attributes from
     * SentinelEntity.createLivingAttributes() but none of the criminal spawn setup.
     */
    public static final class_1299<SentinelEntity> SENTINEL_ENTITY_TYPE = EntityRegistry.registerEntity(
            FabricEntityTypeBuilder.create(class_1311.field_6302, (type,world)-> new SentinelEntity(world)).
                    dimensions(class_4048.method_18385(3.75f, 8f)).build(),
            new class_2960("thematic", "sentinel"));

    /**
     * A GeckoLib data ticket holding a Boolean under the geckolib namespace, not thematic.
     * addDataTicket registers it with GeckoLib so the value can be serialized for animatable
     * objects, and this happens when the class is first initialized.
     */
    public static final SerializableDataTicket<Boolean> BEAM = GeckoLibUtil.addDataTicket(SerializableDataTicket.ofBoolean(new class_2960("geckolib", "beam")));


    /**
     * init() pairs this with every type in hydraTypes. It supplies a texture path and a geo model
     * path under thematic, then 75.0, 20.0, 1.2f, 1.0f and null. Of those five values only 75.0
     * and 20.0 differ from REGULAR_VARIANT.
     */
    public static final CriminalVariant HYDRA_VARIANT = new CriminalVariant(
            new class_2960("thematic", "textures/entity/hydra_soldier.png"),
            new class_2960("thematic", "geo/entity/hydra_soldier.geo.json"),
            75.0,
            20.0,
            1.2f,
            1.0f,
            null
    );

    /**
     * Passes null where HYDRA_VARIANT gives a texture and model path, and 50.0 and 10.0 where it
     * gives 75.0 and 20.0. The remaining 1.2f, 1.0f and null are identical. This one object is
     * shared by all fourteen types in criminalTypes.
     */
    public static final CriminalVariant REGULAR_VARIANT = new CriminalVariant(
            null,
            null,
            50.0,
            10.0,
            1.2f,
            1.0f,
            null
    );

    /**
     * Builds MobThrownConstructEntity with id thrown_construct. That is a different class from the
     * ThrownConstructEntity behind the four construct types below.
     */
    public static final class_1299<MobThrownConstructEntity> THROWN_CONSTRUCT_ENTITY_TYPE = EntityRegistry.registerEntity(
            FabricEntityTypeBuilder.<MobThrownConstructEntity>create(class_1311.field_17715, MobThrownConstructEntity::new).
                    dimensions(class_4048.method_18385(2.5f, 2.5f)).build(),
            new class_2960("thematic", "thrown_construct"));
    /**
     * A 2.5 by 2.5 box, the same size as the thrown construct above.
     */
    public static final class_1299<PlasmaBallEntity> PLASMA_BALL = EntityRegistry.registerEntity(
            FabricEntityTypeBuilder.create(class_1311.field_17715, (type, world)-> new PlasmaBallEntity(world)).
                    dimensions(class_4048.method_18385(2.5f, 2.5f)).build(),
            new class_2960("thematic", "plasma_ball"));

    /**
     * A 2.5 wide, 7.5 tall box, three times as tall as it is wide.
     */
    public static final class_1299<FireTornadoEntity> FIRE_TORNADO = EntityRegistry.registerEntity(
            FabricEntityTypeBuilder.create(class_1311.field_17715, (type, world)-> new FireTornadoEntity(world)).
                    dimensions(class_4048.method_18385(2.5f, 7.5f)).build(),
            new class_2960("thematic", "fire_tornado"));

    /**
     * A 1 by 1 box given as int literals.
     */
    public static final class_1299<OrbEntity> ORB = EntityRegistry.registerEntity(
            FabricEntityTypeBuilder.create(class_1311.field_17715, (type, world)-> new OrbEntity(world)).
                    dimensions(class_4048.method_18385(1, 1)).build(),
            new class_2960("thematic", "orb"));
    /**
     * A small 0.5 box; MISSILE_BARRAGE below is a separate type with the same size.
     */
    public static final class_1299<MissileEntity> MISSILE = EntityRegistry.registerEntity(
            FabricEntityTypeBuilder.create(class_1311.field_17715, (type, world)-> new MissileEntity(world)).
                    dimensions(class_4048.method_18385(0.5f, 0.5f)).build(),
            new class_2960("thematic", "missile_entity"));

    /**
     * A 9 by 9 box, one of the largest here after the lightning and canary cry types.
     */
    public static final class_1299<TrainConstructEntity> TRAIN_ENTITY_TYPE = EntityRegistry.registerEntity(
            FabricEntityTypeBuilder.<TrainConstructEntity>create(class_1311.field_17715, TrainConstructEntity::new).
                    dimensions(class_4048.method_18385(9, 9f)).build(),
            new class_2960("thematic", "train_construct_entity"));

    /**
     * ANVIL, ANCHOR, WEIGHT and RUBBLE_CONSTRUCT all build ThrownConstructEntity with a 4 by 4
     * box. The method reference hands each instance its own type, and at construction that type is
     * the only thing that tells the four apart.
     */
    public static final class_1299<ThrownConstructEntity> ANVIL_ENTITY_TYPE = EntityRegistry.registerEntity(
            FabricEntityTypeBuilder.<ThrownConstructEntity>create(class_1311.field_17715, ThrownConstructEntity::new).
                    dimensions(class_4048.method_18385(4, 4f)).build(),
            new class_2960("thematic", "anvil_construct"));

    /**
     * Same class and size as ANVIL_ENTITY_TYPE, with id anchor_construct.
     */
    public static final class_1299<ThrownConstructEntity> ANCHOR_ENTITY_TYPE = EntityRegistry.registerEntity(
            FabricEntityTypeBuilder.<ThrownConstructEntity>create(class_1311.field_17715, ThrownConstructEntity::new).
                    dimensions(class_4048.method_18385(4f, 4f)).build(),
            new class_2960("thematic", "anchor_construct"));

    /**
     * Same class and size as ANVIL_ENTITY_TYPE, with id weight_construct.
     */
    public static final class_1299<ThrownConstructEntity> WEIGHT_ENTITY_TYPE = EntityRegistry.registerEntity(
            FabricEntityTypeBuilder.<ThrownConstructEntity>create(class_1311.field_17715, ThrownConstructEntity::new).
                    dimensions(class_4048.method_18385(4f, 4f)).build(),
            new class_2960("thematic", "weight_construct"));

    /**
     * Same class and size as ANVIL_ENTITY_TYPE. Do not confuse it with RUBBLE_ENTITY, which uses
     * RubbleEntity.
     */
    public static final class_1299<ThrownConstructEntity> RUBBLE_CONSTRUCT_TYPE = EntityRegistry.registerEntity(
            FabricEntityTypeBuilder.<ThrownConstructEntity>create(class_1311.field_17715, ThrownConstructEntity::new).
                    dimensions(class_4048.method_18385(4f, 4f)).build(),
            new class_2960("thematic", "rubble_construct"));

    /**
     * trackRangeBlocks(128) gives the tracking range in blocks. The trackRangeChunks(8) used for
     * ARKILLO and others is the same distance, 8 × 16 = 128 blocks. init() also registers
     * ConstructJetEntity.createJetAttributes() for this type.
     */
    public static final class_1299<ConstructJetEntity> JET_ENTITY_TYPE = EntityRegistry.registerEntity(
            FabricEntityTypeBuilder.create(class_1311.field_17715, (type, world)-> new ConstructJetEntity(world)).
                    trackRangeBlocks(128).
                    dimensions(class_4048.method_18385(4.5f, 2f)).build(),
            new class_2960("thematic", "jet_construct_entity"));

    /**
     * Shares the 0.5 box of MISSILE but has its own class and id.
     */
    public static final class_1299<MissileBarrageEntity> MISSILE_BARRAGE = EntityRegistry.registerEntity(
            FabricEntityTypeBuilder.create(class_1311.field_17715, (type, world)-> new MissileBarrageEntity(world)).
                    dimensions(class_4048.method_18385(0.5f, 0.5f)).build(),
            new class_2960("thematic", "missile_barrage_entity"));

    /**
     * A 1.25 by 1.25 box, the same as CARD_ENTITY and JOKER_CARD_ENTITY.
     */
    public static final class_1299<GarrickHelmetEntity> GARRICK_HELMET = EntityRegistry.registerEntity(
            FabricEntityTypeBuilder.create(class_1311.field_17715, (type, world)-> new GarrickHelmetEntity(world)).
                    dimensions(class_4048.method_18385(1.25f, 1.25f)).build(),
            new class_2960("thematic", "garrick_helmet"));

    /**
     * The first of four card types, each with its own class.
     */
    public static final class_1299<CardEntity> CARD_ENTITY = EntityRegistry.registerEntity(
            FabricEntityTypeBuilder.create(class_1311.field_17715, (type, world)-> new CardEntity(world)).
                    dimensions(class_4048.method_18385(1.25f, 1.25f)).build(),
            new class_2960("thematic", "card_entity"));
    /**
     * Same size as CARD_ENTITY but built from JokerCardEntity.
     */
    public static final class_1299<JokerCardEntity> JOKER_CARD_ENTITY = EntityRegistry.registerEntity(
            FabricEntityTypeBuilder.create(class_1311.field_17715, (type, world)-> new JokerCardEntity(world)).
                    dimensions(class_4048.method_18385(1.25f, 1.25f)).build(),
            new class_2960("thematic", "joker_card_entity"));
    /**
     * The field says ULTIMATE, but the class built is CardTargetEntity, with a slightly larger 1.5
     * box.
     */
    public static final class_1299<CardTargetEntity> ULTIMATE_CARD_ENTITY = EntityRegistry.registerEntity(
            FabricEntityTypeBuilder.create(class_1311.field_17715, (type, world)-> new CardTargetEntity(world)).
                    dimensions(class_4048.method_18385(1.5f, 1.5f)).build(),
            new class_2960("thematic", "ultimate_card_entity"));
    /**
     * The field says TRIPLE, but the class built is CardVortexEntity, with a 2 by 2 box.
     */
    public static final class_1299<CardVortexEntity> TRIPLE_CARD_ENTITY = EntityRegistry.registerEntity(
            FabricEntityTypeBuilder.create(class_1311.field_17715, (type, world)-> new CardVortexEntity(world)).
                    dimensions(class_4048.method_18385(2, 2f)).build(),
            new class_2960("thematic", "triple_card_entity"));

    /**
     * The constructed spear lives in the item.construct package but registers like any other
     * entity type here.
     */
    public static final class_1299<EntitySpear> SPEAR_ENTITY_TYPE = EntityRegistry.registerEntity(
            FabricEntityTypeBuilder.create(class_1311.field_17715, (type, world)-> new EntitySpear(world)).
                    dimensions(class_4048.method_18385(2f, 2f)).build(),
            new class_2960("thematic", "construct_spear"));
    /**
     * The id is construct_trident, which keeps it apart from AQUAMAN_TRIDENT, a separate type and
     * class further down.
     */
    public static final class_1299<EntityTrident> TRIDENT_ENTITY_TYPE = EntityRegistry.registerEntity(
            FabricEntityTypeBuilder.create(class_1311.field_17715, (type, world)-> new EntityTrident(world)).
                    dimensions(class_4048.method_18385(2f, 2f)).build(),
            new class_2960("thematic", "construct_trident"));
    /**
     * Unlike its neighbours, this lambda forwards the type as well as the world to the
     * EntityButcherKnife constructor.
     */
    public static final class_1299<EntityButcherKnife> BUTCHER_KNIFE_ENTITY_TYPE = EntityRegistry.registerEntity(
            FabricEntityTypeBuilder.create(class_1311.field_17715, (type, world)-> new EntityButcherKnife(type,world)).
                    dimensions(class_4048.method_18385(1.5f, 1.5f)).build(),
            new class_2960("thematic", "construct_butcher_knife"));
    /**
     * A 1 by 1 box built through the world-only lambda.
     */
    public static final class_1299<ConstructFishingBobberEntity> CONSTRUCT_FISHING_BOBBER_TYPE = EntityRegistry.registerEntity(
            FabricEntityTypeBuilder.create(class_1311.field_17715, (type, world)-> new ConstructFishingBobberEntity(world)).
                    dimensions(class_4048.method_18385(1f, 1f)).build(),
            new class_2960("thematic", "construct_fishing_bobber"));


    /**
     * The height 5.5f * 0.5f is a constant expression that evaluates to 2.75. The width is written
     * as 0.82500005. init() registers ManhunterEntity.createManhunterAttributes() for it.
     */
    public static final class_1299<ManhunterEntity> MANHUNTER_ENTITY_TYPE = EntityRegistry.registerEntity(
            FabricEntityTypeBuilder.create(class_1311.field_6302, (type, world)-> new ManhunterEntity(world)).
                    dimensions(class_4048.method_18385(0.82500005F, 5.5f * 0.5f)).build(),
            new class_2960("thematic", "manhunter"));

    /**
     * Uses class_4048.method_18384 for its box where most types use method_18385. All eight
     * vehicle types, from here through ARROW_PLANE_ENTITY_TYPE, make that same choice.
     */
    public static final class_1299<InvisibleJetEntityAbstract> INVISIBLE_JET_ENTITY_TYPE = EntityRegistry.registerEntity(
            FabricEntityTypeBuilder.create(class_1311.field_17715, (type, world) -> new InvisibleJetEntityAbstract(world)).
                    dimensions(class_4048.method_18384(7.0F, 1.75F)).
                    build(),
            new class_2960("thematic", "invisiblejet"));

    /**
     * Like every vehicle type here, it receives AbstractVehicleEntity.createVehicleAttributes() in
     * init().
     */
    public static final class_1299<BatmobileEntityAbstract> BATMOBILE_ENTITY_TYPE = EntityRegistry.registerEntity(
            FabricEntityTypeBuilder.create(class_1311.field_17715, (type, world)-> new BatmobileEntityAbstract(world)).
                    dimensions(class_4048.method_18384(7.0F, 1.6F)).build(),
            new class_2960("thematic", "batmobile"));

    /**
     * A 4 wide, 3 tall box from method_18384.
     */
    public static final class_1299<SkateboardEntityAbstract> SKATEBOARD_ENTITY_TYPE = EntityRegistry.registerEntity(
            FabricEntityTypeBuilder.create(class_1311.field_17715, (type, world)-> new SkateboardEntityAbstract(world)).
                    dimensions(class_4048.method_18384(4, 3f)).build(),
            new class_2960("thematic", "skateboard"));

    /**
     * A 2.5 by 1.25 box from method_18384.
     */
    public static final class_1299<CanaryBikeEntityAbstract> CANARY_BIKE_ENTITY_TYPE = EntityRegistry.registerEntity(
            FabricEntityTypeBuilder.create(class_1311.field_17715, (type, world)-> new CanaryBikeEntityAbstract(world)).
                    dimensions(class_4048.method_18384(2.5f, 1.25f)).build(),
            new class_2960("thematic", "canarybike"));

    /**
     * A 4 by 1.6 box, the same as TANK_CONSTRUCT_ENTITY_TYPE.
     */
    public static final class_1299<TankEntityAbstract> TANK_ENTITY_TYPE = EntityRegistry.registerEntity(
            FabricEntityTypeBuilder.create(class_1311.field_17715, (type, world)-> new TankEntityAbstract(world)).
                    dimensions(class_4048.method_18384(4, 1.6f)).build(),
            new class_2960("thematic", "tank"));

    /**
     * Same size and vehicle attributes as TANK_ENTITY_TYPE, but with its own class and id.
     */
    public static final class_1299<ConstructTankEntityEntityAbstract> TANK_CONSTRUCT_ENTITY_TYPE = EntityRegistry.registerEntity(
            FabricEntityTypeBuilder.create(class_1311.field_17715, (type, world)-> new ConstructTankEntityEntityAbstract(world)).
                    dimensions(class_4048.method_18384(4, 1.6f)).build(),
            new class_2960("thematic", "tank_construct"));

    /**
     * A 7 by 1.85 box, the same as ARROW_PLANE_ENTITY_TYPE.
     */
    public static final class_1299<BatwingEntityAbstract> BATWING_ENTITY_TYPE = EntityRegistry.registerEntity(
            FabricEntityTypeBuilder.create(class_1311.field_17715, (type, world)-> new BatwingEntityAbstract(world)).
                    dimensions(class_4048.method_18384(7.0F, 1.85F)).build(),
            new class_2960("thematic", "batwing"));

    /**
     * Same size and vehicle attributes as BATWING_ENTITY_TYPE.
     */
    public static final class_1299<ArrowPlaneEntityAbstract> ARROW_PLANE_ENTITY_TYPE = EntityRegistry.registerEntity(
            FabricEntityTypeBuilder.create(class_1311.field_17715, (type, world)-> new ArrowPlaneEntityAbstract(world)).
                    dimensions(class_4048.method_18384(7.0F, 1.85F)).build(),
            new class_2960("thematic", "arrow_plane"));

    /**
     * Returns to method_18385 with a 1.2 by 3 box and sets trackRangeChunks(8). Its attributes
     * come from ArkilloEntityAbstract.createArkilloAttributes().
     */
    public static final class_1299<ArkilloEntityAbstract> ARKILLO_ENTITY_TYPE = EntityRegistry.registerEntity(
            FabricEntityTypeBuilder.create(class_1311.field_17715, (type, world)-> new ArkilloEntityAbstract(world)).
                    dimensions(class_4048.method_18385(1.2f, 3.0f)).trackRangeChunks(8).build(),
            new class_2960("thematic", "arkillo"));

    /**
     * The id is old_man_flash. In init() it borrows MirageEntity.method_26918() for its attributes
     * instead of a factory on its own class.
     */
    public static final class_1299<OldFlashEntity> OLD_FLASH_ENTITY_TYPE = EntityRegistry.registerEntity(
            FabricEntityTypeBuilder.create(class_1311.field_17715, (type, world)-> new OldFlashEntity(world)).
                    dimensions(class_4048.method_18385(0.6F, 1.7F)).trackRangeChunks(8).build(),
            new class_2960("thematic", "old_man_flash"));

    /**
     * dimensions is called twice with the same 0.6 by 1.7 value before trackRangeChunks(8), so the
     * resulting box is 0.6 by 1.7 either way.
     */
    public static final class_1299<ScientistEntity> SCIENTIST_ENTITY_ENTITY_TYPE = EntityRegistry.registerEntity(
            FabricEntityTypeBuilder.create(class_1311.field_17715, (type, world)-> new ScientistEntity(world)).
                    dimensions(class_4048.method_18385(0.6F, 1.7F)).
                    dimensions(class_4048.method_18385(0.6F, 1.7F)).trackRangeChunks(8).build(),
            new class_2960("thematic", "star_labs_scientist"));

    /**
     * Field name, class and id (fish) all differ. Its attributes come from
     * PiranhaEntity.createFishAttributes().
     */
    public static final class_1299<PiranhaEntity> TROPICAL_FISH = EntityRegistry.registerEntity(
            FabricEntityTypeBuilder.create(class_1311.field_17715, (type, world)-> new PiranhaEntity(world)).
                    dimensions(class_4048.method_18385(0.5f, 0.5f)).build(),
            new class_2960("thematic", "fish"));

    /**
     * Separate from TRIDENT_ENTITY_TYPE, with a smaller 0.5 box.
     */
    public static final class_1299<AquamanTridentEntity> AQUAMAN_TRIDENT = EntityRegistry.registerEntity(
            FabricEntityTypeBuilder.create(class_1311.field_17715, (type, world)-> new AquamanTridentEntity(world)).
                    dimensions(class_4048.method_18385(0.5f, 0.5f)).build(),
            new class_2960("thematic", "aquamantrident"));

    /**
     * The id nthmace is written without the underscore used by nth_projectile.
     */
    public static final class_1299<NthMaceEntity> NTH_MACE = EntityRegistry.registerEntity(
            FabricEntityTypeBuilder.create(class_1311.field_17715, (type, world)-> new NthMaceEntity(world)).
                    dimensions(class_4048.method_18385(0.5f, 0.5f)).build(),
            new class_2960("thematic", "nthmace"));

    /**
     * A 0.5 box; HAMMER_AURA below is a separate type.
     */
    public static final class_1299<ThorHammerEntity> THOR_HAMMER = EntityRegistry.registerEntity(
            FabricEntityTypeBuilder.create(class_1311.field_17715, (type, world)-> new ThorHammerEntity(world)).
                    dimensions(class_4048.method_18385(0.5f, 0.5f)).build(),
            new class_2960("thematic", "thor_hammer"));

    /**
     * Same size as THOR_HAMMER, with its own class.
     */
    public static final class_1299<HammerAuraEntity> HAMMER_AURA = EntityRegistry.registerEntity(
            FabricEntityTypeBuilder.create(class_1311.field_17715, (type, world)-> new HammerAuraEntity(world)).
                    dimensions(class_4048.method_18385(0.5f, 0.5f)).build(),
            new class_2960("thematic", "hammer_aura"));

    /**
     * A 2.5 box. init() gives it attributes from SeaCreatureEntityAbstract.method_26828().
     */
    public static final class_1299<SeaCreatureEntityAbstract> SEA_CREATURE_ENTITY = EntityRegistry.registerEntity(
            FabricEntityTypeBuilder.create(class_1311.field_17715, (type, world)-> new SeaCreatureEntityAbstract(world)).
                    dimensions(class_4048.method_18385(2.5f, 2.5f)).build(),
            new class_2960("thematic", "sea_creature"));

    /**
     * Same 2.5 box as SEA_CREATURE_ENTITY, and also given attributes through method_26828() in
     * init().
     */
    public static final class_1299<TentacleEntity> TENTACLE = EntityRegistry.registerEntity(
            FabricEntityTypeBuilder.create(class_1311.field_17715, (type, world)-> new TentacleEntity(world)).
                    dimensions(class_4048.method_18385(2.5f, 2.5f)).build(),
            new class_2960("thematic", "tentacle"));

    /**
     * A small 0.5 box built through the world-only lambda.
     */
    public static final class_1299<GrappleHookEntity> GRAPPLE_HOOK_ENTITY = EntityRegistry.registerEntity(
            FabricEntityTypeBuilder.create(class_1311.field_17715, (type, world)-> new GrappleHookEntity(world)).
                    dimensions(class_4048.method_18385(0.5f, 0.5f)).build(),
            new class_2960("thematic", "grapple_hook_entity"));

    /**
     * Another 0.5 box registered through the world-only lambda.
     */
    public static final class_1299<ExplosiveGelEntity> EXPLOSIVE_GEL_ENTITY = EntityRegistry.registerEntity(
            FabricEntityTypeBuilder.create(class_1311.field_17715, (type, world)-> new ExplosiveGelEntity(world)).
                    dimensions(class_4048.method_18385(0.5f, 0.5f)).build(),
            new class_2960("thematic", "explosive_gel_entity"));

    /**
     * The field name, ThrownShieldEntity and the id ww_shield all differ. It is distinct from
     * CAP_SHIELD further down.
     */
    public static final class_1299<ThrownShieldEntity> WONDER_WOMAN_SHIELD = EntityRegistry.registerEntity(
            FabricEntityTypeBuilder.create(class_1311.field_17715, (type, world)->new ThrownShieldEntity(world)).
                    dimensions(class_4048.method_18385(0.5f, 0.5f)).build(),
            new class_2960("thematic", "ww_shield"));

    /**
     * A 1.75 wide, 3 tall box.
     */
    public static final class_1299<KabalBuzzsawEntity> KABAL_BUZZSAW = EntityRegistry.registerEntity(
            FabricEntityTypeBuilder.create(class_1311.field_17715, (type, world)->new KabalBuzzsawEntity(world)).
                    dimensions(class_4048.method_18385(1.75f, 3.0f)).build(),
            new class_2960("thematic", "kabal_buzzsaw"));

    /**
     * Uses DroneEntity::new without a type witness, unlike ICICLE_ENTITY, and gets
     * DroneEntity.createDroneAttributes() in init().
     */
    public static final class_1299<DroneEntity> DRONE_ENTITY = EntityRegistry.registerEntity(
            FabricEntityTypeBuilder.create(class_1311.field_17715, DroneEntity::new).
                    dimensions(class_4048.method_18385(0.5f, 0.5f)).build(),
            new class_2960("thematic", "drone_entity"));

    /**
     * The witness form again, so IcicleEntity's constructor receives the type and the world.
     */
    public static final class_1299<IcicleEntity> ICICLE_ENTITY = EntityRegistry.registerEntity(
            FabricEntityTypeBuilder.<IcicleEntity>create(class_1311.field_17715, IcicleEntity::new).
                    dimensions(class_4048.method_18385(0.5f, 0.5f)).build(),
            new class_2960("thematic", "icicle_entity"));

    /**
     * 5F / 16.0F gives a 0.3125 box. trackRangeBlocks(4) keeps it tracked only within 4 blocks,
     * and trackedUpdateRate(10) sets the update interval to 10 ticks. The lambda passes the type
     * through explicitly.
     */
    public static final class_1299<ThematicFireballEntity> THEMATIC_FIREBALL_ENTITY = EntityRegistry.registerEntity(
            FabricEntityTypeBuilder.<ThematicFireballEntity>create(class_1311.field_17715, (type, world)-> new ThematicFireballEntity(type, world)).
                    dimensions(class_4048.method_18385(5F / 16.0F, 5F / 16.0F)).trackRangeBlocks(4).
                    trackedUpdateRate(10).build(),
            new class_2960("thematic", "thematic_fireball"));


    /**
     * Copies the fireball's 0.3125 box, 4-block range and 10-tick update rate exactly.
     */
    public static final class_1299<IceBallEntity> ICE_BALL_ENTITY = EntityRegistry.registerEntity(
            FabricEntityTypeBuilder.<IceBallEntity>create(class_1311.field_17715, (type, world)-> new IceBallEntity(type, world)).
                    dimensions(class_4048.method_18385(5F / 16.0F, 5F / 16.0F)).trackRangeBlocks(4).
                    trackedUpdateRate(10).build(),
            new class_2960("thematic", "ice_ball"));

    /**
     * The first of three line types registered with a 0.5 box through method references.
     */
    public static final class_1299<WebLineEntity> WEB_LINE_ENTITY = EntityRegistry.registerEntity(
            FabricEntityTypeBuilder.<WebLineEntity>create(class_1311.field_17715, WebLineEntity::new).
                    dimensions(class_4048.method_18385(0.5f, 0.5f)).build(),
            new class_2960("thematic", "web_line_entity"));

    /**
     * Same form as WEB_LINE_ENTITY. It is paired in name with BILLY_CLUB_ENTITY_TYPE just below.
     */
    public static final class_1299<BillyClubLineEntity> BILLY_CLUB_LINE_ENTITY = EntityRegistry.registerEntity(
            FabricEntityTypeBuilder.<BillyClubLineEntity>create(class_1311.field_17715, BillyClubLineEntity::new).
                    dimensions(class_4048.method_18385(0.5f, 0.5f)).build(),
            new class_2960("thematic", "billy_club_line_entity"));

    /**
     * The id is billy_club_entity, distinct from billy_club_line_entity above.
     */
    public static final class_1299<ThrownBillyClubEntity> BILLY_CLUB_ENTITY_TYPE = EntityRegistry.registerEntity(
            FabricEntityTypeBuilder.<ThrownBillyClubEntity>create(class_1311.field_17715, ThrownBillyClubEntity::new).
                    dimensions(class_4048.method_18385(0.5f, 0.5f)).build(),
            new class_2960("thematic", "billy_club_entity"));

    /**
     * The same line-type form as the web and billy club lines.
     */
    public static final class_1299<WWLassoLineEntity> WW_LASSO_LINE_ENTITY = EntityRegistry.registerEntity(
            FabricEntityTypeBuilder.<WWLassoLineEntity>create(class_1311.field_17715, WWLassoLineEntity::new).
                    dimensions(class_4048.method_18385(0.5f, 0.5f)).build(),
            new class_2960("thematic", "ww_lasso_line_entity"));

    /**
     * fireImmune() makes the type immune to fire. It is the only entry here that calls it.
     */
    public static final class_1299<GrundyEntity> GRUNDY_ENTITY_TYPE = EntityRegistry.registerEntity(
            FabricEntityTypeBuilder.create(class_1311.field_17715, (type, world)-> new GrundyEntity(world)).
                    dimensions(class_4048.method_18385(1.2f, 2.7f)).fireImmune().build(),
            new class_2960("thematic", "grundy"));

    /**
     * A 128-block tracking range with a 10-tick update rate, matching JET_ENTITY_TYPE's range but
     * with an explicit rate.
     */
    public static final class_1299<CapShieldEntity> CAP_SHIELD = EntityRegistry.registerEntity(
            FabricEntityTypeBuilder.<CapShieldEntity>create(class_1311.field_17715, CapShieldEntity::new).
                    dimensions(class_4048.method_18385(0.5f, 0.5f)).trackRangeBlocks(128).
                    trackedUpdateRate(10).build(),
            new class_2960("thematic", "cap_shield"));

    /**
     * The witness-and-method-reference form with a 0.5 box.
     */
    public static final class_1299<WaterShardEntity> WATER_SHARD = EntityRegistry.registerEntity(
            FabricEntityTypeBuilder.<WaterShardEntity>create(class_1311.field_17715, WaterShardEntity::new).
                    dimensions(class_4048.method_18385(0.5f, 0.5f)).build(),
            new class_2960("thematic", "water_shard"));

    /**
     * At 0.2 by 0.2 it is among the smallest boxes, second only to FOOTPRINT_ENTITY's 0.1.
     */
    public static final class_1299<CigaretteDartEntity> CIGARETTE_DART_ENTITY = EntityRegistry.registerEntity(
            FabricEntityTypeBuilder.<CigaretteDartEntity>create(class_1311.field_17715, CigaretteDartEntity::new).
                    dimensions(class_4048.method_18385(0.2f, 0.2f)).build(),
            new class_2960("thematic", "cigarette_dart"));

    /**
     * A 0.5 box built through the world-only lambda.
     */
    public static final class_1299<MilkBottleGrenadeEntity> MILK_BOTTLE_GRENADE_ENTITY = EntityRegistry.registerEntity(
            FabricEntityTypeBuilder.create(class_1311.field_17715, (type, world)-> new MilkBottleGrenadeEntity(world)).
                    dimensions(class_4048.method_18385(0.5f, 0.5f)).build(),
            new class_2960("thematic", "milk_bottle_grenade"));

    /**
     * Same registration shape as MILK_BOTTLE_GRENADE_ENTITY.
     */
    public static final class_1299<PowderGasBombEntity> POWDER_GAS_BOMB_ENTITY = EntityRegistry.registerEntity(
            FabricEntityTypeBuilder.create(class_1311.field_17715, (type, world)-> new PowderGasBombEntity(world)).
                    dimensions(class_4048.method_18385(0.5f, 0.5f)).build(),
            new class_2960("thematic", "powder_gas_bomb"));

    /**
     * Uses AtomicBombEffectEntity::new with no type witness and a 1 by 1 box.
     */
    public static final class_1299<AtomicBombEffectEntity> ATOMIC_BOMB_EFFECT = EntityRegistry.registerEntity(
            FabricEntityTypeBuilder.create(class_1311.field_17715, AtomicBombEffectEntity::new).
                    dimensions(class_4048.method_18385(1.0f, 1.0f)).build(),
            new class_2960("thematic", "atomic_bomb_effect"));

    /**
     * trackedUpdateRate(1) updates every tick, the most frequent rate here, within a 64-block
     * tracking range.
     */
    public static final class_1299<LightningShockwaveEntity> LIGHTNING_SHOCKWAVE = EntityRegistry.registerEntity(
            FabricEntityTypeBuilder.create(class_1311.field_17715, (type, world)-> new LightningShockwaveEntity(type, world)).
                    dimensions(class_4048.method_18385(0.5f, 0.5f)).trackRangeBlocks(64).
                    trackedUpdateRate(1).build(),
            new class_2960("thematic", "lightning_shockwave"));




    /**
     * Calling this first initializes the class if needed, so every field above is registered
     * before the first statement runs. Field registrations happen once per class load, but each
     * call of this method repeats all of its statements.
     */
    public static void init(){
        // Runs before any attribute or spawn setup in this method.
        ThematicMemoryType.init();
        // List.of returns an immutable list that throws NullPointerException on a null element. A
        // field left null would fail here. This list holds 14 types.
        List<class_1299<? extends AbstractCriminalEntity>> criminalTypes = List.of(
                CRIMINAL_ENTITY_TYPE, SHOTGUN_CRIMINAL_ENTITY_TYPE, SNIPER_CRIMINAL_ENTITY_TYPE, PISTOL_CRIMINAL_ENTITY_TYPE,
                SMG_CRIMINAL_ENTITY_TYPE, RIFLE_CRIMINAL_ENTITY_TYPE, AUTO_RIFLE_CRIMINAL_ENTITY_TYPE, ROCKET_LAUNCHER_CRIMINAL_ENTITY_TYPE, GRENADE_LAUNCHER_CRIMINAL_ENTITY_TYPE,
                LMG_CRIMINAL_ENTITY_TYPE, KNIFE_CRIMINAL_ENTITY_TYPE, CROWBAR_CRIMINAL_ENTITY_TYPE, MOLOTOV_CRIMINAL_ENTITY_TYPE, GRENADE_CRIMINAL_ENTITY_TYPE
        );

        // Ten Hydra types, including HYDRA_SOLDIER_ENTITY_TYPE. The base criminal, knife, crowbar,
        // molotov and grenade types have no Hydra version.
        List<class_1299<? extends AbstractCriminalEntity>> hydraTypes = List.of(
                HYDRA_SOLDIER_ENTITY_TYPE, HYDRA_SNIPER_ENTITY_TYPE, HYDRA_PISTOL_ENTITY_TYPE, HYDRA_SMG_ENTITY_TYPE,
                HYDRA_RIFLE_ENTITY_TYPE, HYDRA_AUTO_RIFLE_ENTITY_TYPE, HYDRA_ROCKET_LAUNCHER_ENTITY_TYPE, HYDRA_GRENADE_LAUNCHER_ENTITY_TYPE,
                HYDRA_LMG_ENTITY_TYPE, HYDRA_SHOTGUN_ENTITY_TYPE
        );

        // All regular types share the one REGULAR_VARIANT object, so a change to it affects all
        // fourteen.
        criminalTypes.forEach(type -> CriminalVariantRegistry.register(type, REGULAR_VARIANT));
        // The same pairing step for Hydra types. Types that share a class, such as the two sniper
        // types, end up with different variants only because of these two loops.
        hydraTypes.forEach(type -> CriminalVariantRegistry.register(type, HYDRA_VARIANT));

        // createCriminalAttributes takes the type, so one factory can serve every criminal. Both
        // variant loops have already run, so the variants are registered by the time it is called.
        criminalTypes.forEach(type ->
                FabricDefaultAttributeRegistry.register(type, AbstractCriminalEntity.createCriminalAttributes(type))
        );

        // Same attribute step for Hydra types. Without default attributes a living type cannot be
        // created.
        hydraTypes.forEach(type ->
                FabricDefaultAttributeRegistry.register(type, AbstractCriminalEntity.createCriminalAttributes(type))
        );

        // Each regular type is passed to class_1317.method_20637 with the two fixed constants
        // shown and AbstractCriminalEntity::canSpawn as the predicate, giving all of them
        // identical spawn conditions.
        criminalTypes.forEach(type ->
                class_1317.method_20637(
                        type,
                        class_1317.class_1319.field_6317,
                        class_2902.class_2903.field_13203,
                        AbstractCriminalEntity::canSpawn
                )
        );

        // Hydra types get exactly the same spawn settings as regular criminals, so any difference
        // in where they appear must come from elsewhere.
        hydraTypes.forEach(type ->
                class_1317.method_20637(
                        type,
                        class_1317.class_1319.field_6317,
                        class_2902.class_2903.field_13203,
                        AbstractCriminalEntity::canSpawn
                )
        );
        // Called only after every criminal and Hydra type has its variant, attributes and spawn
        // settings.
        ThematicSpawnRates.registerSpawnRates();
        // Loot table changes are applied next, still within this same init call.
        ThematicLootTableModifiers.modifyLootTables();
        // Types outside the criminal lists get attributes one call at a time. Several, like
        // ANGRY_BAT_ENTITY here, are in the class_1311.field_17715 group, so the spawn group does
        // not decide which types need an entry.
        FabricDefaultAttributeRegistry.register(ANGRY_BAT_ENTITY, AngryBatEntity.method_26828());
        FabricDefaultAttributeRegistry.register(ANGRY_PLAYER, AngryPlayerEntity.method_26828());
        FabricDefaultAttributeRegistry.register(SENTINEL_ENTITY_TYPE, SentinelEntity.createLivingAttributes());
        FabricDefaultAttributeRegistry.register(MANHUNTER_ENTITY_TYPE, ManhunterEntity.createManhunterAttributes());
        // A construct jet still gets its own attribute set, separate from the vehicle factory used
        // below.
        FabricDefaultAttributeRegistry.register(JET_ENTITY_TYPE, ConstructJetEntity.createJetAttributes());
        FabricDefaultAttributeRegistry.register(OWNED_HORSE_ENTITY, OwnedHorseEntity.createHorseAttributes());
        FabricDefaultAttributeRegistry.register(DRONE_ENTITY, DroneEntity.createDroneAttributes());
        // All eight vehicle types, from here to CANARY_BIKE_ENTITY_TYPE, share
        // AbstractVehicleEntity.createVehicleAttributes(), so they start from identical attribute
        // values.
        FabricDefaultAttributeRegistry.register(ARROW_PLANE_ENTITY_TYPE, AbstractVehicleEntity.createVehicleAttributes());
        FabricDefaultAttributeRegistry.register(BATWING_ENTITY_TYPE, AbstractVehicleEntity.createVehicleAttributes());
        FabricDefaultAttributeRegistry.register(TANK_ENTITY_TYPE, AbstractVehicleEntity.createVehicleAttributes());
        FabricDefaultAttributeRegistry.register(TANK_CONSTRUCT_ENTITY_TYPE, AbstractVehicleEntity.createVehicleAttributes());
        FabricDefaultAttributeRegistry.register(BATMOBILE_ENTITY_TYPE, AbstractVehicleEntity.createVehicleAttributes());
        FabricDefaultAttributeRegistry.register(SKATEBOARD_ENTITY_TYPE, AbstractVehicleEntity.createVehicleAttributes());
        FabricDefaultAttributeRegistry.register(INVISIBLE_JET_ENTITY_TYPE, AbstractVehicleEntity.createVehicleAttributes());
        FabricDefaultAttributeRegistry.register(CANARY_BIKE_ENTITY_TYPE, AbstractVehicleEntity.createVehicleAttributes());
        // ARKILLO keeps a dedicated attribute factory rather than the vehicle one.
        FabricDefaultAttributeRegistry.register(ARKILLO_ENTITY_TYPE, ArkilloEntityAbstract.createArkilloAttributes());
        // OLD_FLASH_ENTITY_TYPE and MIRAGE both use MirageEntity.method_26918(), so changing that
        // factory changes both.
        FabricDefaultAttributeRegistry.register(OLD_FLASH_ENTITY_TYPE, MirageEntity.method_26918());
        FabricDefaultAttributeRegistry.register(SCIENTIST_ENTITY_ENTITY_TYPE, ScientistEntity.createBaseHumanAttributes());
        FabricDefaultAttributeRegistry.register(MIRAGE, MirageEntity.method_26918());
        // MIRAGE_AI and MIRAGE_BOMBARD each call createMirageAIAttributes on their own class.
        FabricDefaultAttributeRegistry.register(MIRAGE_AI, MirageWithAIEntity.createMirageAIAttributes());
        FabricDefaultAttributeRegistry.register(MIRAGE_BOMBARD, MirageBombardEntity.createMirageAIAttributes());
        // TENTACLE and SEA_CREATURE_ENTITY take attributes through method_26828() on their own
        // classes, as the two angry types above do.
        FabricDefaultAttributeRegistry.register(TENTACLE, TentacleEntity.method_26828());
        FabricDefaultAttributeRegistry.register(SEA_CREATURE_ENTITY, SeaCreatureEntityAbstract.method_26828());
        FabricDefaultAttributeRegistry.register(TROPICAL_FISH, PiranhaEntity.createFishAttributes());
        // Grundy is the last registration; nothing in this method runs after it.
        FabricDefaultAttributeRegistry.register(GRUNDY_ENTITY_TYPE, GrundyEntity.createGrundyAttributes());
    }

}
