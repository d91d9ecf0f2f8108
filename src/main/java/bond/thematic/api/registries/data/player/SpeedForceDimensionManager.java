package bond.thematic.api.registries.data.player;

import bond.thematic.api.ability.ServerTimer;
import bond.thematic.api.registries.block.BlockRegistry;
import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.mod.dimension.ThematicDimensions;
import bond.thematic.mod.entity.living.OldFlashEntity;

import dev.onyxstudios.cca.api.v3.component.sync.AutoSyncedComponent;
import dev.onyxstudios.cca.api.v3.component.tick.ServerTickingComponent;

import java.util.List;
import java.util.Random;

import net.fabricmc.fabric.api.dimension.v1.FabricDimensions;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2183;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2784;
import net.minecraft.class_2874;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.class_5454;
import net.minecraft.class_5575;
import net.minecraft.class_7924;

import org.jetbrains.annotations.NotNull;

/**
 * Per-entity state for a timed stay in the Speed Force dimension: where to return, when the entity
 * entered, and how long until it is sent back automatically.
 */
public class SpeedForceDimensionManager implements AutoSyncedComponent, ServerTickingComponent {

	private static final Random RANDOM = new Random();
	/**
	 * One block in the Speed Force corresponds to 32 blocks elsewhere, e.g. x=3200 going in
	 * becomes x=100.
	 */
	private static final double SPEED_FORCE_SCALE_FACTOR = 32.0;
	private static final class_2338 SPAWN_POS = new class_2338(0, 64, 0);
	/**
	 * Static and unsynchronized. It is set once per JVM by the first constructed manager and never
	 * read for anything else.
	 */
	private static boolean schedulerRegistered = false;
	private final class_1309 livingEntity;
	private String returnDimensionId = "";
	private double returnX = 0;
	private double returnY = 0;
	private double returnZ = 0;
	private float returnYaw = 0;
	private float returnPitch = 0;
	private boolean inSpeedForce = false;
	private long entryTime = 0;
	private int randomReturnDuration = 0;
	
	public SpeedForceDimensionManager(class_1309 livingEntity) {
		this.livingEntity = livingEntity;
		registerScheduler();
	}
	
	public static SpeedForceDimensionManager get(class_1309 entity) {
		return EntityComponents.SPEED_FORCE_MANAGER.getNullable(entity);
	}
	
	/**
	 * Get the coordinate scale factor between dimensions
	 */
	public static double getScaleFactor() {
		return SPEED_FORCE_SCALE_FACTOR;
	}
	
	private static void registerScheduler() {
		if (schedulerRegistered) return;
		schedulerRegistered = true;
	}
	
	/**
	 * Enter the Speed Force dimension
	 */
	public static void enterSpeedForce(class_1309 entity) {
		// get may return null for entities without the component, so these static helpers throw
		// for such entities.
		SpeedForceDimensionManager manager = get(entity);
		manager.enterSpeedForce();
	}
	
	/**
	 * Exit the Speed Force and return to previous dimension
	 */
	public static void exitSpeedForce(class_1309 entity) {
		SpeedForceDimensionManager manager = get(entity);
		manager.exitSpeedForce();
	}
	
	/**
	 * Check if an entity is currently in the Speed Force
	 */
	public static boolean isInSpeedForce(class_1309 entity) {
		SpeedForceDimensionManager manager = get(entity);
		return manager.isInSpeedForce();
	}
	
	/**
	 * Get remaining time in Speed Force in seconds
	 */
	public static int getRemainingSeconds(class_1309 entity) {
		SpeedForceDimensionManager manager = get(entity);
		return manager.getRemainingTimeSeconds();
	}
	
	/**
	 * Auto-return is based on world time. entryTime of 0 means no active stay was recorded, so
	 * there is no return.
	 */
	@Override
	public void serverTick() {
		// Check if player should be auto-returned
		if (inSpeedForce && entryTime > 0 && livingEntity instanceof class_3222 player) {
			long currentTime = player.method_37908().method_8510();
			long timeInSpeedForce = currentTime - entryTime;
			
			// randomReturnDuration is in ticks, e.g. 900 ticks means the return happens 45 seconds
			// after entry.
			if (timeInSpeedForce >= randomReturnDuration) {
				exitSpeedForce();
			}
		}
	}
	
	// ==================== COMPONENT METHODS ====================
	
	@Override
	public void writeToNbt(@NotNull class_2487 tag) {
		tag.method_10582("returnDimensionId", returnDimensionId);
		tag.method_10549("returnX", returnX);
		tag.method_10549("returnY", returnY);
		tag.method_10549("returnZ", returnZ);
		tag.method_10548("returnYaw", returnYaw);
		tag.method_10548("returnPitch", returnPitch);
		tag.method_10556("inSpeedForce", inSpeedForce);
		tag.method_10544("entryTime", entryTime);
		tag.method_10569("randomReturnDuration", randomReturnDuration);
	}
	
	/**
	 * Missing keys read as defaults (empty string, 0, false), so older saves load as not in the
	 * Speed Force.
	 */
	@Override
	public void readFromNbt(class_2487 tag) {
		this.returnDimensionId = tag.method_10558("returnDimensionId");
		this.returnX = tag.method_10574("returnX");
		this.returnY = tag.method_10574("returnY");
		this.returnZ = tag.method_10574("returnZ");
		this.returnYaw = tag.method_10583("returnYaw");
		this.returnPitch = tag.method_10583("returnPitch");
		this.inSpeedForce = tag.method_10577("inSpeedForce");
		this.entryTime = tag.method_10537("entryTime");
		this.randomReturnDuration = tag.method_10550("randomReturnDuration");
		
		// Generate random return duration if missing
		if (randomReturnDuration == 0 && inSpeedForce) {
			// A save flagged as in the Speed Force but without a duration gets a new one;
			// otherwise the tick check would return the entity on the next tick.
			generateRandomReturnDuration();
		}
	}
	
	/**
	 * Generate a random return duration between 40 and 50 seconds (800-1000 ticks)
	 */
	private void generateRandomReturnDuration() {
		// Random between 40s and 50s in ticks (800t to 1000t)
		this.randomReturnDuration = 800 + RANDOM.nextInt(201);
	}
	
	// ==================== COORDINATE SCALING ====================
	
	/**
	 * Calculate the coordinate scale factor between two dimensions
	 */
	private double getCoordinateScaleFactor(class_1937 fromWorld, class_1937 toWorld) {
		// Only trips into or out of the Speed Force are scaled; every other pair of dimensions
		// keeps coordinates unchanged.
		if (fromWorld.method_27983() == ThematicDimensions.SPEED_FORCE) {
			// From Speed Force: multiply coordinates by the factor
			return SPEED_FORCE_SCALE_FACTOR;
		} else if (toWorld.method_27983() == ThematicDimensions.SPEED_FORCE) {
			// Into Speed Force: divide coordinates by the factor
			return 1.0 / SPEED_FORCE_SCALE_FACTOR;
		} else {
			// No scaling for other dimensions
			return 1.0;
		}
	}
	
	/**
	 * Scale coordinates when moving between dimensions
	 */
	private class_243 scaleCoordinates(class_243 originalPos, class_1937 fromWorld, class_1937 toWorld) {
		double scaleFactor = getCoordinateScaleFactor(fromWorld, toWorld);
		return new class_243(
			originalPos.field_1352 * scaleFactor,
			originalPos.field_1351, // Y stays the same
			originalPos.field_1350 * scaleFactor
		);
	}
	
	/**
	 * Create a teleport target with scaled coordinates
	 */
	private class_5454 createScaledTeleportTarget(class_3222 player, class_3218 targetWorld, class_243 originalPos) {
		class_243 scaledPos = scaleCoordinates(originalPos, player.method_37908(), targetWorld);
		class_2784 worldBorder = targetWorld.method_8621();
		class_243 clampedPos = lightClampToWorldBorder(scaledPos, worldBorder);
		
		// Find safe spawn position near the target coordinates
		class_2338 targetBlockPos = new class_2338((int)Math.floor(clampedPos.field_1352), (int)Math.floor(clampedPos.field_1351), (int)Math.floor(clampedPos.field_1350));
		class_2338 safePos = findSafePosition(targetWorld, targetBlockPos);
		
		return new class_5454(
			safePos.method_46558(),
			player.method_18798(),
			player.method_36454(),
			player.method_36455()
		);
	}
	
	/**
	 * Light clamping - just prevent extreme out-of-bounds
	 */
	private class_243 lightClampToWorldBorder(class_243 pos, class_2784 worldBorder) {
		// method_11965 is the full border width, so half of it is the distance from center to
		// edge, e.g. width 1000 centered at 0 gives limits of -500 and +500.
		double borderCenterX = worldBorder.method_11964();
		double borderCenterZ = worldBorder.method_11980();
		double borderSize = worldBorder.method_11965() / 2.0;
		
		double clampedX = pos.field_1352;
		double clampedZ = pos.field_1350;
		
		// Only clamp if out of bounds
		if (pos.field_1352 < borderCenterX - borderSize) {
			// An out-of-bounds value is placed one block inside the edge, not on it.
			clampedX = borderCenterX - borderSize + 1;
		} else if (pos.field_1352 > borderCenterX + borderSize) {
			clampedX = borderCenterX + borderSize - 1;
		}
		
		if (pos.field_1350 < borderCenterZ - borderSize) {
			clampedZ = borderCenterZ - borderSize + 1;
		} else if (pos.field_1350 > borderCenterZ + borderSize) {
			clampedZ = borderCenterZ + borderSize - 1;
		}
		
		return new class_243(clampedX, pos.field_1351, clampedZ);
	}
	
	/**
	 * Find a safe position near the target coordinates
	 */
	private class_2338 findSafePosition(class_3218 world, class_2338 targetPos) {
		// For Speed Force dimension, use fixed spawn position
		if (world.method_27983() == ThematicDimensions.SPEED_FORCE) {
			// The Speed Force always uses the fixed spawn point; the target coordinates are
			// ignored there.
			return SPAWN_POS;
		}
		
		// For other dimensions, find safe position near target coordinates
		if (isSafePosition(world, targetPos)) {
			return targetPos;
		}
		
		// Simple safety check - look for free blocks in small radius
		for (int y = -2; y <= 5; y++) {
			for (int x = -1; x <= 1; x++) {
				for (int z = -1; z <= 1; z++) {
					class_2338 checkPos = targetPos.method_10069(x, y, z);
					if (isSafePosition(world, checkPos)) {
						return checkPos;
					}
				}
			}
		}
		
		// If no safe position found, use original target coordinates
		return targetPos;
	}
	
	/**
	 * Check if a position is safe (has free space)
	 */
	private boolean isSafePosition(class_3218 world, class_2338 pos) {
		// Basic safety checks
		if (pos.method_10264() < world.method_31607() + 1) return false;
		
		// Check that feet and head blocks are not solid
		class_2680 feetBlock = world.method_8320(pos);
		class_2680 headBlock = world.method_8320(pos.method_10084());
		
		// The head-block check tests collision at the feet position, not at pos.up().
		return !feetBlock.method_26212(world, pos) && !headBlock.method_26212(world, pos);
	}
	
	// ==================== DIMENSION TRAVEL ====================
	
	/**
	 * Enter the Speed Force dimension
	 */
	public void enterSpeedForce() {
		// The quantum_tunneling activation runs even when the entity is already in the Speed Force
		// or the dimension is missing.
		if (livingEntity instanceof class_3222 player) {
			// Activate quantum tunneling through AbilityUtils for proper UI display
			AbilityUtils.setActive(player, "quantum_tunneling", 0, false);
			
			if (inSpeedForce) {
				return; // Already in Speed Force
			}
			
			// Get Speed Force dimension
			class_3218 speedForceWorld = player.method_5682().method_3847(ThematicDimensions.SPEED_FORCE);
			if (speedForceWorld == null) {
				return;
			}
			
			// Store return location
			storeReturnLocation(player);
			
			// Generate random return duration (40-50 seconds)
			generateRandomReturnDuration();
			
			// Build the tunnel and NPC platform in Speed Force
			createPlatform(speedForceWorld);
			
			// Simple teleport to Speed Force - use custom method for proper scaling
			class_5454 target = createDimensionTeleportTarget(player, speedForceWorld);
			FabricDimensions.teleport(player, speedForceWorld, target);
			
			// Mark as in Speed Force
			inSpeedForce = true;
			entryTime = speedForceWorld.method_8510();
		}
	}
	
	/**
	 * Exit the Speed Force and return to previous location
	 */
	public void exitSpeedForce() {
		if (livingEntity instanceof class_3222 player) {
			if (!inSpeedForce) {
				return; // Not in Speed Force
			}
			
			// No stored dimension means the return goes to the overworld; returnToOverworld clears
			// state itself, so this branch returns early.
			if (returnDimensionId.isEmpty()) {
				// No return location stored, return to overworld
				returnToOverworld(player);
				return;
			}
			
			try {
				// Parse return dimension
				class_5321<class_1937> worldKey = class_5321.method_29179(class_7924.field_41223, new class_2960(returnDimensionId));
				class_3218 returnWorld = player.method_5682().method_3847(worldKey);
				
				if (returnWorld == null) {
					returnToOverworld(player);
					return;
				}
				
				// Simple teleport back to return world - use custom method for proper scaling
				class_5454 target = createDimensionTeleportTarget(player, returnWorld);
				FabricDimensions.teleport(player, returnWorld, target);
				
			} catch (Exception e) {
				// Fallback to overworld
				returnToOverworld(player);
			}
			
			// Clears the return data only after the teleport, because
			// createDimensionTeleportTarget still reads returnX/Y/Z.
			clearReturnData();
		}
	}
	
	/**
	 * Check if the player is currently in the Speed Force dimension
	 */
	public boolean isInSpeedForce() {
		return inSpeedForce;
	}
	
	/**
	 * Get the time spent in Speed Force in ticks
	 */
	public long getTimeInSpeedForce() {
		// Elapsed ticks are measured against the entity's current world time, which is expected to
		// be the Speed Force world.
		if (inSpeedForce && livingEntity instanceof class_1657 player) {
			return player.method_37908().method_8510() - entryTime;
		}
		return 0;
	}
	
	/**
	 * Get remaining time until auto-return in ticks
	 */
	public long getRemainingTime() {
		if (inSpeedForce && livingEntity instanceof class_1657 player) {
			long elapsed = getTimeInSpeedForce();
			return Math.max(0, randomReturnDuration - elapsed);
		}
		return 0;
	}
	
	/**
	 * Get remaining time in seconds
	 */
	public int getRemainingTimeSeconds() {
		// 20 ticks per second, truncated down, e.g. 219 ticks gives 10.
		return (int)(getRemainingTime() / 20);
	}
	
	// ==================== HELPER METHODS ====================
	
	private void storeReturnLocation(class_3222 player) {
		this.returnDimensionId = player.method_37908().method_27983().method_29177().toString();
		this.returnX = player.method_23317();
		this.returnY = player.method_23318();
		this.returnZ = player.method_23321();
		this.returnYaw = player.method_36454();
		this.returnPitch = player.method_36455();
	}
	
	/**
	 * Create Speed Force dimension tunnel and NPC platform
	 */
	private void createPlatform(class_3218 world) {
		// Rebuilds a tunnel 13 wide and 1024 long around SPAWN_POS on every entry, placing about
		// 100k blocks synchronously.
		int tunnelLength = 512;
		int tunnelRadius = 6;
		
		// Create tunnel structure
		for (int z = -tunnelLength; z < tunnelLength; z++) {
			for (int x = -tunnelRadius; x <= tunnelRadius; x++) {
				for (int y = -1; y <= tunnelRadius; y++) {
					class_2338 pos = SPAWN_POS.method_10069(x, y, z);
					
					// Floor
					if (y == -1) {
						world.method_8501(pos, BlockRegistry.SPEED_FORCE_FLOOR.getBlock().method_9564());
					}
					// Walls and ceiling
					else if (Math.abs(x) == tunnelRadius || y == tunnelRadius) {
						world.method_8501(pos, BlockRegistry.SPEED_FORCE_BLOCK.getBlock().method_9564());
					}
					// Interior - empty space
					else {
						world.method_8501(pos, class_2246.field_10124.method_9564());
					}
				}
			}
		}
		
		// Create NPC platform a short way down the tunnel
		class_2338 npcPlatformPos = SPAWN_POS.method_10069(0, 0, tunnelLength / 16);
		
		// Floor for the NPC platform
		for (int x = -2; x <= 2; x++) {
			for (int z = -1; z <= 1; z++) {
				world.method_8501(npcPlatformPos.method_10069(x, -1, z), BlockRegistry.SPEED_FORCE_FLOOR.getBlock().method_9564());
			}
		}
		
		// Place a block under the NPC
		world.method_8501(npcPlatformPos, BlockRegistry.SPEED_FORCE_BLOCK.getBlock().method_9564());
		
		// Remove existing non-player entities
		List<? extends class_1309> entities = world.method_18198(class_5575.method_31795(class_1309.class), class_1309::method_5805);
		for (class_1309 entity : entities) {
			if (entity instanceof class_1657) continue; // Skip players
			entity.method_5650(class_1297.class_5529.field_27001);
		}
		
		// Spawn Speed Force NPC after world creation delay
		ServerTimer.INSTANCE.schedule("spawnNPC",30, server -> {
			spawnSpeedForceNPC(world, npcPlatformPos.method_10084());
		});
	}
	
	/**
	 * Spawn the Speed Force NPC
	 */
	private void spawnSpeedForceNPC(class_3218 world, class_2338 npcPos) {
		// Remove all non-player living entities near the NPC spot
		world.method_8390(class_1309.class,
				new class_238(npcPos).method_1014(5.0),
				entity -> true
			).forEach(entity -> {
				if (!(entity instanceof class_1657)) {
					entity.method_31472();
				}
			});
		
		// Spawn the Flash NPC
		OldFlashEntity flashNPC = new OldFlashEntity(world);
		
		// Position the NPC
		flashNPC.method_5814(npcPos.method_10263() + 0.5, npcPos.method_10264(), npcPos.method_10260() + 0.5);
		
		// Set as custom name NPC
		flashNPC.method_5665(class_2561.method_43470("Old Man Flash"));
		flashNPC.method_5880(true);
		flashNPC.method_5684(true);
		flashNPC.method_5977(true);
		
		// Make him face the player who entered
		flashNPC.method_5702(class_2183.class_2184.field_9851, livingEntity.method_33571());
		
		world.method_8649(flashNPC);
	}
	
	private void returnToOverworld(class_3222 player) {
		class_3218 overworld = player.method_5682().method_30002();
		
		// Create teleport target to the overworld with safety check
		class_5454 target;
		try {
			// Use createDimensionTeleportTarget for safe positioning
			target = createDimensionTeleportTarget(player, overworld);
		} catch (Exception e) {
			// Fallback to simple spawn if createDimensionTeleportTarget fails
			class_2338 spawnPos = overworld.method_43126();
			// Last resort: world spawn point with zero velocity and rotation, reached only if the
			// normal target computation throws.
			target = new class_5454(spawnPos.method_46558(), class_243.field_1353, 0, 0);
		}
		
		FabricDimensions.teleport(player, overworld, target);
		clearReturnData();
	}
	
	private void clearReturnData() {
		this.returnDimensionId = "";
		this.returnX = 0;
		this.returnY = 0;
		this.returnZ = 0;
		this.returnYaw = 0;
		this.returnPitch = 0;
		this.inSpeedForce = false;
		this.entryTime = 0;
		this.randomReturnDuration = 0;
	}
	
	/**
	 * Create a teleport target for dimension travel with proper coordinate scaling
	 */
	private class_5454 createDimensionTeleportTarget(class_3222 player, class_3218 destination) {
		// Vanilla dimension-type scale ratio. This is separate from SPEED_FORCE_SCALE_FACTOR and
		// is used only for the relative offset and plain travel below.
		double scaleFactor = class_2874.method_31109(player.method_37908().method_8597(), destination.method_8597());
		class_2784 worldBorder = destination.method_8621();
		
		// Calculate scaled position
		class_2338 scaledPos = worldBorder.method_39538(
			player.method_23317() * scaleFactor,
			player.method_23318(),  // Keep Y the same
			player.method_23321() * scaleFactor
		);
		
		// When entering Speed Force, always spawn at the fixed spawn point
		if (destination.method_27983() == ThematicDimensions.SPEED_FORCE) {
			// Entry always lands on the fixed spawn point, whatever the source coordinates.
			return new class_5454(
				SPAWN_POS.method_46558(),
				player.method_18798(),
				player.method_36454(),
				player.method_36455()
			);
		}
		
		// For return from Speed Force, use stored coordinates
		if (player.method_37908().method_27983() == ThematicDimensions.SPEED_FORCE) {
			class_243 currentPos = player.method_19538();
			class_243 spawnCenter = SPAWN_POS.method_46558();
			
			// Check if player is close to spawn - if so, use exact stored coordinates
			if (currentPos.method_1022(spawnCenter) < 5.0 && returnX != 0 && returnY != 0 && returnZ != 0) {
				// Use stored coordinates exactly
				return new class_5454(
					new class_243(returnX, returnY, returnZ),
					player.method_18798(),
					returnYaw,
					returnPitch
				);
			}
			
			// Otherwise do relative scaling
			class_243 relativePos = currentPos.method_1020(spawnCenter);
			class_243 scaledRelativePos = new class_243(
				relativePos.field_1352 * scaleFactor,
				relativePos.field_1351,  // Keep Y the same
				relativePos.field_1350 * scaleFactor
			);
			
			// A horizontal offset (10, 0, 0) with scale 1.0 puts the player 10 blocks east of the
			// stored point.
			class_243 targetPos = new class_243(returnX, returnY, returnZ).method_1019(scaledRelativePos);
			
			// Apply world border clamping to prevent being lost at extreme distances
			class_2338 clampedPos = worldBorder.method_39538(targetPos.field_1352, targetPos.field_1351 + 10, targetPos.field_1350);
			return new class_5454(
				clampedPos.method_46558(),
				player.method_18798(),
				player.method_36454(),
				player.method_36455()
			);
		}
		
		// For other dimensions, use normal teleport
		return new class_5454(
			scaledPos.method_46558(),
			player.method_18798(),
			player.method_36454(),
			player.method_36455()
		);
	}
}
