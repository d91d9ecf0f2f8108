/*
 * Builds and holds the table of every ThematicAbility, finds abilities by id or options name, and
 * lets JSON data files overwrite their options and assets. initServer first attaches a reload
 * listener that forwards every data reload to reload, then pushes each built-in ability through
 * registerAbility, and finally hands the ability lists to AbilityEventDispatcher. registerAbility
 * files each ability in ABILITY_MAP, baseAbilities and identifiers before starting its server
 * events. initClient walks baseAbilities to start client events, so it sees only abilities
 * registered before it is called. reload decodes each matching JSON file with AbilityCodec,
 * resolves its target through getAbility and copies the non-null parts onto that live instance;
 * all of this state sits in static collections shared by these methods.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.AbilityCodec;
import bond.thematic.api.ability.AbilityEventDispatcher;
import bond.thematic.api.ability.DefaultOptions;
import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.ability.corp.CorpsType;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.registries.item.construct.ConstructItem;
import bond.thematic.mod.Thematic;
import bond.thematic.mod.abilities.immunity.AllStatusEffectImmunity;
import bond.thematic.mod.abilities.immunity.ExplosionImmunity;
import bond.thematic.mod.abilities.immunity.FireImmunity;
import bond.thematic.mod.abilities.immunity.KryptoniteImmunity;
import bond.thematic.mod.abilities.immunity.MagicImmunity;
import bond.thematic.mod.abilities.immunity.PoisonImmunity;
import bond.thematic.mod.abilities.weakness.FireWeakness;
import bond.thematic.mod.abilities.weakness.KryptoniteWeakness;
import bond.thematic.mod.abilities.weakness.MagicWeakness;
import bond.thematic.mod.abilities.weakness.PoisonWeakness;
import bond.thematic.mod.entity.ThematicEntities;
import bond.thematic.mod.item.ConstructItems;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.JsonOps;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.fabricmc.fabric.api.resource.SimpleSynchronousResourceReloadListener;
import net.minecraft.class_124;
import net.minecraft.class_1293;
import net.minecraft.class_1299;
import net.minecraft.class_2960;
import net.minecraft.class_3264;
import net.minecraft.class_3298;
import net.minecraft.class_3300;

import org.jetbrains.annotations.NotNull;

/**
 * Every member is static, and the four collections are final fields filled in place, so a
 * reference another class takes to one of them keeps seeing later changes.
 */
public class AbilityRegistry {

    /**
     * Keyed by getId() as it was at registration; the containsKey test in registerAbility keeps
     * one ability per key, and getAbility tries this map before either linear scan, so a lookup by
     * a registered id costs one hash probe.
     */
    public static final Map<String, ThematicAbility> ABILITY_MAP = new HashMap<>();
    /**
     * Holds the same objects as the values of ABILITY_MAP, in registration order; initClient, the
     * second stage of getAbility and AbilityEventDispatcher all read it in that order.
     */
    public static final ArrayList<ThematicAbility> baseAbilities = new ArrayList<>();
    /**
     * Searched by the last stage of getAbility by options().name() and passed to
     * AbilityEventDispatcher, but no method in this class adds to it; while it stays empty that
     * stage finds nothing.
     */
    public static final ArrayList<ThematicAbility> abilities = new ArrayList<>();

    /**
     * Receives one entry per successful registerAbility call, built by class_2960.method_43902
     * from "thematic" and the ability id, and is handed out as-is by getAllIdentifiers.
     */
    public static final HashSet<class_2960> identifiers = new HashSet<>();


    /**
     * Obtain an ability by identifier
     * @param identifier - the identifier
     * @return - the ability, or null
     */
    public static ThematicAbility getAbility(String identifier) {
        // First stage: a direct hit on the id an ability had when it was filed. For example,
        // getAbility("flight") returns the FlightAbility instance from here without any scan.
        ThematicAbility tAbility = ABILITY_MAP.get(identifier);

        // Could be a json ability / ability like / option ability -- check name or identifier.
        if (tAbility == null) {
            // Second stage: compares each registered ability's current getId() in registration
            // order and stops at the first match, so it can find an ability whose current id is
            // not a key of ABILITY_MAP, which is public and could have been changed by other code.
            for (ThematicAbility ability : baseAbilities) {
                if (ability.getId().equals(identifier)) {
                    tAbility = ability;
                    break;
                }
            }
            // Third stage, reached only when neither earlier stage matched: it compares
            // options().name() instead of the id and skips entries whose options() is null;
            // because Objects.equals treats two nulls as equal, a null identifier matches an entry
            // with a null name.
            if (tAbility == null) {
                for (ThematicAbility ability : abilities) {
                    if (ability.options() != null && Objects.equals(ability.options().name(), identifier)) {
                        tAbility = ability;
                        break;
                    }
                }
            }
        }


        // A miss is logged on every call rather than thrown, so each caller has to handle the null
        // return; reload, for one, checks it and logs a warning of its own on top of this error.
        if (tAbility == null) {
            Thematic.LOGGER.error("Ability with identifier '{}' not found!", identifier);
        }
        // Returns whatever the earliest successful stage found; a later stage never runs once an
        // earlier one has matched, so map hits always take precedence over name matches.
        return tAbility;
    }

    /**
     * Register a new ability to the handler
     * @param ability - the ability
     */
    public static void registerAbility(ThematicAbility ability) {
        // The duplicate test runs before anything is stored, so a rejected ability leaves all
        // three collections untouched and its serverEvents never runs. Inside initServer the
        // exception is not caught, so every registration after the clash is skipped and the
        // dispatcher calls at the end of initServer never happen.
        if (ABILITY_MAP.containsKey(ability.getId())) {
            throw new IllegalArgumentException("Duplicate ability id tried to register: '" + ability.getId() + "'");
        }

        // This set entry is what getAllIdentifiers exposes; it is added before the map and list,
        // but since the duplicate check above has already passed, the three stay in step for every
        // accepted ability.
        identifiers.add(class_2960.method_43902("thematic", ability.getId()));

        // Logged at debug level once per accepted ability, in the same order the abilities are
        // filed.
        Thematic.LOGGER.debug("(SERVER): {}", ability.getId());

        // The map and the list must receive the same object so that the map lookup and the list
        // scans in getAbility, and any later setOptions or setAssets from reload, all act on one
        // instance.
        ABILITY_MAP.put(ability.getId(), ability);
        baseAbilities.add(ability);
        // Called last, after the ability is already reachable through getAbility and both lists,
        // so anything serverEvents does can look the ability up; server events therefore start one
        // ability at a time, in the order initServer registers them.
        ability.serverEvents();
    }

    /**
     * Initialize the client events for the abilities
     */
    public static void initClient() {
        // This initialisation reads only baseAbilities, so abilities reach it only through
        // registerAbility.
        Thematic.LOGGER.debug("Registering client events for abilities: ");
        // Walks baseAbilities in registration order and never reads ABILITY_MAP or abilities; if
        // this runs before initServer, the loop body never executes and no client events start,
        // and abilities registered afterwards are not picked up by this call.
        for(ThematicAbility ability : baseAbilities) {
            Thematic.LOGGER.debug("(CLIENT): {}", ability.getId());
            ability.localEvents();
        }
    }

    /**
     * Initializes the abilities from the registry
     * This is where most of the abs get initialized in with server events
     *
     */
    public static void initServer() {

        // The listener is attached before any ability is registered; reload resolves every file
        // through getAbility, so a file only takes effect on abilities already in the registry
        // when the reload runs, and the rest are logged as unknown.
        ResourceManagerHelper.get(class_3264.field_14190)
            .registerReloadListener(new SimpleSynchronousResourceReloadListener() {

                // Fabric tells registered listeners apart by the value returned here.
                @NotNull
                @Override
                public class_2960 getFabricId() {
                    // Built with the same method_43902 call and "thematic" string as the entries
                    // in identifiers, but with "abilities" as the second argument.
                    return class_2960.method_43902("thematic", "abilities");
                }

                // The synchronous listener's reload callback; the work happens on whatever thread
                // invokes it, with no scheduling of its own here.
                @Override
                public void method_14491(@NotNull class_3300 manager) {
                    // Passes the class_3300 unchanged to reload, which does all parsing and
                    // applying before this callback returns.
                    AbilityRegistry.reload(manager);
                }
            });

        // Registered once, for CorpsType.BLACK only, ahead of the per-corps loop. The list is
        // passed in the order written; List.of rejects null elements, so each class_1299 field
        // must be non-null when this line runs or initServer stops with a NullPointerException
        // before any other built-in ability is registered.
        registerAbility(PowerSpawnHoardAbility.createForCorps(CorpsType.BLACK, "spawn_hoard_death", List.of(
                class_1299.field_6076, class_1299.field_6084, class_1299.field_6107,
                class_1299.field_20346, class_1299.field_38384, class_1299.field_6078,
                class_1299.field_6051, class_1299.field_6137, class_1299.field_6076,
                class_1299.field_6098
        )));

        // Loops over every CorpsType constant in declaration order and calls the same thirteen
        // factories for each, so the registry gains thirteen abilities per constant; each factory
        // must yield a different id for each constant, otherwise the second one trips the
        // duplicate check in registerAbility.
        for (CorpsType corpsType : CorpsType.values()) {
            // Every corps gets a spawn ability for the same class_1299 field, so the corps
            // argument is the only input that can keep these ids apart.
            registerAbility(PowerSpawnEntityAbility.createForCorps(corpsType, class_1299.field_6084));

            registerAbility(PowerChargeAbility.createForCorps(corpsType));
            registerAbility(PowerIBeamAbility.createForCorps(corpsType));

            registerAbility(PowerSurgeAbility.createForCorps(corpsType));
            registerAbility(PowerShieldAbility.createForCorps(corpsType));
            registerAbility(PowerMissileAbility.createForCorps(corpsType));
            registerAbility(PowerTrainAbility.createForCorps(corpsType));
            registerAbility(PowerJetAbility.createForCorps(corpsType));
            registerAbility(PowerUnleashAbility.createForCorps(corpsType));
            registerAbility(PowerThrowAbility.createForCorps(corpsType));

            registerAbility(PowerSandwichesAbility.createForCorps(corpsType));
            registerAbility(ConstructAbilityBatSwarm.createForCorps(corpsType));
            registerAbility(PowerUnleashHoldAbility.createForCorps(corpsType));

        }


        // The casts run when this line executes, so if any of these ConstructItems fields does not
        // hold a ConstructItem, initServer fails with ClassCastException before the registrations
        // below; the list is used only by death_throw_construct.
        List<ConstructItem> deathConstructs = List.of(
            (ConstructItem) ConstructItems.SCYTHE,
            (ConstructItem) ConstructItems.BATTLE_AXE,
            (ConstructItem) ConstructItems.BUTCHER_KNIFE,
            (ConstructItem) ConstructItems.CHAINSAW,
            (ConstructItem) ConstructItems.LONGSWORD,
            (ConstructItem) ConstructItems.BLADE
        );

        // From here each call builds a fresh instance with a literal id. The order below is the
        // order of baseAbilities, which initClient, the dispatcher and the scans in getAbility
        // follow, and every id must be unique across this whole method, including the ids made by
        // the corps loop.
        registerAbility(new GetOverHereAbility("get_over_here"));
        registerAbility(new MultiAbility("multi_ability"));
        registerAbility(new ToggleMoveAbility("toggle_move"));
        registerAbility(new ToggleTridentAbility("toggle_trident"));
        registerAbility(new SummonWhirlpoolAbility("summon_whirlpool"));
        registerAbility(new TrenchCallAbility("trench_call"));
        // The second argument picks the IAbilityLike.AbilityType (PRESS, HOLD, PASSIVE or TOGGLE
        // appear below); where a call leaves it out, the type is left to that class's one-argument
        // constructor.
        registerAbility(new GrappleAbility("grapple", IAbilityLike.AbilityType.PRESS));
        // Receives the six-item deathConstructs list built above together with CorpsType.BLACK.
        registerAbility(new PowerThrowConstructAbility("death_throw_construct", CorpsType.BLACK, deathConstructs));
        registerAbility(new PowerWitherSkullBarrageAbility("death_skull_barrage", CorpsType.BLACK));
        registerAbility(new WaterRunnerAbility("water_runner"));
        registerAbility(new ThoraticInvasionAbility("thoratic_invasion"));
        registerAbility(new SpeedMiragesAbility("speed_mirages"));
        registerAbility(new MirageBombardAbility("mirage_bombard"));
        registerAbility(new SuperSonicPunchAbility("super_sonic_punch"));
        registerAbility(new SonicPunchAbility("sonic_punch"));
        // Four PassiveAbility instances are registered in this method (unlimited_power,
        // no_ring_requirement, anonymous, kryptonite_knuckles), and the id is the only constructor
        // argument that tells them apart.
        registerAbility(new PassiveAbility("unlimited_power"));
        registerAbility(new PassiveAbility("no_ring_requirement"));
        registerAbility(new ConstructGrabAbility("grab_construct"));
        registerAbility(new ConstructClawAbility("group_grab_construct"));
        registerAbility(new StaffRushAbility("staff_rush"));
        registerAbility(new SwordBlitzAbility("sword_blitz", IAbilityLike.AbilityType.PRESS));
        registerAbility(new PassiveAbility("anonymous"));
        registerAbility(new EntityVisionAbility("entity_vision"));
        registerAbility(new PoisonTippedAbility("poison_tipped", IAbilityLike.AbilityType.PRESS));
        registerAbility(new FlamethrowerAbility("flamethrower"));
        registerAbility(new ProjectileReflectAbility("arrow_reflect"));
        registerAbility(new SummonGolemAbility("summon_golem"));
        registerAbility(new VillagerWhispererAbility("villager_whisperer"));
        registerAbility(new LivingFurnaceAbility("living_furnace"));
        registerAbility(new YearnForTheMinesAbility("yearn_for_the_mines"));
        // Takes no id argument, like AnimalWhispererAbility, FinalGambitAbility, WolfHealerAbility
        // and TripleCardAbility below, so their ids come from their own classes; a clash with any
        // literal id in this method would only show up as the IllegalArgumentException at startup.
        registerAbility(new StackMergerAbility());
        registerAbility(new MagneticPersonalityAbility("magnetic_personality"));
        registerAbility(new GreenThumbAbility("green_thumb"));
        registerAbility(new SoulSpeedAbility("soul_speed"));
        registerAbility(new SnowSpeedAbility("snow_speed"));
        registerAbility(new WeightedArrowsAbility("weighted_arrows"));
        registerAbility(new AnimalWhispererAbility());
        registerAbility(new FinalGambitAbility());
        registerAbility(new WolfHealerAbility());
        registerAbility(new ArrowBlitzAbility("arrow_blitz", IAbilityLike.AbilityType.PRESS));
        registerAbility(new TripleCardAbility());
        registerAbility(new HelmetThrowAbility("helmet_throw"));
        registerAbility(new KabalBuzzsawAbility("saw_throw"));
        registerAbility(new LastStandAbility("last_stand"));
        registerAbility(new CardBlitzAbility("card_blitz", IAbilityLike.AbilityType.PRESS));
        registerAbility(new ArrowRainAbility("arrow_rain", IAbilityLike.AbilityType.PRESS));
        registerAbility(new ArrowStrikeAbility("arrow_strike", IAbilityLike.AbilityType.PRESS));
        registerAbility(new SummonHorseAbility("summon_horse", IAbilityLike.AbilityType.PRESS));
        registerAbility(new SummonWolfAbility("summon_wolf", IAbilityLike.AbilityType.PRESS));
        registerAbility(new CreeperRepellentAbility("creeper_repellent"));
        registerAbility(new ThornsAbility("thorns"));
        registerAbility(new StatusEffectFilterAbility("effect_filter", IAbilityLike.AbilityType.PRESS));
        registerAbility(new StatusEffectUltimateAbilityI("effect", IAbilityLike.AbilityType.PRESS));
        registerAbility(new UpgradedSmokeBombAbility("upgraded_smoke_bomb", IAbilityLike.AbilityType.PRESS));
        registerAbility(new ShadowVeilAbility("shadow_veil", IAbilityLike.AbilityType.PRESS));
        registerAbility(new CripplingCanaryCryAbility("crippling_canary_cry", IAbilityLike.AbilityType.PRESS));
        registerAbility(new SurvivalistAbility("survivalist", IAbilityLike.AbilityType.PRESS));
        registerAbility(new PsionicPushAbility("psionic_push", IAbilityLike.AbilityType.PRESS));
        registerAbility(new FakeOutAbility("fake_out", IAbilityLike.AbilityType.PRESS));
        registerAbility(new MindReadAbility("mind_read", IAbilityLike.AbilityType.PASSIVE));
        registerAbility(new PsychicInvasionAbility("psychic_invasion", IAbilityLike.AbilityType.PRESS));
        registerAbility(new SeeingRedAbility("seeing_red", IAbilityLike.AbilityType.PRESS));
        registerAbility(new GotchaAbility("gotcha", IAbilityLike.AbilityType.PRESS));
        registerAbility(new PowerUpAbility("power_up", IAbilityLike.AbilityType.PRESS));
        registerAbility(new SecondWindAbility("second_wind", IAbilityLike.AbilityType.PRESS));
        registerAbility(new RaidenTeleportAbility("raiden_teleport", IAbilityLike.AbilityType.PRESS));
        registerAbility(new KitanaTeleportAbility("kitana_teleport", IAbilityLike.AbilityType.PRESS));
        registerAbility(new HellportAbility("hellport", IAbilityLike.AbilityType.PRESS));
        registerAbility(new DemonDashAbility("demon_dash", IAbilityLike.AbilityType.PRESS));
        registerAbility(new FireballAbility("fireball", IAbilityLike.AbilityType.PRESS));
        registerAbility(new EnderchestAbility("enderchest", IAbilityLike.AbilityType.PRESS));
        // Receives two strings, 27 and false, all passed unchanged; the utility_belt and quiver
        // entries further down use the same constructor shape with 36 and true.
        registerAbility(new BackpackAbility("backpack", "backpack", 27, false));
        registerAbility(new ShapeShiftAbility("shapeshift", "shapeshift", 5));
        registerAbility(new CraftingTableAbility("crafting_table", IAbilityLike.AbilityType.PRESS));
        registerAbility(new PressurePointsAbility("pressure_points", IAbilityLike.AbilityType.PRESS));
        registerAbility(new SnowImmunityAbility("snow_immunity", IAbilityLike.AbilityType.PASSIVE));
        registerAbility(new DeadlyAimAbility("deadly_aim", IAbilityLike.AbilityType.PRESS));
        registerAbility(new TackleAbility("tackle", IAbilityLike.AbilityType.PRESS));
        registerAbility(new WingFlapAbility("wing_flap"));
        registerAbility(new ChatteringTeethAbility("chattering_teeth", IAbilityLike.AbilityType.PRESS));
        registerAbility(new SmokescreenAbility("smokescreen", IAbilityLike.AbilityType.PRESS));
        registerAbility(new CucumberSandwichesAbility("cucumber_sandwiches", IAbilityLike.AbilityType.PRESS));
        registerAbility(new ExpertTacticianAbility("expert_tactician"));
        registerAbility(new AuraAbility("aura"));
        registerAbility(new MineMineMineAbility("mine_mine_mine", IAbilityLike.AbilityType.PRESS));
        registerAbility(new ElectricAbility("electric"));
        registerAbility(new LethalAbility("lethal"));
        registerAbility(new FlowerSprayAbility("flower_spray"));
        registerAbility(new BoxingGloveAbility("boxing_glove"));
        registerAbility(new DeployTaserAbility("deploy_taser"));
        registerAbility(new DeployCameraAbility("deploy_camera"));
        registerAbility(new CrowdControlAbility("crowd_control", IAbilityLike.AbilityType.PRESS));
        registerAbility(new FistFuryAbility("fist_fury"));
        // Same class as fist_fury under a different id: the registry keys on id, not class, so
        // each call makes an independent instance that reload can give its own options and assets.
        registerAbility(new FistFuryAbility("speedster_punches"));
        registerAbility(new StaffFuryAbility("staff_fury"));
        registerAbility(new FrenziedSwipesAbility("frenzied_swipes"));
        registerAbility(new MangleAbility("mangle"));
        registerAbility(new PunchAbility("punch", IAbilityLike.AbilityType.PRESS));
        registerAbility(new BiteAbility("bite", IAbilityLike.AbilityType.PRESS));
        registerAbility(new BuzzerParryAbility("buzzer_parry"));
        // HOLD appears on a handful of entries such as this one, heat_vision and canary_cry; the
        // type is fixed here at construction, not read from JSON by reload.
        registerAbility(new RoyalProtectionAbility("royal_protection", IAbilityLike.AbilityType.HOLD));
        registerAbility(new MendingAbility("mending", IAbilityLike.AbilityType.PASSIVE));
        registerAbility(new DiamondTimerAbility("diamond_timer", IAbilityLike.AbilityType.PASSIVE));
        registerAbility(new EmeraldTimerAbility("emerald_timer", IAbilityLike.AbilityType.PASSIVE));
        registerAbility(new PassiveAbility("kryptonite_knuckles"));
        registerAbility(new GiftOfTheGodsAbility("gift_of_the_gods", IAbilityLike.AbilityType.PRESS));
        registerAbility(new LassoWrapAbility("lasso_wrap", IAbilityLike.AbilityType.PRESS));
        registerAbility(new ExcavatorAbility("excavator_ability"));
        registerAbility(new CurseOfTheGodsAbility("curse_of_the_gods", IAbilityLike.AbilityType.PRESS));
        registerAbility(new TentacleThrowAbility("tentacle_throw", IAbilityLike.AbilityType.PRESS));
        registerAbility(new BraceletReflectAbility("bracelet_reflect", IAbilityLike.AbilityType.HOLD));
        registerAbility(new LargeReflectAbility("large_reflect", IAbilityLike.AbilityType.HOLD));
        registerAbility(new ReflectAbility("projectile_reflect", IAbilityLike.AbilityType.PRESS));
        registerAbility(new ShieldThrowAbility("throw_shield", IAbilityLike.AbilityType.PRESS));
        registerAbility(new FromTheDeepAbility("from_the_deep", IAbilityLike.AbilityType.PRESS));
        registerAbility(new RoaringSeasAbility("roaring_seas", IAbilityLike.AbilityType.PRESS));
        registerAbility(new WhirlwindAbility("whirlwind"));
        registerAbility(new GroupDisarmAbility("group_disarm"));
        registerAbility(new LightningThrowAbility("lightning_throw", IAbilityLike.AbilityType.PRESS));
        registerAbility(new LightningThrowBAbility("lightning_throwb", IAbilityLike.AbilityType.PRESS));
        // Same class as lightning_throw, told apart by its id and by PASSIVE in place of PRESS, so
        // two instances of one class are registered with different activation types.
        registerAbility(new LightningThrowAbility("passive_lightning_throw", IAbilityLike.AbilityType.PASSIVE));
        registerAbility(new LightningBarrageAbility("lightning_barrage"));
        registerAbility(new SonicVortexAbility("sonic_vortex"));
        registerAbility(new SonicStrikesAbility("sonic_strikes"));
        registerAbility(new SonicPanicAbility("sonic_panic"));
        registerAbility(new EnhancedReflexesAbility("speed_force"));
        registerAbility(new SuperSpeedAbility("speed_mirage"));
        registerAbility(new SuperchargedAbility("supercharged"));
        registerAbility(new NightVisionAbility("night_vision"));
        registerAbility(new HeroOfTheVillageAbility("hero_of_the_village"));
        registerAbility(new SwiftSneakAbility("swift_sneak"));
        registerAbility(new MobFriendlyAbility("mob_friendly", IAbilityLike.AbilityType.PASSIVE));
        registerAbility(new StealthAbility("stealth"));
        registerAbility(new AcrobaticsAbility("acrobatics", IAbilityLike.AbilityType.PASSIVE));
        registerAbility(new BatswarmAbility("bat_swarm"));
        registerAbility(new DemolitionExpertAbility("demolition_expert"));
        registerAbility(new DarkestKnightAbility("darkest_knight"));
        registerAbility(new IndomitableAbility("indomitable", IAbilityLike.AbilityType.PRESS));
        registerAbility(new HardenedAbility("hardened", IAbilityLike.AbilityType.PRESS));
        registerAbility(new ProtectiveRageAbility("protective_rage"));
        registerAbility(new LaughingGasAbility("laughing_gas", IAbilityLike.AbilityType.PRESS));
        registerAbility(new TheAnswerAbility("the_answer"));
        registerAbility(new ThunderClapAbility("thunder_clap"));
        registerAbility(new KickDropAbility("kick_drop"));
        registerAbility(new LightningClapAbility("lightning_clap"));
        registerAbility(new TailSweepAbility("tail_sweep"));
        registerAbility(new BraceletBashAbility("bracelet_bash", IAbilityLike.AbilityType.PRESS));
        registerAbility(new SolarAbsorptionAbility("solar_absorption"));
        registerAbility(new TNTAbility("tnt_ability"));
        registerAbility(new SolarGlareAbility("solar_glare"));
        registerAbility(new LunarAbsorptionAbility("lunar_absorption"));
        registerAbility(new FrostBreathAbility("frost_breath"));
        registerAbility(new FireBreathAbility("fire_breath"));
        registerAbility(new SuperBreathAbility("super_breath"));
        registerAbility(new HammerBeamAbility("electrical_charge"));
        registerAbility(new WrathOfOdinAbility("wrath_of_odin", IAbilityLike.AbilityType.PRESS));
        registerAbility(new SolarFuryAbility("solar_fury"));
        registerAbility(new SolarImpactAbility("solar_impact"));
        registerAbility(new SpeedPunchesAbility("speed_punches"));
        registerAbility(new SkullCrusherAbility("skull_crusher"));
        registerAbility(new DeafeningClapAbility("deafening_clap"));
        registerAbility(new StrongerSmarterBetterAbility("stronger_smarter_better"));
        registerAbility(new HeartbreakerAbility("heartbreaker"));
        registerAbility(new AerialChargeAbility("aerial_charge"));
        registerAbility(new HandBeamAbility("hand_beam"));
        registerAbility(new WaterBeamAbility("water_beam"));
        registerAbility(new HurricaneBowAbility("hurricane_bow", IAbilityLike.AbilityType.PRESS));
        registerAbility(new MaceTwirlAbility("mace_twirl", IAbilityLike.AbilityType.PRESS));
        registerAbility(new HammerTwirlAbility("hammer_twirl", IAbilityLike.AbilityType.PRESS));
        registerAbility(new DoubleArrowAbility("double_arrow"));
        registerAbility(new LassoAbility("lasso_grab", IAbilityLike.AbilityType.PRESS));
        // Shares LassoAbility and PRESS with lasso_grab; only the id separates the two instances.
        registerAbility(new LassoAbility("silver_lasso_grab", IAbilityLike.AbilityType.PRESS));
        registerAbility(new NthFeatherAbility("nth_feather", IAbilityLike.AbilityType.PRESS));
        registerAbility(new ThrowingKnifeAbility("throwing_knife"));
        registerAbility(new FletchetteAbility("fletchette"));
        registerAbility(new MaceOverchargeAbility("mace_overcharge", IAbilityLike.AbilityType.PRESS));
        registerAbility(new EnemyMimicAbility("enemy_mimic"));
        registerAbility(new CallSupermanAbility("call_superman", IAbilityLike.AbilityType.PRESS));
        registerAbility(new GroundPoundNoJumpAbility("ground_pound_no_jump", IAbilityLike.AbilityType.PRESS));
        registerAbility(new ShoulderChargeAbility("shoulder_charge"));
        registerAbility(new LightningSlamAbility("lightning_slam", IAbilityLike.AbilityType.PRESS));
        registerAbility(new HammerSlamAbility("hammer_slam", IAbilityLike.AbilityType.PRESS));
        registerAbility(new LightningBoomAbility("lightning_boom", IAbilityLike.AbilityType.PRESS));
        registerAbility(new WaterShieldAbility("water_shield", IAbilityLike.AbilityType.HOLD));
        registerAbility(new DodgeAbilityII("dodge", IAbilityLike.AbilityType.PRESS));
        registerAbility(new SonicLiftAbility("sonic_lift", IAbilityLike.AbilityType.PRESS));
        registerAbility(new GroundPoundAbility("ground_pound", IAbilityLike.AbilityType.PRESS));
        registerAbility(new GroundPoundPowerDiveAbility("ground_pound_with_power_dive", IAbilityLike.AbilityType.PRESS));
        registerAbility(new FlyingPunchAbility("powerful_punch", IAbilityLike.AbilityType.PRESS));
        registerAbility(new EvadeAbility("evade", IAbilityLike.AbilityType.PRESS));
        registerAbility(new WingEvadeAbility("wing_evade", IAbilityLike.AbilityType.PRESS));
        registerAbility(new WizardsChampionAbility("wizards_champion", IAbilityLike.AbilityType.PRESS));
        registerAbility(new ShazamTransformAbility("shazam", IAbilityLike.AbilityType.PRESS));
        registerAbility(new BattleChargeAbility("battle_charge", IAbilityLike.AbilityType.PRESS));
        registerAbility(new ChargeAbility("charge", IAbilityLike.AbilityType.HOLD));
        registerAbility(new TridentRushAbility("trident_rush", IAbilityLike.AbilityType.PRESS));
        registerAbility(new GlidingAbility("gliding", IAbilityLike.AbilityType.PASSIVE));
        registerAbility(new MinigunMountAbility("minigun_mount"));
        // TOGGLE entries start here; like every type argument it is passed straight to the
        // constructor.
        registerAbility(new IntangibilityAbility("intangibility", IAbilityLike.AbilityType.TOGGLE));
        registerAbility(new YellowDetectiveWorkAbility("canary_work", IAbilityLike.AbilityType.TOGGLE));
        registerAbility(new RedDetectiveWorkAbility("red_detective_work", IAbilityLike.AbilityType.TOGGLE));
        registerAbility(new HunterVisionAbility("hunter_vision", IAbilityLike.AbilityType.TOGGLE));
        registerAbility(new DetectiveWorkAbility("detective_work", IAbilityLike.AbilityType.TOGGLE));
        registerAbility(new GlowAbility("glow", IAbilityLike.AbilityType.TOGGLE));
        // The two String arrays are passed to the constructor as given; toggle_hud just below
        // receives separate arrays with equal contents.
        registerAbility(new ToggleHoodAbility("toggle_hood", IAbilityLike.AbilityType.TOGGLE, new String[]{"hoodDown"}, new String[]{"hoodUp"}));
        registerAbility(new HUDAbility("toggle_hud", IAbilityLike.AbilityType.TOGGLE, new String[]{"hoodDown"}, new String[]{"hoodUp"}));
        registerAbility(new DaredevilVisionAbility("daredevil_vision"));
        // toggle_brood passes four names in its first array while toggle_wings passes an empty
        // one; an empty array is passed rather than null.
        registerAbility(new ToggleBoneAbility("toggle_brood", IAbilityLike.AbilityType.TOGGLE, new String[]{"bipedLeftArm", "bipedRightArm", "armorLeftArm", "armorRightArm"}, new String[]{"brood"}));
        registerAbility(new ToggleBoneAbility("toggle_wings", IAbilityLike.AbilityType.TOGGLE, new String[]{}, new String[]{"wings"}));
        registerAbility(new XRayAbility("x_ray"));
        // shrink and grow share one class, and the id is the only constructor argument that
        // separates them.
        registerAbility(new SizeChangeAbility("shrink"));
        registerAbility(new SizeChangeAbility("grow"));
        registerAbility(new LeapingAbility("leaping"));
        registerAbility(new TrickshotAbility("trickshot"));
        // utility_belt and utility_use both pass the string "gadgets" as their second argument,
        // and quiver reuses the 36/true shape with its own string.
        registerAbility(new InventorySelectAbility("utility_belt", "gadgets", 36, true));
        registerAbility(new InventoryUseAbility("utility_use", "gadgets"));
        registerAbility(new InventorySelectAbility("quiver", "quiver", 36, true));
        registerAbility(new FlightAbility("flight"));
        registerAbility(new HammerFlightAbility("hammer_flight"));
        registerAbility(new HammerAuraAbility("hammer_aura", IAbilityLike.AbilityType.PRESS));
        registerAbility(new PropelledFlightAbility("propelled_flight"));
        registerAbility(new ShootMissileAbility("homing_missile"));
        registerAbility(new InvisibilityAbility("invisibility", IAbilityLike.AbilityType.PRESS));
        registerAbility(new QuantumTunnelingAbility("quantum_tunneling"));
        registerAbility(new HeatVisionAbility("heat_vision", IAbilityLike.AbilityType.HOLD));
        registerAbility(new VisorOffAbility("visor_off"));
        registerAbility(new OpticBeamAbility("optic_beam", IAbilityLike.AbilityType.HOLD));
        registerAbility(new ConcussiveBlastAbility("concussive_blast", IAbilityLike.AbilityType.PRESS));
        registerAbility(new ConcussiveBurstAbility("concussive_burst", IAbilityLike.AbilityType.PRESS));
        registerAbility(new OpticProneAbility("optic_prone", IAbilityLike.AbilityType.PRESS));
        registerAbility(new PerfectAngleAbility("perfect_angle", IAbilityLike.AbilityType.PRESS));
        registerAbility(new VisorKickAbility("visor_kick", IAbilityLike.AbilityType.PRESS));
        registerAbility(new ElbowParryAbility("elbow_parry"));
        registerAbility(new ToMeMyXMenAbility("to_me_my_x_men"));
        registerAbility(new LosingControlAbility("losing_control"));
        registerAbility(new EnhancedSwimmingAbility("enhanced_swimming"));
        registerAbility(new WaterBreathingAbility("water_breathing", IAbilityLike.AbilityType.PASSIVE));
        registerAbility(new WaterVisionAbility("water_vision", IAbilityLike.AbilityType.PASSIVE));
        registerAbility(new LuckAbility("luck", IAbilityLike.AbilityType.PASSIVE));
        registerAbility(new AquaticArmyAbility("aquatic_army", IAbilityLike.AbilityType.PASSIVE));
        registerAbility(new PoisonImmunity("immunity_poison", IAbilityLike.AbilityType.PASSIVE));
        // FallImmunity and KryptoniteWeakness take no AbilityType, unlike the other immunity and
        // weakness classes here, which pass PASSIVE, or PRESS for immunity_all.
        registerAbility(new FallImmunity("immunity_fall"));
        registerAbility(new AllStatusEffectImmunity("immunity_all", IAbilityLike.AbilityType.PRESS));
        registerAbility(new UnstoppableAbility("unstoppable", IAbilityLike.AbilityType.PRESS));
        registerAbility(new CantStopAbility("cant_stop", IAbilityLike.AbilityType.PRESS));
        registerAbility(new FireImmunity("immunity_fire", IAbilityLike.AbilityType.PASSIVE));
        registerAbility(new MagicImmunity("immunity_magic", IAbilityLike.AbilityType.PASSIVE));
        registerAbility(new KryptoniteImmunity("immunity_kryptonite", IAbilityLike.AbilityType.PASSIVE));
        registerAbility(new ExplosionImmunity("immunity_explosion", IAbilityLike.AbilityType.PASSIVE));
        registerAbility(new PoisonWeakness("weakness_poison", IAbilityLike.AbilityType.PASSIVE));
        registerAbility(new MagicWeakness("weakness_magic", IAbilityLike.AbilityType.PASSIVE));
        registerAbility(new KryptoniteWeakness("weakness_kryptonite"));
        registerAbility(new FireWeakness("weakness_fire", IAbilityLike.AbilityType.PASSIVE));
        registerAbility(new GiveItemAbility("give_item", IAbilityLike.AbilityType.PRESS));
        registerAbility(new SummonEntityAbility("summon_entity", IAbilityLike.AbilityType.PRESS));
        // A second PunchAbility with PRESS, independent of the one registered as punch, so the two
        // can hold different options after reload.
        registerAbility(new PunchAbility("melee", IAbilityLike.AbilityType.PRESS));
        registerAbility(new LatchAbility("latch"));
        registerAbility(new ElasticAsphyxiationAbilityI("elastic_asphyxiation"));
        registerAbility(new PickPocketAbility("pick_pocket", IAbilityLike.AbilityType.PRESS));
        registerAbility(new ArmWrapAbility("arm_wrap"));
        registerAbility(new ReloadAbility("reload"));
        registerAbility(new FilletAbility("fillet"));
        registerAbility(new RubbleThrowAbility("rubble_throw", IAbilityLike.AbilityType.PRESS));
        registerAbility(new GrenadeAbility("grenade", IAbilityLike.AbilityType.PRESS));
        registerAbility(new MolotovAbility("molotov", IAbilityLike.AbilityType.PRESS));
        registerAbility(new HoldTheLineAbility("hold_the_line"));
        registerAbility(new FlashbangAbility("flashbang", IAbilityLike.AbilityType.PRESS));
        registerAbility(new BerserkerAbility("berserker", IAbilityLike.AbilityType.PRESS));
        registerAbility(new BrightestDayAbility("brightest_day", IAbilityLike.AbilityType.PRESS));
        registerAbility(new EmbraceFearAbility("embrace_fear"));
        registerAbility(new SummonDolphinAbility("summon_dolphin", IAbilityLike.AbilityType.PRESS));
        registerAbility(new DroneSwarmAbility("drone_swarm", IAbilityLike.AbilityType.PRESS));
        registerAbility(new IcicleBarrageAbility("icicle_barrage", IAbilityLike.AbilityType.PRESS));
        registerAbility(new FamilialProtectionAbility("familial_protection", IAbilityLike.AbilityType.PRESS));
        registerAbility(new LightningShieldAbility("lightning_shield", IAbilityLike.AbilityType.PRESS));
        registerAbility(new MagicShieldAbility("magic_shield", IAbilityLike.AbilityType.PRESS));
        registerAbility(new IceBallAbility("ice_ball", IAbilityLike.AbilityType.PRESS));
        registerAbility(new RampageAbility("rampage", IAbilityLike.AbilityType.PRESS));
        registerAbility(new ThrowAbility("throw", IAbilityLike.AbilityType.PRESS));
        registerAbility(new HulkSmashAbility("hulk_smash", IAbilityLike.AbilityType.PRESS));
        registerAbility(new ShieldBlitzAbility("shield_blitz", IAbilityLike.AbilityType.PRESS));
        registerAbility(new ShieldBashAbility("shield_bash", IAbilityLike.AbilityType.PRESS));
        registerAbility(new PolkaDotBeamAbility("polka_beam", IAbilityLike.AbilityType.HOLD));
        registerAbility(new ForifiedRushAbility("fortified_rush", IAbilityLike.AbilityType.PRESS));
        registerAbility(new BrimstoneParryAbility("brimstone_parry", IAbilityLike.AbilityType.HOLD));
        registerAbility(new GammaExertionAbility("gamma_exertion", IAbilityLike.AbilityType.PRESS));
        registerAbility(new RighteousCrossAbility("righteous_cross", IAbilityLike.AbilityType.PRESS));
        registerAbility(new CartwheelAbility("cartwheel", IAbilityLike.AbilityType.PRESS));
        registerAbility(new BatSlamAbility("bat_slam", IAbilityLike.AbilityType.PRESS));
        registerAbility(new StickSlamAbility("stick_slam", IAbilityLike.AbilityType.PRESS));
        registerAbility(new RoaringSkiesAbility("roaring_skies", IAbilityLike.AbilityType.PRESS));
        registerAbility(new AtomicExplosionAbility("atomic_explosion", IAbilityLike.AbilityType.PRESS));
        registerAbility(new BannerHulkTransformAbility("banner_transform", IAbilityLike.AbilityType.PRESS, "bruce_banner", "hulk"));
        registerAbility(new TenacityAbility("tenacity", IAbilityLike.AbilityType.PASSIVE));
        registerAbility(new HellfireAbility("hellfire", IAbilityLike.AbilityType.PRESS));
        // Takes a CorpsType where most entries take an AbilityType, as death_throw_construct and
        // death_skull_barrage do with BLACK; here the corps is WHITE.
        registerAbility(new EldritchBlastAbility("eldritch_blast", CorpsType.WHITE));
        registerAbility(new BloodTransformAbility("blood_transform", IAbilityLike.AbilityType.PRESS));
        registerAbility(new ForMotherlandAbility("for_motherland", IAbilityLike.AbilityType.PRESS));
        registerAbility(new CycleWeatherAbility("cycle_weather", IAbilityLike.AbilityType.PRESS));
        registerAbility(new WhirlwindAmbushAbility("whirlwind_ambush", IAbilityLike.AbilityType.PRESS));
        registerAbility(new ChokeAbility("choke", IAbilityLike.AbilityType.PRESS));
        registerAbility(new ScorchedEarthAbility("scorched_earth", IAbilityLike.AbilityType.PRESS));
        registerAbility(new WaterShardAbility("water_shard", IAbilityLike.AbilityType.PRESS));
        registerAbility(new CanaryCryAbility("canary_cry", IAbilityLike.AbilityType.HOLD));
        registerAbility(new CrippleAbility("cripple", IAbilityLike.AbilityType.PRESS));
        registerAbility(new JournalAbility("journal", IAbilityLike.AbilityType.PRESS));
        registerAbility(new IceVisionAbility("ice_vision", IAbilityLike.AbilityType.HOLD));
        registerAbility(new HeatVisionBlindnessAbility("heat_vision_blindness", IAbilityLike.AbilityType.PRESS));
        registerAbility(new FireTornadoAbility("fire_tornado"));
        registerAbility(new HealingFactorAbility("healing_factor"));
        registerAbility(new ToggleClawAbility("toggle_claw"));
        registerAbility(new FeralLungeAbility("feral_lunge"));
        registerAbility(new ClimbingAbility("climbing"));
        registerAbility(new ClimbingAbilityB("climbingb"));
        registerAbility(new ToggleClimbingAbility("toggle_climbing"));
        registerAbility(new WreckingBallAbility("wrecking_ball"));
        // 20 * 12 evaluates to 240, which is the second argument of the first two class_1293
        // values, while the third uses the two-argument form with 1; the value of
        // class_124.field_1061.method_532() is computed once here and passed in.
        registerAbility(new ChemicalBurnAbility("chemical_burn", true, class_124.field_1061.method_532(), new class_1293(ThematicStatusEffects.field_5899, 20 * 12, 3), new class_1293(ThematicStatusEffects.field_5916, 20 * 12, 0), new class_1293(ThematicStatusEffects.field_5909, 1)));
        // Same constructor shape as chemical_burn with two class_1293 values, each given 240 from
        // 20 * 12.
        registerAbility(new ThrowPotionAbility("vile_concoction", true, class_124.field_1077.method_532(), new class_1293(ThematicStatusEffects.field_5909, 20 * 12, 3), new class_1293(ThematicStatusEffects.field_5911, 20 * 12, 8)));
        // An anonymous subclass makes this one instance report isUltimate() as true without a
        // separate named class; its two effects get 160 from 20 * 8.
        registerAbility(new ThrowPotionAbility("chemical_bomb", true, class_124.field_1060.method_532(), new class_1293(ThematicStatusEffects.field_5909, 20 * 8, 4), new class_1293(ThematicStatusEffects.field_5899, 20 * 8, 2)) {
            @Override
            public boolean isUltimate() {
                return true;
            }
        });
        // HOLD type with no further arguments; the id is the only other input.
        registerAbility(new ParticleSpray("spray_particle", IAbilityLike.AbilityType.HOLD));
        // malleability and mallot_hands share MalleabilityAbility and differ in the first array's
        // strings; both pass an empty second array.
        registerAbility(new MalleabilityAbility("malleability", IAbilityLike.AbilityType.PRESS, new String[]{"extensionLeft", "extensionRight"}, new String[]{}));
        registerAbility(new MalleabilityAbility("mallot_hands", IAbilityLike.AbilityType.PRESS, new String[]{"hammerLeft", "hammerRight"}, new String[]{}));
        registerAbility(new ElasticOnslaughtAbility("elastic_onslaught"));
        registerAbility(new BatVehiclesAbility("bat_vehicles", IAbilityLike.AbilityType.TOGGLE));
        // One GenericVehicleAbility per id, each bound to a different entity type from
        // ThematicEntities, so a single class backs several vehicle abilities at once.
        registerAbility(new GenericVehicleAbility("invisiblejet", ThematicEntities.INVISIBLE_JET_ENTITY_TYPE));
        registerAbility(new GenericVehicleAbility("canarybike", ThematicEntities.CANARY_BIKE_ENTITY_TYPE));
        registerAbility(new GenericVehicleAbility("arrow_plane", ThematicEntities.ARROW_PLANE_ENTITY_TYPE));
        registerAbility(new GenericVehicleAbility("tank", ThematicEntities.TANK_ENTITY_TYPE));
        // An anonymous subclass overrides getDefaultData so this one vehicle gets cooldown 60.0 *
        // 2.0 = 120.0; a new DefaultOptions is built on each call, and the other
        // GenericVehicleAbility entries keep whatever their class returns.
        registerAbility(new GenericVehicleAbility("tank_construct", ThematicEntities.TANK_CONSTRUCT_ENTITY_TYPE){
            @Override
            public DefaultOptions getDefaultData() {
                return new DefaultOptions.Builder().cooldown(60.0 * 2.0).build();
            }
        });

        registerAbility(new SkateboardAbility("skateboard", IAbilityLike.AbilityType.PRESS));
        registerAbility(new TauntNoTargetAbility("taunt_no_target", IAbilityLike.AbilityType.PRESS));
        registerAbility(new TauntAbility("taunt_target", IAbilityLike.AbilityType.PRESS));
        registerAbility(new KatanaBlitzAbility("katana_blitz", IAbilityLike.AbilityType.PRESS));
        registerAbility(new ConfuseAbility("confuse", IAbilityLike.AbilityType.PRESS));
        registerAbility(new DisruptionAbility("disruption", IAbilityLike.AbilityType.PRESS));
        registerAbility(new MaximumEffortAbility("maximum_effort"));
        registerAbility(new StDumasAbility("st_dumas", IAbilityLike.AbilityType.PRESS));
        registerAbility(new GrandfathersTrainingAbility("grandfathers_training"));
        registerAbility(new MothersTrainingAbility("mothers_training", IAbilityLike.AbilityType.PRESS));
        registerAbility(new OrbProjectionAbility("orb_projection"));
        registerAbility(new FlameOnAbility("flame_on"));
        registerAbility(new StalkAbility("stalk"));
        registerAbility(new DeathStareAbility("death_stare"));
        registerAbility(new WebSwingAbility("web_swing", IAbilityLike.AbilityType.HOLD));
        registerAbility(new BillyClubGrappleAbility("billy_club_swing", IAbilityLike.AbilityType.HOLD));
        // Takes CorpsType.GREEN and a single item string, passed unparsed.
        registerAbility(new GiveConstructAbility("willpower_minigun", CorpsType.GREEN, "pointblank:m134minigun;1"));
        registerAbility(new GiveGunAbility("equip_redhulk", "pointblank:doom_heavycannon;1"));
        registerAbility(new LetTheDevilOutAbility("devil_out"));
        registerAbility(new BillyAttackSwitcherAbility("billy_attack_switcher"));
        registerAbility(new BillySwitcherAbility("billy_club_switcher"));
        registerAbility(new WeightedFlipAbility("weighted_flip"));
        registerAbility(new SonicPursuitAbility("sonic_pursuit"));
        registerAbility(new MartialKick1Ability("martial_kick1"));
        registerAbility(new MartialKick2Ability("martial_kick2"));
        registerAbility(new MartialKick3Ability("martial_kick3"));
        registerAbility(new MartialAxeKickAbility("martial_axe_kick"));
        registerAbility(new MartialTornadoKickAbility("martial_tornado_kick"));
        registerAbility(new MartialArtsAbility("martial_arts"));
        registerAbility(new JokerUtilityAbility("joker_utility", IAbilityLike.AbilityType.PRESS));
        registerAbility(new JokerCardAbility("joker_card", IAbilityLike.AbilityType.PRESS));
        registerAbility(new CrowbarBlitzAbility("crowbar_blitz", IAbilityLike.AbilityType.PRESS));
        registerAbility(new FireSprayAbility("fire_spray", IAbilityLike.AbilityType.PRESS));
        registerAbility(new SneezingPowderAbility("sneezing_powder", IAbilityLike.AbilityType.PRESS));
        registerAbility(new SilverFishPellets("snake_pellets", IAbilityLike.AbilityType.PRESS));
        registerAbility(new WallRunAbility("wall_run", IAbilityLike.AbilityType.PASSIVE));
        registerAbility(new WidowsBiteAbility("widows_bite", IAbilityLike.AbilityType.PRESS));
        registerAbility(new AssassinsStrikeAbility("assassins_strike", IAbilityLike.AbilityType.PRESS));
        registerAbility(new WidowGrappleAbility("widow_grapple", IAbilityLike.AbilityType.PRESS));
        registerAbility(new WidowsMarkAbility("widows_mark", IAbilityLike.AbilityType.PRESS));
        registerAbility(new RedRoomProtocolAbility("red_room_protocol", IAbilityLike.AbilityType.PRESS));
        registerAbility(new DoubleShotAbility("double_shot", IAbilityLike.AbilityType.PASSIVE));
        registerAbility(new CloakingDeviceAbility("cloaking_device", IAbilityLike.AbilityType.PRESS));
        // Takes one item string where the EquipItemAbility entries below take arrays.
        registerAbility(new GiveItemPermanentlyAbility("equip_kinetic_cards", "thematic:kinetic_card;52"));
        // Most EquipItemAbility entries pass an empty first array, and a few pass strings such as
        // "sword" or "Sheath"; the second array lists item strings. Each call builds its own
        // arrays, and both are passed unchanged.
        registerAbility(new EquipItemAbility("equip_black_widow", new String[]{}, new String[]{"pointblank:glock17;1", "thematic:grapplegun;1"}));
        registerAbility(new EquipItemAbility("equip_redhood_guns", new String[]{}, new String[]{"pointblank:p30l;1", "thematic:knife;1", "thematic:grapplegun;1"}));
        registerAbility(new EquipItemAbility("alfred_equip", new String[]{}, new String[]{"pointblank:citoricxs;1", "thematic:dinnerplate;1"}));
        registerAbility(new EquipItemAbility("sabre_equip", new String[]{}, new String[]{"thematic:dinnerplate;1"}));
        registerAbility(new EquipItemAbility("grim_equip", new String[]{}, new String[]{"thematic:knife;1", "pointblank:mk23;1", "pointblank:g36k;1", "pointblank:c14;1", "thematic:grapplegun;1"}));
        registerAbility(new EquipItemAbility("black_mask_equip", new String[]{}, new String[]{"pointblank:deserteagle;1", "pointblank:m870;1"}));
        registerAbility(new EquipItemAbility("flashpoint_equip", new String[]{}, new String[]{"pointblank:m1911a1;1", "thematic:grapplegun;1"}));
        registerAbility(new EquipItemAbility("equip_deadpool", new String[]{"sword","sword2"}, new String[]{"thematic:deadpool_katana;1", "pointblank:deserteagle;1", "pointblank:tmp;1", "thematic:baby_knife;1"}));
        registerAbility(new EquipItemAbility("equip_aquamantrident", new String[]{}, new String[]{"thematic:aquamantrident;1"}));
        registerAbility(new EquipItemAbility("equip_blackbow", new String[]{}, new String[]{"thematic:blackbow;1"}));
        registerAbility(new EquipItemAbility("equip_compound_bow", new String[]{}, new String[]{"thematic:compound_bow;1"}));
        registerAbility(new EquipItemAbility("equip_crowbar", new String[]{}, new String[]{"thematic:crowbar;1"}));
        registerAbility(new EquipItemAbility("equip_grapplegun", new String[]{}, new String[]{"thematic:grapplegun;1"}));
        registerAbility(new EquipItemAbility("equip_greenarrowbow", new String[]{}, new String[]{"thematic:greenarrowbow;1"}));
        registerAbility(new EquipItemAbility("equip_willpower_ring", new String[]{}, new String[]{"thematic:greenlanternring;1"}));
        registerAbility(new EquipItemAbility("equip_fear_ring", new String[]{}, new String[]{"thematic:yellow_ring;1"}));
        registerAbility(new EquipItemAbility("equip_rage_ring", new String[]{}, new String[]{"thematic:red_ring;1"}));
        registerAbility(new EquipItemAbility("equip_hawkeye_bow", new String[]{}, new String[]{"thematic:hawkeye_bow;1"}));
        registerAbility(new EquipItemAbility("equip_knight_sword", new String[]{}, new String[]{"thematic:knight_sword;1"}));
        registerAbility(new EquipItemAbility("equip_mcu_bow", new String[]{}, new String[]{"thematic:mcu_bow;1"}));
        registerAbility(new EquipItemAbility("equip_netherite_greenarrowbow", new String[]{}, new String[]{"thematic:netherite_greenarrowbow;1"}));
        registerAbility(new EquipItemAbility("equip_nthmace", new String[]{}, new String[]{"thematic:nthmace;1"}));
        registerAbility(new EquipItemAbility("equip_purple_compound_bow", new String[]{}, new String[]{"thematic:purple_compound_bow;1"}));
        registerAbility(new EquipItemAbility("equip_red_compound_bow", new String[]{}, new String[]{"thematic:red_compound_bow;1"}));
        registerAbility(new EquipItemAbility("equip_ronin_blade", new String[]{}, new String[]{"thematic:ronin_blade;1"}));
        registerAbility(new EquipItemAbility("equip_roybow", new String[]{}, new String[]{"thematic:roybow;1"}));
        registerAbility(new EquipItemAbility("equip_shado_bow", new String[]{}, new String[]{"thematic:shado_bow;1"}));
        registerAbility(new EquipItemAbility("equip_survivalist_bow", new String[]{"Bow"}, new String[]{"thematic:survivalist_bow;1"}));
        registerAbility(new EquipItemAbility("equip_bostaff", new String[]{}, new String[]{"thematic:bostaff;1"}));
        registerAbility(new EquipItemAbility("equip_gambit_bostaff", new String[]{}, new String[]{"thematic:gambit_bostaff;1"}));
        // The three equip_ww entries use an overload that takes a true flag between the two
        // arrays.
        registerAbility(new EquipItemAbility("equip_ww", new String[]{}, true, new String[]{"thematic:wonderwomansword;1", "thematic:ww_shield;1"}));
        registerAbility(new EquipItemAbility("equip_ww_bn", new String[]{}, true, new String[]{"thematic:ww_axe;1", "thematic:bn_shield;1"}));
        registerAbility(new EquipItemAbility("equip_ww_gam", new String[]{}, true, new String[]{"thematic:wwswordgam;1", "thematic:ww_shield;1"}));
        registerAbility(new EquipItemAbility("damian_equip", new String[]{}, new String[]{"thematic:damian_sword;1", "thematic:grapplegun;1"}));
        registerAbility(new EquipItemAbility("equip_blade_arsenal", new String[]{"sword2"}, new String[]{"thematic:blade_sword;1", "pointblank:mp7;1", "pointblank:spas12;1"}));
        registerAbility(new EquipItemAbility("equip_deadpool_cutlass", new String[]{"sword2", "sword3"}, new String[]{"thematic:deadpool_cutlass;1", "pointblank:deserteagle;1", "pointblank:tmp;1", "thematic:baby_knife;1"}));
        registerAbility(new EquipItemAbility("equip_hook_swords", new String[]{}, new String[]{"thematic:hook_sword;1"}));
        registerAbility(new EquipItemAbility("equip_deadpool_spy", new String[]{}, new String[]{"thematic:deadpool_katana;1", "pointblank:mk23;1", "pointblank:tmp;1", "thematic:baby_knife;1"}));
        registerAbility(new EquipItemAbility("equip_deathpool", new String[]{}, new String[]{"thematic:dp_scythe;1"}));
        registerAbility(new EquipItemAbility("equip_cecil", new String[]{}, new String[]{"pointblank:p30l;1", "pointblank:xm29;1"}));
        registerAbility(new EquipItemAbility("equip_broadsword", new String[]{}, new String[]{"thematic:knight_sword;1"}));
        registerAbility(new EquipItemAbility("equip_steve_sword", new String[]{"Sheath"}, new String[]{"thematic:steve_sword;1"}));
        // The item strings here come in two- and three-part semicolon-separated forms; this entry,
        // azrael_equip and equip_nekron carry the longer form.
        registerAbility(new EquipItemAbility("equip_steve", new String[]{"armorRightLegHatchet", "Sheath"}, new String[]{"thematic:steve_sword;1", "thematic:steve_hatchet;1;minecraft:efficiency:3"}));
        registerAbility(new EquipItemAbility("equip_herobrine_sword", new String[]{}, new String[]{"thematic:herobrinesword;1"}));
        registerAbility(new EquipItemAbility("azrael_equip", new String[]{}, new String[]{"thematic:sword_azreal;1;minecraft:fire_aspect:3", "thematic:grapplegun;1"}));
        registerAbility(new EquipItemAbility("batwoman_equip", new String[]{}, new String[]{"pointblank:tti_viper;1", "thematic:grapplegun;1"}));
        registerAbility(new EquipItemAbility("punisher_equip", new String[]{}, new String[]{"pointblank:m4sopmodii;1", "pointblank:ump45;1", "pointblank:m590;1", "pointblank:star15;1", "pointblank:gm6lynx;1", "pointblank:m9;1"}));
        registerAbility(new EquipItemAbility("equip_baz", new String[]{}, new String[]{"thematic:greenlanternring;1", "pointblank:cp2077_ca_unity;1"}));
        registerAbility(new EquipItemAbility("equip_green_canary", new String[]{}, new String[]{"thematic:greenlanternring;1", "thematic:wonderwomankryptsword;1"}));
        registerAbility(new EquipItemAbility("equip_death_ring", new String[]{}, new String[]{"thematic:black_ring;1"}));
        registerAbility(new EquipItemAbility("equip_batman_vampires", new String[]{}, new String[]{"thematic:ras_al_ghul_sword;1", "thematic:grapplegun;1"}));
        registerAbility(new EquipItemAbility("equip_vigilante2", new String[]{}, new String[]{"thematic:deathstroke_sword;1", "pointblank:hl_uspmatch;1", "pointblank:p90;1", "pointblank:gm6lynx;1"}));
        registerAbility(new EquipItemAbility("equip_nekron", new String[]{}, new String[]{"thematic:nekron_scythe;1;minecraft:sharpness:10"}));
        registerAbility(new EquipItemAbility("equip_beast", new String[]{}, new String[]{"pointblank:cp2077_militech_m179_achilles;1"}));
        registerAbility(new EquipItemAbility("equip_robin", new String[]{}, new String[]{"thematic:bostaff;1", "thematic:grapplegun;1"}));
        // HammerEquipAbility, GhostAbility and EquipGunColorAbility take their item as a plain
        // string instead of an array, with two strings for EquipGunColorAbility.
        registerAbility(new HammerEquipAbility("equip_thor", new String[]{}, "thematic:thor_hammer;1"));
        registerAbility(new EquipItemAbility("equip_daredevil", new String[]{}, new String[]{"thematic:billy_club;1"}));
        registerAbility(new EquipItemAbility("equip_harley_quinn", new String[]{}, new String[]{"pointblank:rhino;1", "thematic:harley_bat;1"}));
        registerAbility(new EquipItemAbility("equip_joker", new String[]{}, new String[]{"pointblank:joker_revolver;1", "thematic:crowbar;1"}));
        registerAbility(new EquipItemAbility("equip_weather_wizard", new String[]{}, new String[]{"thematic:weather_wand;1"}));
        registerAbility(new EquipItemAbility("equip_rick", new String[]{}, new String[]{"pointblank:hl_coltpython;1", "thematic:hatchet;1"}));
        registerAbility(new EquipItemAbility("equip_cap_shield", new String[]{}, new String[]{"thematic:cap_shield;1"}));
        registerAbility(new EquipItemAbility("equip_clone_trooper", new String[]{}, new String[]{"pointblank:dc15s;1"}));
        // Same item string as equip_clone_trooper; registration only rejects duplicate ids, so any
        // number of abilities may list the same items, as the equip_twd entries also do.
        registerAbility(new EquipItemAbility("equip_stormtrooper", new String[]{}, new String[]{"pointblank:dc15s;1"}));
        registerAbility(new EquipItemAbility("equip_boba_fett", new String[]{}, new String[]{"pointblank:ee3carbine;1"}));
        registerAbility(new EquipItemAbility("equip_jango_fett", new String[]{}, new String[]{"pointblank:westar34single;1"}));
        registerAbility(new EquipItemAbility("equip_captain_rex", new String[]{}, new String[]{"pointblank:dc17single;1"}));
        registerAbility(new EquipItemAbility("equip_commander_cody", new String[]{}, new String[]{"pointblank:dc15c;1"}));
        registerAbility(new EquipItemAbility("equip_twd_rick", new String[]{}, new String[]{"pointblank:deserteagle;1"}));
        registerAbility(new EquipItemAbility("equip_twd_glenn", new String[]{}, new String[]{"pointblank:glock17;1"}));
        registerAbility(new EquipItemAbility("equip_twd_michonne", new String[]{}, new String[]{"pointblank:m1911a1;1"}));
        registerAbility(new EquipItemAbility("equip_twd_negan", new String[]{}, new String[]{"pointblank:deserteagle;1"}));
        registerAbility(new EquipItemAbility("equip_twd_lee", new String[]{}, new String[]{"pointblank:glock17;1"}));
        registerAbility(new EquipItemAbility("equip_twd_jesus", new String[]{}, new String[]{"pointblank:m9;1"}));
        registerAbility(new EquipItemAbility("equip_twd_gov", new String[]{}, new String[]{"pointblank:m4a1;1"}));
        registerAbility(new EquipItemAbility("equip_twd_abraham", new String[]{}, new String[]{"pointblank:m4sopmodii;1"}));
        registerAbility(new EquipItemAbility("equip_twd_alpha", new String[]{}, new String[]{"pointblank:glock17;1"}));
        registerAbility(new EquipItemAbility("equip_twd_beta", new String[]{}, new String[]{"pointblank:m1911a1;1"}));
        registerAbility(new EquipItemAbility("equip_twd_tyrese", new String[]{}, new String[]{"pointblank:ump45;1"}));
        registerAbility(new EquipItemAbility("equip_twd_maggie", new String[]{}, new String[]{"pointblank:glock17;1"}));
        registerAbility(new EquipItemAbility("equip_twd_andrea", new String[]{}, new String[]{"pointblank:m9;1"}));
        registerAbility(new EquipItemAbility("equip_twd_ezekiel", new String[]{}, new String[]{"pointblank:deserteagle;1"}));
        registerAbility(new EquipItemAbility("equip_twd_carl", new String[]{}, new String[]{"pointblank:glock17;1"}));
        registerAbility(new EquipItemAbility("equip_twd_princess", new String[]{}, new String[]{"pointblank:m1911a1;1"}));
        registerAbility(new GhostAbility("equip_ghost", new String[]{}, "pointblank:volcanic;1"));
        registerAbility(new GhostlyAbility("ghostly"));
        registerAbility(new HauntAbility("haunt", IAbilityLike.AbilityType.PRESS));
        registerAbility(new DivineWrathAbility("divine_wrath"));
        registerAbility(new NomadDashAbility("nomad_dash", IAbilityLike.AbilityType.PRESS));
        registerAbility(new RapidOnslaughtAbility("rapid_onslaught", IAbilityLike.AbilityType.PRESS));
        registerAbility(new SpeedDrainAbility("speed_drain", IAbilityLike.AbilityType.PRESS));
        registerAbility(new IncineratingIceAbility("incinerating_ice"));
        registerAbility(new EquipGunColorAbility("equip_silenced_pistol", new String[]{}, "pointblank:mk23;1", "pointblank:cattleman;1"));
        registerAbility(new Delta9NerveGasAbility("delta_9_nerve_gas", IAbilityLike.AbilityType.PRESS));
        registerAbility(new ChloroformAbility("chloroform", IAbilityLike.AbilityType.PRESS));
        registerAbility(new AtomicBombAbility("atomic_bomb", IAbilityLike.AbilityType.PRESS));
        // A one-argument constructor, so the activation type is whatever CigaretteAbility sets.
        registerAbility(new CigaretteAbility("equip_ciggy"));
        registerAbility(new TheNamesBondAbility("the_names_bond"));
        registerAbility(new SupernovaAbility("supernova", IAbilityLike.AbilityType.PRESS));
        registerAbility(new ConstructGunDebuffAbility("construct_gun_debuff"));


        // Reached only after every registerAbility call above has succeeded, so the dispatcher
        // receives baseAbilities holding every built-in ability; if any registration throws, this
        // line never runs.
        AbilityEventDispatcher.populateGlobalAbilityCaches(baseAbilities);
        // The abilities list is handed over the same way, after baseAbilities and with whatever it
        // holds at this point.
        AbilityEventDispatcher.populateGlobalAbilityCaches(abilities);
    }


    /**
     * Applies data-file overrides to abilities that already exist; it never creates, registers or
     * removes one and never resets anything first, so options from an earlier run stay until a
     * file supplies new ones. Files are handled in the map's iteration order, and when two files
     * name the same ability, the one handled later overwrites the non-null parts of the earlier
     * one.
     */
    public static void reload(class_3300 manager) {

        // Asks the class_3300 for resources under "abilities" and keeps those whose method_12832()
        // string ends with ".json"; for example an entry ending "flight.json" is kept and one
        // ending ".txt" is skipped.
        Map<class_2960, class_3298> resources = manager.method_14488("abilities", id -> id.method_12832().endsWith(".json"));

        for (Map.Entry<class_2960, class_3298> entry : resources.entrySet()) {
            class_2960 path = entry.getKey();
            class_3298 resource = entry.getValue();
            // try-with-resources closes the reader, and with it the stream from method_14482,
            // after each file even when parsing, decoding or applying throws.
            try (Reader reader = new BufferedReader(new InputStreamReader(resource.method_14482()))) {

                // JsonParser throws on malformed text, which the catch below turns into a log line
                // for this file alone.
                JsonElement json = JsonParser.parseReader(reader);

                // Decodes into an AbilityCodec carrying identifier, options, assets and keybind;
                // the second half of the Pair is the remaining input and is not used.
                DataResult<Pair<AbilityCodec, JsonElement>> result = AbilityCodec.CODEC.decode(JsonOps.INSTANCE, json);

                // result() is empty when decoding fails; that branch logs only the file path, not
                // the decoder's error message, and the loop moves on to the next file.
                result.result().ifPresentOrElse(pair -> {
                    AbilityCodec codec = pair.getFirst();
                    // Goes through all three stages of getAbility, so a file can name its ability
                    // by id or by the options name of an entry in abilities.
                    ThematicAbility thematicAbility = getAbility(codec.identifier());

                    // An unresolved identifier produces two log lines: the error from getAbility
                    // and the warning in the else branch.
                    if (thematicAbility != null) {
                        // Each part is copied only when the file supplies it, so a file with only
                        // assets leaves the current options in place; the setters act on the live
                        // instance shared by ABILITY_MAP and the lists, so the change is seen
                        // through every lookup at once.
                        if (codec.options() != null) thematicAbility.setOptions(codec.options());
                        if (codec.assets() != null) thematicAbility.setAssets(codec.assets());
                        if (codec.keybind() != null) {

                        }
                    }
                    else {
                        Thematic.LOGGER.warn("Tried to update an unknown ability: {}", codec.identifier());
                    }

                }, () -> Thematic.LOGGER.error("Failed to load ability JSON at {}", path));

            } catch (Exception e) {
                // Catches any Exception, including ones thrown by setOptions or setAssets inside
                // the lambda, so one bad file is logged with its stack trace and the remaining
                // files are still processed.
                Thematic.LOGGER.error("Failed to parse ability JSON at {}", path, e);
            }
        }
    }

    /**
     * Returns the live set, not a copy, so callers see abilities registered later, and any change
     * a caller makes alters this registry's own set.
     */
    public static Set<class_2960> getAllIdentifiers() {
        return identifiers;
    }
}
