/*
 * Declares the Cardinal Components API keys for the mod's entity data and attaches each key to
 * entity types when the library calls registerEntityComponentFactories. Each key is created once
 * in a static field, so any code that reads or writes one of these components goes through these
 * constants. Player registrations also choose whether the data survives a respawn: most are copied
 * to the new player object, while simulation, lock target and raycast data start fresh. Several
 * keys are attached both to players and to other entity classes, each with its own factory.
 */
package bond.thematic.api.registries.data;

import bond.thematic.api.registries.data.ability.AbilityDataComponent;
import bond.thematic.api.registries.data.ability.ArmorCaptureComponent;
import bond.thematic.api.registries.data.ability.LockTargetComponent;
import bond.thematic.api.registries.data.ability.PersistentDataComponent;
import bond.thematic.api.registries.data.ability.RayCastComponent;
import bond.thematic.api.registries.data.ability.ShapeShiftComponent;
import bond.thematic.api.registries.data.ability.ToggleComponent;
import bond.thematic.api.registries.data.bars.BarComponent;
import bond.thematic.api.registries.data.bars.SpeedComponent;
import bond.thematic.api.registries.data.cape.simulation.SimulationComponent;
import bond.thematic.api.registries.data.construct.ConstructAvailabilityComponent;
import bond.thematic.api.registries.data.construct.ConstructFavoritesComponent;
import bond.thematic.api.registries.data.construct.ConstructHistoryComponent;
import bond.thematic.api.registries.data.flight.FlightComponent;
import bond.thematic.api.registries.data.inventory.InventoryComponent;
import bond.thematic.api.registries.data.lightning.LightningComponent;
import bond.thematic.api.registries.data.player.SpeedForceDimensionManager;
import bond.thematic.api.registries.data.player.StarterComponent;
import bond.thematic.api.registries.data.vehicle.VehicleDataComponent;
import bond.thematic.api.registries.entity.AbstractVehicleEntity;
import bond.thematic.api.registries.entity.ThematicArrowEntity;
import bond.thematic.api.registries.entity.ThrowableEntity;
import bond.thematic.mod.entity.living.MirageBombardEntity;
import bond.thematic.mod.entity.living.MirageEntity;
import bond.thematic.mod.entity.living.MirageWithAIEntity;

import dev.onyxstudios.cca.api.v3.component.ComponentKey;
import dev.onyxstudios.cca.api.v3.component.ComponentRegistry;
import dev.onyxstudios.cca.api.v3.entity.EntityComponentFactoryRegistry;
import dev.onyxstudios.cca.api.v3.entity.EntityComponentInitializer;
import dev.onyxstudios.cca.api.v3.entity.RespawnCopyStrategy;

import java.util.Objects;

import net.minecraft.class_1309;
import net.minecraft.class_1531;
import net.minecraft.class_2960;

/**
 * All ids use the "thematic" namespace, so each path must stay distinct from the others here and
 * from those in ScoreboardComponents, or two fields would ask getOrCreate for the same id.
 */
public class EntityComponents implements EntityComponentInitializer {
	/**
	 * getOrCreate returns the one key registered under an id, so every lookup of INVENTORIES
	 * yields this same instance, and the id string rather than the field name is what the library
	 * stores the data under.
	 */
	public static final ComponentKey<InventoryComponent> INVENTORIES = ComponentRegistry.getOrCreate(new class_2960("thematic", "inventories"), InventoryComponent.class);
	public static final ComponentKey<StarterComponent> STARTERS = ComponentRegistry.getOrCreate(new class_2960("thematic", "starters"), StarterComponent.class);
	public static final ComponentKey<SpeedForceDimensionManager> SPEED_FORCE_MANAGER = ComponentRegistry.getOrCreate(new class_2960("thematic", "speed_force_manager"), SpeedForceDimensionManager.class);
	public static final ComponentKey<SpeedComponent> SPEED = ComponentRegistry.getOrCreate(new class_2960("thematic", "speed"), SpeedComponent.class);
	public static final ComponentKey<BarComponent> BAR = ComponentRegistry.getOrCreate(new class_2960("thematic", "bar"), BarComponent.class);
	public static final ComponentKey<AbilityDataComponent> ABILITY_DATA = ComponentRegistry.getOrCreate(new class_2960("thematic", "ability_data"), AbilityDataComponent.class);
	public static final ComponentKey<ArmorCaptureComponent> ARMOR_CAPTURE = ComponentRegistry.getOrCreate(new class_2960("thematic", "armor_capture"), ArmorCaptureComponent.class);
	public static final ComponentKey<SimulationComponent> SIMULATION = ComponentRegistry.getOrCreate(new class_2960("thematic", "simulation"), SimulationComponent.class);
	public static final ComponentKey<LockTargetComponent> TARGET = ComponentRegistry.getOrCreate(new class_2960("thematic", "lock_target"), LockTargetComponent.class);
	public static final ComponentKey<RayCastComponent> RAYCAST = ComponentRegistry.getOrCreate(new class_2960("thematic", "raycast"), RayCastComponent.class);
	public static final ComponentKey<PersistentDataComponent> PERSISTENT_DATA_COMPONENT = ComponentRegistry.getOrCreate(new class_2960("thematic", "persistent_ability_data"), PersistentDataComponent.class);
	public static final ComponentKey<ShapeShiftComponent> SHAPE_SHIFT = ComponentRegistry.getOrCreate(new class_2960("thematic", "shape_shift"), ShapeShiftComponent.class);
	public static final ComponentKey<SuitBenchComponent> SUIT_COMPONENT_COMPONENT_KEY = ComponentRegistry.getOrCreate(new class_2960("thematic", "selected_suit"), SuitBenchComponent.class);
	public static final ComponentKey<ConstructFavoritesComponent> CONSTRUCT_FAVORITES = ComponentRegistry.getOrCreate(new class_2960("thematic", "favorites"), ConstructFavoritesComponent.class);
	public static final ComponentKey<ConstructHistoryComponent> CONSTRUCT_HISTORY = ComponentRegistry.getOrCreate(new class_2960("thematic", "construct_history"), ConstructHistoryComponent.class);
	public static final ComponentKey<ConstructAvailabilityComponent> CONSTRUCT_AVAILABILITY = ComponentRegistry.getOrCreate(new class_2960("thematic", "construct_filters"), ConstructAvailabilityComponent.class);
	/**
	 * requireNonNull makes a null identifier throw during class initialisation instead of reaching
	 * getOrCreate, so a bad id stops the whole class from loading.
	 */
	public static final ComponentKey<VehicleDataComponent> VEHICLE_DATA = ComponentRegistry.getOrCreate(Objects.requireNonNull(class_2960.method_43902("thematic", "vehicle_data")), VehicleDataComponent.class);
	public static final ComponentKey<WaveSpawnerEntityComponent> WAVE_SPAWNER_ENTITY = ComponentRegistry.getOrCreate(new class_2960("thematic", "wave_spawner_entity"), WaveSpawnerEntityComponent.class);
	public static final ComponentKey<WaveSpawnerAdventureComponent> WAVE_SPAWNER_ADVENTURE = ComponentRegistry.getOrCreate(new class_2960("thematic", "wave_spawner_adventure"), WaveSpawnerAdventureComponent.class);
	/**
	 * The id path is "trail", not "lightning"; changing it would create a different key, so data
	 * saved under the old id would no longer reach this component.
	 */
	public static final ComponentKey<LightningComponent> LIGHTNING = ComponentRegistry.getOrCreate(new class_2960("thematic", "trail"), LightningComponent.class);
	public static final ComponentKey<ScaleComponent> SCALE = ComponentRegistry.getOrCreate(new class_2960("thematic", "scale"), ScaleComponent.class);
	public static final ComponentKey<ToggleComponent> TOGGLES = ComponentRegistry.getOrCreate(new class_2960("thematic", "toggles"), ToggleComponent.class);
	public static final ComponentKey<FlightComponent> FLIGHT = ComponentRegistry.getOrCreate(new class_2960("thematic", "flight"), FlightComponent.class);

	/**
	 * Called by the library with its factory registry; each call binds a key to a target class and
	 * a factory, and the factory builds a fresh component for each matching entity when that
	 * entity is created.
	 */
	@Override
	public void registerEntityComponentFactories(EntityComponentFactoryRegistry registry) {
		// ALWAYS_COPY carries the old player's component over to the respawned player, even after
		// death, so this state persists across respawns.
		registry.registerForPlayers(LIGHTNING, LightningComponent::new, RespawnCopyStrategy.ALWAYS_COPY);
		registry.registerForPlayers(STARTERS, StarterComponent::new, RespawnCopyStrategy.ALWAYS_COPY);
		registry.registerForPlayers(SPEED_FORCE_MANAGER, SpeedForceDimensionManager::new, RespawnCopyStrategy.ALWAYS_COPY);
		registry.registerForPlayers(INVENTORIES, InventoryComponent::new, RespawnCopyStrategy.ALWAYS_COPY);
		registry.registerForPlayers(SPEED, SpeedComponent::new, RespawnCopyStrategy.ALWAYS_COPY);
		registry.registerForPlayers(BAR, BarComponent::new, RespawnCopyStrategy.ALWAYS_COPY);
		registry.registerForPlayers(ABILITY_DATA, AbilityDataComponent::new, RespawnCopyStrategy.ALWAYS_COPY);
		registry.registerForPlayers(ARMOR_CAPTURE, ArmorCaptureComponent::new, RespawnCopyStrategy.ALWAYS_COPY);
		registry.registerForPlayers(SHAPE_SHIFT, ShapeShiftComponent::new, RespawnCopyStrategy.ALWAYS_COPY);
		// NEVER_COPY gives the respawned player a newly built SimulationComponent, and the same
		// holds for TARGET and RAYCAST below, so their state is dropped on every respawn.
		registry.registerForPlayers(SIMULATION, SimulationComponent::new, RespawnCopyStrategy.NEVER_COPY);
		registry.registerForPlayers(TARGET, LockTargetComponent::new, RespawnCopyStrategy.NEVER_COPY);
		registry.registerForPlayers(SUIT_COMPONENT_COMPONENT_KEY, SuitBenchComponent::new, RespawnCopyStrategy.ALWAYS_COPY);
		registry.registerForPlayers(RAYCAST, RayCastComponent::new, RespawnCopyStrategy.NEVER_COPY);
		registry.registerForPlayers(PERSISTENT_DATA_COMPONENT, PersistentDataComponent::new, RespawnCopyStrategy.ALWAYS_COPY);
		registry.registerForPlayers(CONSTRUCT_FAVORITES, ConstructFavoritesComponent::new, RespawnCopyStrategy.ALWAYS_COPY);
		registry.registerForPlayers(CONSTRUCT_HISTORY, ConstructHistoryComponent::new, RespawnCopyStrategy.ALWAYS_COPY);
		registry.registerForPlayers(CONSTRUCT_AVAILABILITY, ConstructAvailabilityComponent::new, RespawnCopyStrategy.ALWAYS_COPY);
		registry.registerForPlayers(WAVE_SPAWNER_ADVENTURE, WaveSpawnerAdventureComponent::new, RespawnCopyStrategy.ALWAYS_COPY);
		registry.registerForPlayers(SCALE, ScaleComponent::new, RespawnCopyStrategy.ALWAYS_COPY);
		// This factory ignores the entity argument and builds the component with no arguments,
		// unlike the constructor references below, which must take the entity.
		registry.registerFor(class_1309.class, WAVE_SPAWNER_ENTITY, entity -> new WaveSpawnerEntityComponent()); // register component for LivingEntity
		// CONSTRUCT_AVAILABILITY, CONSTRUCT_FAVORITES and CONSTRUCT_HISTORY are also registered
		// for players above; here they are given to class_1309 instances, and these registrations
		// carry no respawn strategy.
		registry.registerFor(class_1309.class, CONSTRUCT_AVAILABILITY, ConstructAvailabilityComponent::new);
		registry.registerFor(class_1309.class, CONSTRUCT_FAVORITES, ConstructFavoritesComponent::new);
		registry.registerFor(class_1309.class, CONSTRUCT_HISTORY, ConstructHistoryComponent::new);
		registry.registerFor(class_1309.class, PERSISTENT_DATA_COMPONENT, PersistentDataComponent::new);
		// PERSISTENT_DATA_COMPONENT is bound to class_1309, ThematicArrowEntity and
		// ThrowableEntity, so its constructor must accept each of them or a common supertype.
		registry.registerFor(ThematicArrowEntity.class, PERSISTENT_DATA_COMPONENT, PersistentDataComponent::new);
		registry.registerFor(ThrowableEntity.class, PERSISTENT_DATA_COMPONENT, PersistentDataComponent::new);
		registry.registerFor(class_1309.class, SHAPE_SHIFT, ShapeShiftComponent::new);
		// ABILITY_DATA has five registrations besides the player one, all using the same
		// constructor reference, so AbilityDataComponent's constructor must accept each of these
		// classes.
		registry.registerFor(class_1531.class, ABILITY_DATA, AbilityDataComponent::new);
		registry.registerFor(MirageEntity.class, ABILITY_DATA, AbilityDataComponent::new);
		registry.registerFor(MirageWithAIEntity.class, ABILITY_DATA, AbilityDataComponent::new);
		registry.registerFor(MirageBombardEntity.class, ABILITY_DATA, AbilityDataComponent::new);
		registry.registerFor(class_1309.class, ABILITY_DATA, AbilityDataComponent::new);
		registry.registerFor(class_1309.class, TARGET, LockTargetComponent::new);
		registry.registerFor(class_1309.class, SIMULATION, SimulationComponent::new);
		registry.registerFor(class_1309.class, SPEED, SpeedComponent::new);
		// VEHICLE_DATA is attached only to AbstractVehicleEntity targets and never to players.
		registry.registerFor(AbstractVehicleEntity.class, VEHICLE_DATA, VehicleDataComponent::new);
		// MirageWithAIEntity gets LIGHTNING and SPEED here, the same keys players receive with
		// ALWAYS_COPY above.
		registry.registerFor(MirageWithAIEntity.class, LIGHTNING, LightningComponent::new);
		registry.registerFor(MirageWithAIEntity.class, SPEED, SpeedComponent::new);
		// TOGGLES and FLIGHT are registered only for players, and both are copied across respawns.
		registry.registerForPlayers(TOGGLES, ToggleComponent::new, RespawnCopyStrategy.ALWAYS_COPY);
		registry.registerForPlayers(FLIGHT, FlightComponent::new, RespawnCopyStrategy.ALWAYS_COPY);
	}
}
