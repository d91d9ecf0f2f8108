/*
 * Binds the mod's entities to their client-side renderers and sets up four model layer keys for
 * them. The one static init call gives each layer a model-data supplier and gives each entity type
 * a renderer factory. Nothing is drawn here. The registries keep the suppliers and factories, and
 * the rendering system calls them later with a context, so each lambda builds its renderer and
 * model objects at that later time. Entity types are read from static fields of ThematicEntities,
 * or from getEntityType() on ThematicGadgets entries, at the moment init runs. Many types share
 * one renderer class, and parameterised renderers are told apart only by the model or arguments
 * passed in each lambda.
 */
package bond.thematic.mod.entity;

import bond.thematic.api.registries.item.construct.client.ConstructThrowableRenderer;
import bond.thematic.mod.block.entity.model.LargeDisplayStandModel;
import bond.thematic.mod.block.entity.model.MannequinModel;
import bond.thematic.mod.entity.model.CriminalVariantEntityModel;
import bond.thematic.mod.entity.model.EntityFootprintModel;
import bond.thematic.mod.entity.model.EntityScorpionSpearModel;
import bond.thematic.mod.entity.model.FlashbangModel;
import bond.thematic.mod.entity.model.GrenadeModel;
import bond.thematic.mod.entity.model.GunCriminalEntityModel;
import bond.thematic.mod.entity.model.MolotovModel;
import bond.thematic.mod.entity.model.NthMaceRenderer;
import bond.thematic.mod.entity.model.PiranhaRenderer;
import bond.thematic.mod.entity.model.RubbelModel;
import bond.thematic.mod.entity.renderer.AngryBatEntityRenderer;
import bond.thematic.mod.entity.renderer.AngryPlayerRenderer;
import bond.thematic.mod.entity.renderer.AquamanTridentRenderer;
import bond.thematic.mod.entity.renderer.AtomicBombRenderer;
import bond.thematic.mod.entity.renderer.BillyClubLineRenderer;
import bond.thematic.mod.entity.renderer.BillyClubThrownRenderer;
import bond.thematic.mod.entity.renderer.CanaryCryEntityRenderer;
import bond.thematic.mod.entity.renderer.CapShieldRenderer;
import bond.thematic.mod.entity.renderer.ChainThrowRenderer;
import bond.thematic.mod.entity.renderer.ChairEntityRenderer;
import bond.thematic.mod.entity.renderer.ConcussiveBlastBeamRenderer;
import bond.thematic.mod.entity.renderer.ConstructFishingBobberEntityRenderer;
import bond.thematic.mod.entity.renderer.CriminalVariantEntityRenderer;
import bond.thematic.mod.entity.renderer.DragonBeamRenderer;
import bond.thematic.mod.entity.renderer.DroneRenderer;
import bond.thematic.mod.entity.renderer.EntityBulletRenderer;
import bond.thematic.mod.entity.renderer.EntityBurstRenderer;
import bond.thematic.mod.entity.renderer.EntityExplosiveGelRenderer;
import bond.thematic.mod.entity.renderer.EntityFletchetteRenderer;
import bond.thematic.mod.entity.renderer.EntityFootprintRenderer;
import bond.thematic.mod.entity.renderer.EntityGrappleRenderer;
import bond.thematic.mod.entity.renderer.EntityHelmetRenderer;
import bond.thematic.mod.entity.renderer.EntityJetConstructRenderer;
import bond.thematic.mod.entity.renderer.EntityLargeConstructRenderer;
import bond.thematic.mod.entity.renderer.EntityLaserBeamRenderer;
import bond.thematic.mod.entity.renderer.EntityLassoRenderer;
import bond.thematic.mod.entity.renderer.EntityMirageRenderer;
import bond.thematic.mod.entity.renderer.EntityMissileBarrageRenderer;
import bond.thematic.mod.entity.renderer.EntityMissileRenderer;
import bond.thematic.mod.entity.renderer.EntityNthFeatherRenderer;
import bond.thematic.mod.entity.renderer.EntityTankRenderer;
import bond.thematic.mod.entity.renderer.EntityThematicVehicleRenderer;
import bond.thematic.mod.entity.renderer.EntityThrowingKnifeRenderer;
import bond.thematic.mod.entity.renderer.EntityThrownConstructRenderer;
import bond.thematic.mod.entity.renderer.EntityTrainConstructRenderer;
import bond.thematic.mod.entity.renderer.FireBreathRenderer;
import bond.thematic.mod.entity.renderer.FlyingItemRendererNonFacing;
import bond.thematic.mod.entity.renderer.GrenadeRenderer;
import bond.thematic.mod.entity.renderer.GunCriminalEntityRenderer;
import bond.thematic.mod.entity.renderer.HammerBeamRenderer;
import bond.thematic.mod.entity.renderer.HugeLightningEntityRenderer;
import bond.thematic.mod.entity.renderer.HumanLikeRenderer;
import bond.thematic.mod.entity.renderer.IcicleRenderer;
import bond.thematic.mod.entity.renderer.KabalBuzzsawRenderer;
import bond.thematic.mod.entity.renderer.LightningShockwaveRenderer;
import bond.thematic.mod.entity.renderer.LightningThrownEntityRenderer;
import bond.thematic.mod.entity.renderer.ManhunterEntityRenderer;
import bond.thematic.mod.entity.renderer.MeleeCriminalEntityRenderer;
import bond.thematic.mod.entity.renderer.MirageAIRenderer;
import bond.thematic.mod.entity.renderer.NoRenderRenderer;
import bond.thematic.mod.entity.renderer.OpticBlastProjectileRenderer;
import bond.thematic.mod.entity.renderer.ParticleBeamEntityRenderer;
import bond.thematic.mod.entity.renderer.ParticleProjectileRenderer;
import bond.thematic.mod.entity.renderer.ParticleSprayEntityRenderer;
import bond.thematic.mod.entity.renderer.PolkaDotRenderer;
import bond.thematic.mod.entity.renderer.ScientistEntityRenderer;
import bond.thematic.mod.entity.renderer.SentinelEntityRenderer;
import bond.thematic.mod.entity.renderer.ShieldThrownRenderer;
import bond.thematic.mod.entity.renderer.SmokeScreenEntityRenderer;
import bond.thematic.mod.entity.renderer.TeethRenderer;
import bond.thematic.mod.entity.renderer.TentacleRenderer;
import bond.thematic.mod.entity.renderer.ThorHammerRenderer;
import bond.thematic.mod.entity.renderer.WWLassoLineRenderer;
import bond.thematic.mod.entity.renderer.WaterShardRenderer;
import bond.thematic.mod.entity.renderer.WebLineRenderer;
import bond.thematic.mod.gadgets.ThematicGadgets;
import bond.thematic.mod.gadgets.client.AntidoteRenderer;
import bond.thematic.mod.gadgets.client.BatarangRenderer;
import bond.thematic.mod.gadgets.client.BolaRenderer;
import bond.thematic.mod.gadgets.client.EMPGrenadeRenderer;
import bond.thematic.mod.gadgets.client.ElectricBatarangRenderer;
import bond.thematic.mod.gadgets.client.ExplosiveBatarangRenderer;
import bond.thematic.mod.gadgets.client.FlashGrenadeRenderer;
import bond.thematic.mod.gadgets.client.HeatedBatarangRenderer;
import bond.thematic.mod.gadgets.client.IceGrenadeRenderer;
import bond.thematic.mod.gadgets.client.NetheriteBatarangRenderer;
import bond.thematic.mod.gadgets.client.NthBatarangRenderer;
import bond.thematic.mod.gadgets.client.OwlrangRenderer;
import bond.thematic.mod.gadgets.client.SmokePelletRenderer;
import bond.thematic.mod.gadgets.client.WingDingRenderer;

import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_2960;
import net.minecraft.class_5601;
import net.minecraft.class_910;
import net.minecraft.class_919;
import net.minecraft.class_953;

/**
 * Holds no instance state. The only shared state is the four public final layer keys, which are
 * built once when the class is initialized, so models or renderers elsewhere can refer to the same
 * key objects.
 */
public class ThematicClientEntities {
    // Adicionando model layers
    public static final class_5601 FOOTPRINT_MODEL_LAYER = new class_5601(new class_2960("thematic", "footprint"), "main");
    /**
     * Each key pairs a resource location in the "thematic" namespace with the layer name "main".
     * Code that later asks for one of these layers has to use a key equal to the one registered
     * here, or the lookup will not match.
     */
    public static final class_5601 SCORPION_SPEAR_MODEL_LAYER = new class_5601(new class_2960("thematic", "scorpion_spear"), "main");
    /**
     * Used for a model in the block entity model package. It is still registered in this entity
     * class, in the same step as the entity layers.
     */
    public static final class_5601 MANNEQUIN = new class_5601(new class_2960("thematic", "mannequin"), "main");
    public static final class_5601 LARGE_DISPLAY_STAND = new class_5601(new class_2960("thematic", "large_display_stand"), "main");
    
    /**
     * Must run on the client before renderers are built. The registries only collect factories, so
     * any type missing from this method gets no renderer from this class. Every ThematicEntities
     * field and every gadget entity type read here must already hold its value when this runs,
     * because each value is captured at the moment of its call.
     */
    public static void init() {
        // Registrar model layers
        EntityModelLayerRegistry.registerModelLayer(FOOTPRINT_MODEL_LAYER, EntityFootprintModel::getTexturedModelData);
        // Layers are registered before any renderer factory. Each supplier is a method reference,
        // so the model data is produced when the layer is baked, not during this call.
        EntityModelLayerRegistry.registerModelLayer(SCORPION_SPEAR_MODEL_LAYER, EntityScorpionSpearModel::getTexturedModelData);
        // Both the mannequin and the large display stand suppliers come from the block entity
        // model package.
        EntityModelLayerRegistry.registerModelLayer(MANNEQUIN, MannequinModel::getTexturedModelData);
        EntityModelLayerRegistry.registerModelLayer(LARGE_DISPLAY_STAND, LargeDisplayStandModel::getTexturedModelData);
        
        // Entity - Renderers
        EntityRendererRegistry.register(ThematicEntities.FIRE_BREATH_ENTITY_TYPE, FireBreathRenderer::new);
        // The super breath type gets the general ParticleBeamEntityRenderer, not a renderer of its
        // own, unlike the fire breath type above.
        EntityRendererRegistry.register(ThematicEntities.SUPER_BREATH_ENTITY_ENTITY_TYPE, ParticleBeamEntityRenderer::new);
        EntityRendererRegistry.register(ThematicEntities.DRAGON_BEAM_ENTITY_TYPE, DragonBeamRenderer::new);
        EntityRendererRegistry.register(ThematicEntities.CHAIN_THROWN_ENTITY_TYPE, ChainThrowRenderer::new);
        // A constructor reference works as a factory only when the renderer has a constructor that
        // takes the context alone. Renderers that need more arguments are wrapped in lambdas
        // further down.
        EntityRendererRegistry.register(ThematicEntities.BULLET_ENTITY, EntityBulletRenderer::new);
        EntityRendererRegistry.register(ThematicEntities.BURST_ENTITY_ENTITY_TYPE, EntityBurstRenderer::new);
        EntityRendererRegistry.register(ThematicEntities.LASSO_PROJECTILE_ENTITY_TYPE, EntityLassoRenderer::new);
        EntityRendererRegistry.register(ThematicEntities.NTH_FEATHER_PROJECTILE, EntityNthFeatherRenderer::new);
        EntityRendererRegistry.register(ThematicEntities.THROWING_KNIFE, EntityThrowingKnifeRenderer::new);
        EntityRendererRegistry.register(ThematicEntities.FLETCHETTE, EntityFletchetteRenderer::new);
        EntityRendererRegistry.register(ThematicEntities.ANGRY_BAT_ENTITY, AngryBatEntityRenderer::new);
        EntityRendererRegistry.register(ThematicEntities.FOOTPRINT_ENTITY, EntityFootprintRenderer::new);
        EntityRendererRegistry.register(ThematicEntities.SMOKE_SCREEN_ENTITY_ENTITY_TYPE, SmokeScreenEntityRenderer::new);
        EntityRendererRegistry.register(ThematicEntities.CHAIR_ENTITY, ChairEntityRenderer::new);
        EntityRendererRegistry.register(ThematicEntities.ANGRY_PLAYER, AngryPlayerRenderer::new);
        // The three laser sizes share EntityLaserBeamRenderer, and no size argument is passed. Any
        // difference in how they look has to come from the entity being drawn, not from this
        // registration.
        EntityRendererRegistry.register(ThematicEntities.LARGE_LASER_ENTITY, EntityLaserBeamRenderer::new);
        EntityRendererRegistry.register(ThematicEntities.LASER_ENTITY, EntityLaserBeamRenderer::new);
        EntityRendererRegistry.register(ThematicEntities.LARGER_LASER_ENTITY, EntityLaserBeamRenderer::new);
        EntityRendererRegistry.register(ThematicEntities.CONCUSSIVE_BEAM, ConcussiveBlastBeamRenderer::new);
        EntityRendererRegistry.register(ThematicEntities.OPTIC_BLAST_ENTITY, OpticBlastProjectileRenderer::new);
        // The ricochet blast reuses the optic blast renderer, so both types are drawn by the same
        // code.
        EntityRendererRegistry.register(ThematicEntities.RICOCHET_BLAST_ENTITY, OpticBlastProjectileRenderer::new);
        EntityRendererRegistry.register(ThematicEntities.LIGHTNING_ENTITY, LightningThrownEntityRenderer::new);
        // The widow's bite type shares LightningThrownEntityRenderer with the lightning entity
        // above.
        EntityRendererRegistry.register(ThematicEntities.WIDOWS_BITE_ENTITY, LightningThrownEntityRenderer::new);
        // The class_919 constructor is used directly as the factory, so it takes only the context,
        // like the mod's own renderers.
        EntityRendererRegistry.register(ThematicEntities.STUN_LIGHTNING, class_919::new);
        EntityRendererRegistry.register(ThematicEntities.HUGE_LIGHTNING, HugeLightningEntityRenderer::new);
        EntityRendererRegistry.register(ThematicEntities.CANARY_CRY_ENTITY_ENTITY_TYPE, CanaryCryEntityRenderer::new);
        // These four types share NoRenderRenderer, through four separate registrations of the same
        // constructor.
        EntityRendererRegistry.register(ThematicEntities.FIRE_TORNADO, NoRenderRenderer::new);
        EntityRendererRegistry.register(ThematicEntities.WATER_SHIELD, NoRenderRenderer::new);
        EntityRendererRegistry.register(ThematicEntities.SEA_CREATURE_ENTITY, NoRenderRenderer::new);
        EntityRendererRegistry.register(ThematicEntities.CIGARETTE_DART_ENTITY, NoRenderRenderer::new);
        EntityRendererRegistry.register(ThematicEntities.PARTICLE_SPRAY_ENTITY_TYPE, ParticleSprayEntityRenderer::new);
        // The teeth entity is the last type in this group that uses a plain constructor reference.
        EntityRendererRegistry.register(ThematicEntities.TEETH_ENTITY, TeethRenderer::new);
        
        // A lambda is needed because GrenadeRenderer takes a model as its second argument. Each
        // factory call creates a fresh model, so no two renderer instances share model state. The
        // rubble type gets RubbelModel.
        EntityRendererRegistry.register(ThematicEntities.RUBBLE_ENTITY, ctx -> new GrenadeRenderer(ctx, new RubbelModel()));
        EntityRendererRegistry.register(ThematicEntities.GRENADE_ENTITY, ctx -> new GrenadeRenderer(ctx, new GrenadeModel()));
        // The tank grenade reuses GrenadeModel, as do the milk bottle grenade and the powder gas
        // bomb below. All four types get the same model class through the same renderer.
        EntityRendererRegistry.register(ThematicEntities.TANK_GRENADE, ctx -> new GrenadeRenderer(ctx, new GrenadeModel()));
        // The molotov and flashbang types each pass their own model class into the shared
        // GrenadeRenderer.
        EntityRendererRegistry.register(ThematicEntities.MOLOTOV_ENTITY, ctx -> new GrenadeRenderer(ctx, new MolotovModel()));
        EntityRendererRegistry.register(ThematicEntities.FLASHBANG_ENTITY, ctx -> new GrenadeRenderer(ctx, new FlashbangModel()));
        EntityRendererRegistry.register(ThematicEntities.MILK_BOTTLE_GRENADE_ENTITY, ctx -> new GrenadeRenderer(ctx, new GrenadeModel()));
        EntityRendererRegistry.register(ThematicEntities.POWDER_GAS_BOMB_ENTITY, ctx -> new GrenadeRenderer(ctx, new GrenadeModel()));
        // The drone and icicle renderers take only the context.
        EntityRendererRegistry.register(ThematicEntities.DRONE_ENTITY, DroneRenderer::new);
        EntityRendererRegistry.register(ThematicEntities.ICICLE_ENTITY, IcicleRenderer::new);
        
        // Vehicle Renderers
        EntityRendererRegistry.register(ThematicEntities.TANK_ENTITY_TYPE, ctx -> new EntityTankRenderer(ctx, "tank", 1.5f));
        // The tank construct passes a fourth argument, true. The tank at the line above omits it,
        // so it uses the three-argument constructor. Both pass the same float, 1.5f.
        EntityRendererRegistry.register(ThematicEntities.TANK_CONSTRUCT_ENTITY_TYPE, ctx -> new EntityTankRenderer(ctx, "tank_construct", 1.5f, true));
        // Each vehicle passes a name string and a float to the shared
        // EntityThematicVehicleRenderer. Across these six lines the float runs from 0.5f for the
        // skateboard, through 1.0f for the batwing and invisible jet, to 1.2f for the rest. The
        // string is passed through exactly as written.
        EntityRendererRegistry.register(ThematicEntities.ARROW_PLANE_ENTITY_TYPE, ctx -> new EntityThematicVehicleRenderer(ctx, "arrow_plane", 1.2f));
        EntityRendererRegistry.register(ThematicEntities.BATWING_ENTITY_TYPE, ctx -> new EntityThematicVehicleRenderer(ctx, "batwing", 1.0f));
        EntityRendererRegistry.register(ThematicEntities.BATMOBILE_ENTITY_TYPE, ctx -> new EntityThematicVehicleRenderer(ctx, "batmobile", 1.2f));
        EntityRendererRegistry.register(ThematicEntities.CANARY_BIKE_ENTITY_TYPE, ctx -> new EntityThematicVehicleRenderer(ctx, "canarybike", 1.2f));
        EntityRendererRegistry.register(ThematicEntities.INVISIBLE_JET_ENTITY_TYPE, ctx -> new EntityThematicVehicleRenderer(ctx, "invisiblejet", 1.0f));
        // The skateboard has the smallest float given to any vehicle renderer here: 0.5f, against
        // 1.5f for both tank types.
        EntityRendererRegistry.register(ThematicEntities.SKATEBOARD_ENTITY_TYPE, ctx -> new EntityThematicVehicleRenderer(ctx, "skateboard", 0.5f));
        
        // The particle projectile has its own renderer, separate from the particle beam and
        // particle spray renderers registered above.
        EntityRendererRegistry.register(ThematicEntities.PARTICLE_PROJECTILE, ParticleProjectileRenderer::new);
        
        // The sentinel renderer takes only the context.
        EntityRendererRegistry.register(ThematicEntities.SENTINEL_ENTITY_TYPE, SentinelEntityRenderer::new);
        // The diamond operators let the compiler infer the renderer and model type parameters from
        // the entity type. The model gets the variant string "criminal", and both trailing floats
        // are 1.
        EntityRendererRegistry.register(ThematicEntities.CRIMINAL_ENTITY_TYPE, ctx -> new CriminalVariantEntityRenderer<>(ctx, new CriminalVariantEntityModel<>("criminal"), 1.0f, 1f));

        // Nine criminal gun types follow, and each factory call builds its own
        // GunCriminalEntityRenderer with a new GunCriminalEntityModel. No argument differs between
        // them, so the weapon kind is not passed to the renderer at this point.
        EntityRendererRegistry.register(ThematicEntities.SHOTGUN_CRIMINAL_ENTITY_TYPE, ctx -> new GunCriminalEntityRenderer(ctx, new GunCriminalEntityModel()));
        EntityRendererRegistry.register(ThematicEntities.SNIPER_CRIMINAL_ENTITY_TYPE, ctx -> new GunCriminalEntityRenderer(ctx, new GunCriminalEntityModel()));
        EntityRendererRegistry.register(ThematicEntities.PISTOL_CRIMINAL_ENTITY_TYPE, ctx -> new GunCriminalEntityRenderer(ctx, new GunCriminalEntityModel()));
        EntityRendererRegistry.register(ThematicEntities.SMG_CRIMINAL_ENTITY_TYPE, ctx -> new GunCriminalEntityRenderer(ctx, new GunCriminalEntityModel()));
        EntityRendererRegistry.register(ThematicEntities.RIFLE_CRIMINAL_ENTITY_TYPE, ctx -> new GunCriminalEntityRenderer(ctx, new GunCriminalEntityModel()));
        EntityRendererRegistry.register(ThematicEntities.AUTO_RIFLE_CRIMINAL_ENTITY_TYPE, ctx -> new GunCriminalEntityRenderer(ctx, new GunCriminalEntityModel()));
        EntityRendererRegistry.register(ThematicEntities.ROCKET_LAUNCHER_CRIMINAL_ENTITY_TYPE, ctx -> new GunCriminalEntityRenderer(ctx, new GunCriminalEntityModel()));
        EntityRendererRegistry.register(ThematicEntities.GRENADE_LAUNCHER_CRIMINAL_ENTITY_TYPE, ctx -> new GunCriminalEntityRenderer(ctx, new GunCriminalEntityModel()));
        // This is the last of the nine gun types. Its arguments are identical to the shotgun line
        // above.
        EntityRendererRegistry.register(ThematicEntities.LMG_CRIMINAL_ENTITY_TYPE, ctx -> new GunCriminalEntityRenderer(ctx, new GunCriminalEntityModel()));

        // Four melee or throwing criminal types use MeleeCriminalEntityRenderer. Each is given a
        // CriminalVariantEntityModel with the same "criminal" string as the plain criminal type.
        EntityRendererRegistry.register(ThematicEntities.KNIFE_CRIMINAL_ENTITY_TYPE, ctx -> new MeleeCriminalEntityRenderer(ctx, new CriminalVariantEntityModel<>("criminal")));
        EntityRendererRegistry.register(ThematicEntities.CROWBAR_CRIMINAL_ENTITY_TYPE, ctx -> new MeleeCriminalEntityRenderer(ctx, new CriminalVariantEntityModel<>("criminal")));
        EntityRendererRegistry.register(ThematicEntities.MOLOTOV_CRIMINAL_ENTITY_TYPE, ctx -> new MeleeCriminalEntityRenderer(ctx, new CriminalVariantEntityModel<>("criminal")));
        // The grenade criminal uses the melee renderer, not the gun renderer, even though a
        // grenade launcher criminal is registered with the gun renderer.
        EntityRendererRegistry.register(ThematicEntities.GRENADE_CRIMINAL_ENTITY_TYPE, ctx -> new MeleeCriminalEntityRenderer(ctx, new CriminalVariantEntityModel<>("criminal")));
        
        // Hydra Renderers
        EntityRendererRegistry.register(ThematicEntities.HYDRA_SNIPER_ENTITY_TYPE, ctx -> new GunCriminalEntityRenderer(ctx, new GunCriminalEntityModel()));
        // The Hydra gun types repeat the same nine weapon kinds as the criminal gun list, with the
        // same renderer and model construction, only in a different order.
        EntityRendererRegistry.register(ThematicEntities.HYDRA_PISTOL_ENTITY_TYPE, ctx -> new GunCriminalEntityRenderer(ctx, new GunCriminalEntityModel()));
        EntityRendererRegistry.register(ThematicEntities.HYDRA_SMG_ENTITY_TYPE, ctx -> new GunCriminalEntityRenderer(ctx, new GunCriminalEntityModel()));
        EntityRendererRegistry.register(ThematicEntities.HYDRA_RIFLE_ENTITY_TYPE, ctx -> new GunCriminalEntityRenderer(ctx, new GunCriminalEntityModel()));
        EntityRendererRegistry.register(ThematicEntities.HYDRA_AUTO_RIFLE_ENTITY_TYPE, ctx -> new GunCriminalEntityRenderer(ctx, new GunCriminalEntityModel()));
        EntityRendererRegistry.register(ThematicEntities.HYDRA_ROCKET_LAUNCHER_ENTITY_TYPE, ctx -> new GunCriminalEntityRenderer(ctx, new GunCriminalEntityModel()));
        EntityRendererRegistry.register(ThematicEntities.HYDRA_GRENADE_LAUNCHER_ENTITY_TYPE, ctx -> new GunCriminalEntityRenderer(ctx, new GunCriminalEntityModel()));
        EntityRendererRegistry.register(ThematicEntities.HYDRA_LMG_ENTITY_TYPE, ctx -> new GunCriminalEntityRenderer(ctx, new GunCriminalEntityModel()));
        // The shotgun entry comes last in the Hydra list but first in the criminal list. Order
        // does not matter here, because each registration is keyed by its own type.
        EntityRendererRegistry.register(ThematicEntities.HYDRA_SHOTGUN_ENTITY_TYPE, ctx -> new GunCriminalEntityRenderer(ctx, new GunCriminalEntityModel()));
        // Of the Hydra types, only the soldier gets a distinct variant string, "hydra_soldier".
        // Its two floats, both 1, match the plain criminal registration.
        EntityRendererRegistry.register(ThematicEntities.HYDRA_SOLDIER_ENTITY_TYPE, ctx -> new CriminalVariantEntityRenderer<>(ctx, new CriminalVariantEntityModel<>("hydra_soldier"), 1.0f, 1f));
        
        // The manhunter renderer takes only the context.
        EntityRendererRegistry.register(ThematicEntities.MANHUNTER_ENTITY_TYPE, ManhunterEntityRenderer::new);
        // The scientist renderer gets the string "star_labs" and the float 0.9f.
        EntityRendererRegistry.register(ThematicEntities.SCIENTIST_ENTITY_ENTITY_TYPE, entityDispatch -> new ScientistEntityRenderer(entityDispatch, "star_labs", 0.9f));
        // The three HumanLikeRenderer types differ only in name and float. Arkillo and Grundy both
        // use 1.35f, while the old Flash uses 0.9f, the same value as the scientist.
        EntityRendererRegistry.register(ThematicEntities.ARKILLO_ENTITY_TYPE, entityDispatch -> new HumanLikeRenderer(entityDispatch, "arkillo", 1.35f));
        EntityRendererRegistry.register(ThematicEntities.GRUNDY_ENTITY_TYPE, entityDispatch -> new HumanLikeRenderer(entityDispatch, "grundy", 1.35f));
        EntityRendererRegistry.register(ThematicEntities.OLD_FLASH_ENTITY_TYPE, entityDispatch -> new HumanLikeRenderer(entityDispatch, "old_flash", 0.9f));
        // The owned horse is drawn by the class_910 constructor, used directly as the factory.
        EntityRendererRegistry.register(ThematicEntities.OWNED_HORSE_ENTITY, class_910::new);
        
        // Four ball-like types share the class_953 constructor, so one renderer class handles the
        // fireball, ice ball, plasma ball and orb types.
        EntityRendererRegistry.register(ThematicEntities.THEMATIC_FIREBALL_ENTITY, class_953::new);
        EntityRendererRegistry.register(ThematicEntities.ICE_BALL_ENTITY, class_953::new);
        EntityRendererRegistry.register(ThematicEntities.PLASMA_BALL, class_953::new);
        EntityRendererRegistry.register(ThematicEntities.ORB, class_953::new);
        
        // The four card types share FlyingItemRendererNonFacing through identical constructor
        // references.
        EntityRendererRegistry.register(ThematicEntities.JOKER_CARD_ENTITY, FlyingItemRendererNonFacing::new);
        EntityRendererRegistry.register(ThematicEntities.CARD_ENTITY, FlyingItemRendererNonFacing::new);
        EntityRendererRegistry.register(ThematicEntities.ULTIMATE_CARD_ENTITY, FlyingItemRendererNonFacing::new);
        EntityRendererRegistry.register(ThematicEntities.TRIPLE_CARD_ENTITY, FlyingItemRendererNonFacing::new);

        // Each construct renderer from here to the jet takes only the context.
        EntityRendererRegistry.register(ThematicEntities.THROWN_CONSTRUCT_ENTITY_TYPE, EntityThrownConstructRenderer::new);
        EntityRendererRegistry.register(ThematicEntities.GARRICK_HELMET, EntityHelmetRenderer::new);
        EntityRendererRegistry.register(ThematicEntities.MISSILE, EntityMissileRenderer::new);
        EntityRendererRegistry.register(ThematicEntities.MISSILE_BARRAGE, EntityMissileBarrageRenderer::new);
        EntityRendererRegistry.register(ThematicEntities.TRAIN_ENTITY_TYPE, EntityTrainConstructRenderer::new);
        EntityRendererRegistry.register(ThematicEntities.JET_ENTITY_TYPE, EntityJetConstructRenderer::new);
        
        // ConstructThrowableRenderer comes from the API package. Each of these three registrations
        // passes a different resource location in the "thematic" namespace.
        EntityRendererRegistry.register(ThematicEntities.TRIDENT_ENTITY_TYPE, context -> new ConstructThrowableRenderer(context, new class_2960("thematic", "construct_trident")));
        EntityRendererRegistry.register(ThematicEntities.SPEAR_ENTITY_TYPE, context -> new ConstructThrowableRenderer(context, new class_2960("thematic", "construct_spear")));
        EntityRendererRegistry.register(ThematicEntities.BUTCHER_KNIFE_ENTITY_TYPE, context -> new ConstructThrowableRenderer(context, new class_2960("thematic", "construct_butcher_knife")));
        // The construct fishing bobber has its own renderer, separate from the throwable
        // constructs above.
        EntityRendererRegistry.register(ThematicEntities.CONSTRUCT_FISHING_BOBBER_TYPE, ConstructFishingBobberEntityRenderer::new);

        // Each large construct passes its name string to EntityLargeConstructRenderer. Three of
        // the strings end in "_construct", and the rubble one is just "rubble".
        EntityRendererRegistry.register(ThematicEntities.ANVIL_ENTITY_TYPE, ctx -> new EntityLargeConstructRenderer(ctx, "anvil_construct"));
        EntityRendererRegistry.register(ThematicEntities.ANCHOR_ENTITY_TYPE, ctx -> new EntityLargeConstructRenderer(ctx, "anchor_construct"));
        EntityRendererRegistry.register(ThematicEntities.WEIGHT_ENTITY_TYPE, ctx -> new EntityLargeConstructRenderer(ctx, "weight_construct"));
        // This rubble construct type is separate from RUBBLE_ENTITY, which earlier went to
        // GrenadeRenderer with RubbelModel, so the two rubble types are drawn by different
        // classes.
        EntityRendererRegistry.register(ThematicEntities.RUBBLE_CONSTRUCT_TYPE, ctx -> new EntityLargeConstructRenderer(ctx, "rubble"));

        EntityRendererRegistry.register(ThematicEntities.MIRAGE, EntityMirageRenderer::new);
        // The mirage AI and mirage bombard types share MirageAIRenderer, while the plain mirage
        // type uses EntityMirageRenderer.
        EntityRendererRegistry.register(ThematicEntities.MIRAGE_AI, MirageAIRenderer::new);
        EntityRendererRegistry.register(ThematicEntities.MIRAGE_BOMBARD, MirageAIRenderer::new);
        
        // The grapple hook and explosive gel types take only the context.
        EntityRendererRegistry.register(ThematicEntities.GRAPPLE_HOOK_ENTITY, EntityGrappleRenderer::new);
        EntityRendererRegistry.register(ThematicEntities.EXPLOSIVE_GEL_ENTITY, EntityExplosiveGelRenderer::new);
        
        // Trident & Mace Renderers
        EntityRendererRegistry.register(ThematicEntities.AQUAMAN_TRIDENT, AquamanTridentRenderer::new);
        // The mace renderer class is imported from the model package, not the renderer package,
        // like PiranhaRenderer below.
        EntityRendererRegistry.register(ThematicEntities.NTH_MACE, NthMaceRenderer::new);
        // Whatever type is stored in TROPICAL_FISH is drawn with PiranhaRenderer.
        EntityRendererRegistry.register(ThematicEntities.TROPICAL_FISH, PiranhaRenderer::new);
        // The Wonder Woman shield uses ShieldThrownRenderer, while the Captain America shield
        // below uses its own CapShieldRenderer.
        EntityRendererRegistry.register(ThematicEntities.WONDER_WOMAN_SHIELD, ShieldThrownRenderer::new);

        // The buzzsaw and tentacle renderers take only the context.
        EntityRendererRegistry.register(ThematicEntities.KABAL_BUZZSAW, KabalBuzzsawRenderer::new);
        EntityRendererRegistry.register(ThematicEntities.TENTACLE, TentacleRenderer::new);
        
        // Gadget Renderers
        EntityRendererRegistry.register(ThematicGadgets.ANTIDOTE.getEntityType(), AntidoteRenderer::new);
        // Each gadget's entity type is fetched with getEntityType() during this call, so the value
        // it returns at that moment is the one registered. The gadget has to have created its type
        // before init runs.
        EntityRendererRegistry.register(ThematicGadgets.SMOKE_PELLET_GADGET.getEntityType(), SmokePelletRenderer::new);
        EntityRendererRegistry.register(ThematicGadgets.EXPLOSIVE_BATARANG_GADGET.getEntityType(), ExplosiveBatarangRenderer::new);
        EntityRendererRegistry.register(ThematicGadgets.NTH_BATARANG.getEntityType(), NthBatarangRenderer::new);
        EntityRendererRegistry.register(ThematicGadgets.BATARANG.getEntityType(), BatarangRenderer::new);
        EntityRendererRegistry.register(ThematicGadgets.HEATED_BATARANG.getEntityType(), HeatedBatarangRenderer::new);
        EntityRendererRegistry.register(ThematicGadgets.ELECTRIC_BATARANG.getEntityType(), ElectricBatarangRenderer::new);
        // The ice grenade has its own renderer from the gadgets client package, separate from the
        // GrenadeRenderer used for the non-gadget grenades.
        EntityRendererRegistry.register(ThematicGadgets.ICE_GRENADE.getEntityType(), IceGrenadeRenderer::new);
        EntityRendererRegistry.register(ThematicGadgets.FLASH_GRENADE.getEntityType(), FlashGrenadeRenderer::new);
        EntityRendererRegistry.register(ThematicGadgets.NETHERITE_BATARANG.getEntityType(), NetheriteBatarangRenderer::new);
        EntityRendererRegistry.register(ThematicGadgets.BOLA_GADGET.getEntityType(), BolaRenderer::new);
        EntityRendererRegistry.register(ThematicGadgets.OWLRANG.getEntityType(), OwlrangRenderer::new);
        EntityRendererRegistry.register(ThematicGadgets.EMP_GRENADE.getEntityType(), EMPGrenadeRenderer::new);
        // The wing ding is the last gadget registration. Each of the fourteen gadget types gets a
        // different renderer class.
        EntityRendererRegistry.register(ThematicGadgets.WING_DING.getEntityType(), WingDingRenderer::new);
        
        // Thor's hammer and the hammer aura share ThorHammerRenderer, so both types are drawn by
        // the same code.
        EntityRendererRegistry.register(ThematicEntities.THOR_HAMMER, ThorHammerRenderer::new);
        EntityRendererRegistry.register(ThematicEntities.HAMMER_AURA, ThorHammerRenderer::new);
        // The web line, billy club line and lasso line types each have their own line renderer
        // class, and none shares one with another type.
        EntityRendererRegistry.register(ThematicEntities.WEB_LINE_ENTITY, WebLineRenderer::new);
        EntityRendererRegistry.register(ThematicEntities.BILLY_CLUB_LINE_ENTITY, BillyClubLineRenderer::new);
        // The thrown billy club is registered separately from its line entity, with its own
        // renderer.
        EntityRendererRegistry.register(ThematicEntities.BILLY_CLUB_ENTITY_TYPE, BillyClubThrownRenderer::new);
        EntityRendererRegistry.register(ThematicEntities.CAP_SHIELD, CapShieldRenderer::new);
        EntityRendererRegistry.register(ThematicEntities.WATER_SHARD, WaterShardRenderer::new);
        EntityRendererRegistry.register(ThematicEntities.WW_LASSO_LINE_ENTITY, WWLassoLineRenderer::new);
        // The polka dot type takes only the context.
        EntityRendererRegistry.register(ThematicEntities.POLKADOT_ENTITY_TYPE, PolkaDotRenderer::new);
        EntityRendererRegistry.register(ThematicEntities.HAMMER_BEAM_ENTITY, HammerBeamRenderer::new);
        EntityRendererRegistry.register(ThematicEntities.LIGHTNING_SHOCKWAVE, LightningShockwaveRenderer::new);
        // This is the final registration. A new entity type needs its own line somewhere in this
        // method before the renderers are built, or no renderer is registered for it here.
        EntityRendererRegistry.register(ThematicEntities.ATOMIC_BOMB_EFFECT, AtomicBombRenderer::new);
    }
}
