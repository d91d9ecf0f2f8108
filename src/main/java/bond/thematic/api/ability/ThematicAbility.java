package bond.thematic.api.ability;

import bond.thematic.api.callbacks.ThematicAbilityCallback;
import bond.thematic.api.network.packet.S2CAnimPacket;
import bond.thematic.api.registries.anims.AnimationManager;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.armors.armor.client.ThematicArmorRenderer;
import bond.thematic.api.registries.armors.stat.Stat;
import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.registries.data.ScoreboardComponents;
import bond.thematic.api.registries.data.ability.AbilityDataComponent;
import bond.thematic.api.registries.data.ability.AbilityOptionsComponent;
import bond.thematic.api.registries.data.ability.LockTargetComponent;
import bond.thematic.api.registries.keybind.ThematicKeybind;
import bond.thematic.api.registries.keybind.ThematicKeybinds;
import bond.thematic.api.registries.particle.ThematicParticleSystems;
import bond.thematic.api.registries.particle.system.RelativeParticleData;
import bond.thematic.api.registries.sound.ThematicSoundRegistry;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.Thematic;
import bond.thematic.mod.abilities.AbilityRegistry;
import bond.thematic.mod.abilities.OverlayAbility;
import bond.thematic.mod.abilities.TickableTimer;
import bond.thematic.mod.world.ThematicGameRules;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Random;
import java.util.function.Consumer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_124;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1306;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2394;
import net.minecraft.class_243;
import net.minecraft.class_2481;
import net.minecraft.class_2489;
import net.minecraft.class_2497;
import net.minecraft.class_2561;
import net.minecraft.class_269;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_5250;
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import net.minecraft.class_8110;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

public abstract class ThematicAbility implements Cloneable, TickableTimer, IAbilityLike {

	public static final int TICKS_PER_SECOND = 20;

	// Default ability properties
	protected HashMap<Stat, Integer> effectedStats = new HashMap<>();
	private final IAbilityLike.AbilityType type;
	private final Random random = Thematic.random();
	public AbilityOptions options;
	public String abilityId;
	protected ArrayList<class_1293> appliedEffects;
	protected ArrayList<class_1291> statusEffects;
	private AbilityAssets assets;
	private String keybind;

	public ThematicAbility(String abilityId) {
		this(abilityId, IAbilityLike.AbilityType.TOGGLE);
	}

	public ThematicAbility(String abilityId, IAbilityLike.AbilityType type) {
		this.options = new AbilityOptions();
		this.appliedEffects = new ArrayList<>();
		this.statusEffects = new ArrayList<>();
		// A null id becomes "unknown". Timers, cooldown keys and option lookups all build on this
		// id.
		this.abilityId = abilityId != null ? abilityId : "unknown";
		this.type = type != null ? type : IAbilityLike.AbilityType.TOGGLE;
		this.assets = new AbilityAssets();
	}

	/**
	 * Calculates the 3D world position of a player's hand, relative to the player's body and view.
	 * The X-Z components of the "side" offset (left/right relative to body) are based on the
	 * player's body's yaw, using only cos/sin.
	 * This means this left/right vector for the hand is always strictly horizontal relative to the ground.
	 * The "forward" offset is along the player's body's horizontal facing direction.
	 *
	 * @param playerEntity The player.
	 * @param rightHand    True for the player's dominant hand, false for their off-hand.
	 * @return The position of the base of the hand's arm, or null if not calculable.
	 */
	@Nullable
	public class_243 calculateHandPosition(@Nullable class_1657 playerEntity, boolean rightHand) {
		if (playerEntity == null) return null;

		double handLocalYOffsetFromEyes = -0.4;
		double handLocalForwardOffsetFromBodyCenter = 0.35;
		double handLocalSideOffsetFromBodyCenter = 0.4;

		class_1306 playersMainArm = playerEntity.method_6068();
		if (playersMainArm == null) {
			playersMainArm = class_1306.field_6183;
		}

		// "rightHand" means the dominant hand. Left-handed players therefore get the hand on their
		// left side.
		boolean actuallySpawnOnPlayersRightSide = rightHand ? (playersMainArm == class_1306.field_6183) : (playersMainArm == class_1306.field_6182);
		double actualSideOffsetValue = actuallySpawnOnPlayersRightSide ? handLocalSideOffsetFromBodyCenter : -handLocalSideOffsetFromBodyCenter;

		class_243 eyePos = playerEntity.method_33571(); // Player's actual eye position
		if (eyePos == null) return null;

		// Strictly horizontal forward vector based on body yaw
		float bodyYaw = (float) Math.toRadians(playerEntity.method_36454());
		// Only yaw is used, so the hand stays at the same height when the player looks up or down.
		class_243 bodyForward = new class_243(-Math.sin(bodyYaw), 0, Math.cos(bodyYaw)).method_1029();

		// Derive strictly horizontal right vector by crossing strictly horizontal bodyForward with world up
		class_243 worldUp = new class_243(0, 1, 0);
		// forward × up points to the player's right, so a positive side offset puts the hand on
		// the right.
		class_243 bodyRight = bodyForward.method_1036(worldUp).method_1029(); // This is now strictly horizontal

		class_243 handPosition = eyePos;
		// The offsets are in blocks: 0.4 below the eyes, 0.35 forward, and 0.4 to the side.
		handPosition = handPosition.method_1031(0, handLocalYOffsetFromEyes, 0); // Y-offset relative to eyes
		handPosition = handPosition.method_1019(bodyForward.method_1021(handLocalForwardOffsetFromBodyCenter)); // Forward along strict body facing
		handPosition = handPosition.method_1019(bodyRight.method_1021(actualSideOffsetValue)); // Side along strict horizontal right

		return handPosition;
	}

	/**
	 * Provides a custom Geo render layer to attach to armor rendering for this ability
	 */
	@Nullable
	public GeoRenderLayer<ThematicArmor> abilityRenderLayer(ThematicArmorRenderer armorRenderer) {
		return null;
	}

	/**
	 * Decides whether this ability blocks the entity's movement
	 */
	public boolean blockMovement(class_1309 livingEntity) {
		return false;
	}

	/**
	 * Calls the static stopping method, this is a shortcut.
	 */
	@Override
	public void stopHolding(class_1309 livingEntity) {
		AbilityUtils.stopHolding(livingEntity, this.getId());
	}

	/**
	 * Determines if this ability is held down
	 */
	@Override
	public boolean isHeldDown(class_1309 livingEntity) {
		return AbilityUtils.isHeldDown(livingEntity, this.getId());
	}

	/**
	 * Stores integer
	 */
	public void storeInteger(class_1309 livingEntity, int value) {
		AbilityUtils.storeInteger(livingEntity, this.getId(), value);
	}

	/**
	 * Stores boolean
	 */
	public void storeBoolean(class_1309 livingEntity, boolean value) {
		AbilityUtils.storeBoolean(livingEntity, this.getId(), value);
	}

	/**
	 * Sets this ability as active for a duration
	 */
	@Override
	public void setActive(class_1309 livingEntity, double cooldown, boolean active) {
		AbilityUtils.setActive(livingEntity, this.getId(), cooldown, active);
	}

	/**
	 * Deactivates the ability once its cooldown has run out, otherwise ticks the cooldown down
	 */
	public void temporarilyActive(class_1657 playerEntity, ThematicAbility ability) {
		// Runs on the server only. field_9236 is true on the client world, and the client leaves
		// the state alone.
		if (playerEntity == null || playerEntity.method_37908() == null) return;
		if (playerEntity.method_37908().field_9236) return;
		if (ability == null) return;

		if (AbilityUtils.isActive(playerEntity, ability.getId())) {
			// While active, a cooldown that reaches 0 ends the active state and passes a fresh
			// cooldown(...) to setActive. Otherwise the count goes down by 1 per call.
			if (ability.getCooldown(playerEntity) <= 0) {
				AbilityUtils.setActive(playerEntity, ability.getId(), ability.cooldown(playerEntity), false);
			} else {
				ability.decrementCooldown(playerEntity);
			}
		} else {
			ability.decrementCooldown(playerEntity);
		}
	}

	/**
	 * Renders an overlay while ability is active
	 */
	public void renderOverlay(class_332 context, class_2960 texture, int scaledWidth, int scaledHeight) {
		OverlayAbility.renderOverlay(context, texture, scaledWidth, scaledHeight);
	}

	/**
	 * Retrieves all stats that this ability effects
	 */
	@Override
	public HashMap<Stat, Integer> getEffectedStats() {
		return this.effectedStats;
	}

	/**
	 * Random instance
	 */
	public Random random() {
		return random;
	}

	/**
	 * Client Ticked Events
	 */
	@Environment(EnvType.CLIENT)
	public void localEvents() { }

	/**
	 * Client/Server Ticked Events
	 */
	public void serverEvents() { }

	/**
	 * Schedules a sound to play after a delay.
	 * Offset, sound, volume and pitch from the ability options take precedence over the given values.
	 */
	public void playSound(class_1309 livingEntity, class_3414 sound, int millisecondOffset, float volume, float pitch) {
		// Options set per ability (soundOffset, sound, volume, pitch) override the given
		// arguments.
		scheduleTaskMilliseconds("sound", (int) options().soundOffset().orElse(millisecondOffset), server -> {
			livingEntity.method_37908().method_8396(null, livingEntity.method_24515(), options().sound().orElse(sound), class_3419.field_15248, options().volume().orElse(volume), options().pitch().orElse(pitch));
		});
	}

	/** Overload with default volume and pitch */
	public void playSound(class_1309 livingEntity, class_3414 sound, int millisecondOffset) {
		playSound(livingEntity, sound, millisecondOffset, 1.0f, 1.0f);
	}

	/** Overload with default volume, pitch, and offset (0) */
	public void playSound(class_1309 livingEntity, class_3414 sound) {
		playSound(livingEntity, sound, 0, 1.0f, 1.0f);
	}

	/** Overload with String SoundEvent ID */
	public void playSound(class_1309 livingEntity, String soundId, int millisecondOffset, float volume, float pitch) {
		class_3414 sound = ThematicSoundRegistry.get(soundId);
		playSound(livingEntity, sound, millisecondOffset, volume, pitch);
	}

	/** Overload with String SoundEvent ID and default volume/pitch */
	public void playSound(class_1309 livingEntity, String soundId, int millisecondOffset) {
		playSound(livingEntity, soundId, millisecondOffset, 1.0f, 1.0f);
	}

	/** Overload with String SoundEvent ID and default volume/pitch/offset (0) */
	public void playSound(class_1309 livingEntity, String soundId) {
		playSound(livingEntity, soundId, 0, 1.0f, 1.0f);
	}

	/**
	 * Called once when an ability is pressed.
	 * Subclasses overriding this method should call `super.press(playerEntity, armorStack);`
	 * to ensure assets are triggered.
	 */
	@Override
	public void press(class_1657 playerEntity, class_1799 armorStack) {
		if (playerEntity == null || armorStack == null || armorStack.method_7960()) return;
		// Assets and press effects fire only when the cooldown is 0. A press during cooldown does
		// nothing here.
		if (getCooldown(playerEntity) <= 0) { // Only trigger if ability is ready
			triggerAssets(playerEntity, "press");

			// Handle status effects that trigger on press
			if (this instanceof IPressStatusEffect statusEffect) {
				statusEffect.onPress(playerEntity, this);
			}
		}
	}

	/**
	 * Ticked Events
	 */
	@Override
	public void tick(class_1657 playerEntity, class_1799 armorStack, boolean tickCooldown) {
		if (playerEntity == null || armorStack == null || armorStack.method_7960()) return;
		if (tickCooldown) {
			this.decrementCooldown(playerEntity);
		}
	}

	@Override
	public String getId() {
		return abilityId != null ? abilityId : "unknown";
	}

	@NotNull
	@Override
	public String getTimerIdentifier() {
		// The timer id is "<abilityId>_timer", and scheduled tasks for this ability are grouped
		// under it.
		return abilityId + "_timer";
	}

	@Override
	public IAbilityLike.AbilityType getType() {
		return type;
	}

	/**
	 * Cooldown of this ability
	 */
	@Override
	public double cooldown(class_1309 livingEntity) {
		// Fallbacks: 5 with no entity. A server value of -1 means "use the default".
		if (livingEntity == null) return 5;

		double defaultCooldown = 5;
		double cooldown = defaultCooldown;

		DefaultOptions serverOptions = getServerOptions(livingEntity);
		if (serverOptions != null && serverOptions.cooldown() != -1) {
			cooldown = serverOptions.cooldown();
		}

		if (cooldown == -1) cooldown = defaultCooldown;

		double utilityFactor = ThematicHelper.getUtility(livingEntity);
		// Ultimate abilities use a fixed factor of 20 instead of the entity's utility. Example: a
		// base of 5 gives 100.
		if (this.isUltimate())
			utilityFactor = 20;

		// The result is the base cooldown times the utility factor. Example: a server cooldown of
		// 4 with utility 1.5 gives 6.
		return cooldown * utilityFactor;
	}

	/**
	 * Returns the amplifier for this ability or default
	 */
	@Override
	public double amplifier(class_1309 livingEntity) {
		if (livingEntity == null) return 16;

		double defaultAmplifier = 16;
		double amplifier = defaultAmplifier;

		DefaultOptions serverOptions = getServerOptions(livingEntity);
		if (serverOptions != null && serverOptions.amplifier() != -1) {
			amplifier = serverOptions.amplifier();
		}

		if (amplifier == -1) amplifier = defaultAmplifier;

		return amplifier;
	}

	/**
	 * Duration of this ability
	 */
	@Override
	public double duration(class_1309 livingEntity) {
		// With no entity this returns 60 ticks, which is the 3-second default already converted at
		// 20 ticks per second.
		if (livingEntity == null) return 60;

		double defaultDuration = 3;

		// A "duration" in the ability options overrides the server scoreboard value. It is in
		// seconds and is converted to ticks.
		if (options().optionsMap.containsKey("duration")) {
			try {
				// Example: duration 2.5 returns 50 ticks. If parsing fails, it falls through to
				// the server or default value.
				return options().getFloat("duration") * TICKS_PER_SECOND;
			} catch (Exception ignored) {
				Thematic.LOGGER.error("Ignored exception caught while getting duration: ", ignored);
			}
		}

		double duration = defaultDuration;
		DefaultOptions serverOptions = getServerOptions(livingEntity);
		if (serverOptions != null && serverOptions.duration() != -1) {
			duration = serverOptions.duration();
		}

		if (duration == -1) duration = defaultDuration;

		return duration * TICKS_PER_SECOND;
	}

	/**
	 * Range of this ability
	 */
	@Override
	public double range(class_1309 livingEntity) {
		if (livingEntity == null) return 3;

		double defaultRange = 3;
		double range = defaultRange;

		DefaultOptions serverOptions = getServerOptions(livingEntity);
		if (serverOptions != null && serverOptions.range() != -1) {
			range = serverOptions.range();
		}

		if (range == -1) range = defaultRange;

		return range;
	}

	/**
	 * Damage of this ability
	 */
	@Override
	public double damage(class_1309 livingEntity) {
		if (livingEntity == null) return 5;

		double defaultDamage = 5;

		// An options "damage" value comes before the server value and is returned as is, with no
		// scaling.
		if (options().optionsMap.containsKey("damage")) {
			try {
				return options().getFloat("damage");
			} catch (Exception ignored) {
				Thematic.LOGGER.error("Ignored exception caught while getting damage: ", ignored);
			}
		}

		double damage = defaultDamage;
		DefaultOptions serverOptions = getServerOptions(livingEntity);
		if (serverOptions != null && serverOptions.damage() != -1) {
			damage = serverOptions.damage();
		}

		if (damage == -1) damage = defaultDamage;

		return damage;
	}

	@Nullable
	private DefaultOptions getServerOptions(class_1309 livingEntity) {
		if (livingEntity == null || livingEntity.method_37908() == null) return null;

		// The scoreboard comes from the entity's world. A world with no scoreboard returns null,
		// and every caller then uses its defaults.
		class_269 scoreboard = livingEntity.method_37908().method_8428();
		if (scoreboard == null && livingEntity.method_5682() != null) {
			scoreboard = livingEntity.method_37908().method_8428();
		}

		if (scoreboard == null) return null;

		// Options are looked up by the id "thematic:<abilityId>".
		AbilityOptionsComponent component = ScoreboardComponents.ABILITY_VALUES.get(scoreboard);
		if (abilityId == null) return null;

		return component.getOptions(new class_2960("thematic", abilityId));
	}

	/**
	 * Decides if the player can see the ability card
	 */
	public boolean isVisible() {
		return options != null && options.isVisible();
	}

	/**
	 * Checks if this ability is bound to the cosmetic key
	 */
	@Override
	public boolean wheelCosmeticKey() {
		return "key.thematic.cosmetic".equals(this.getKeybind());
	}

	/**
	 * Gets the custom wheel icon for this ability
	 */
	public class_1799 getWheelIcon() {
		return options().icon().orElse(getDefaultWheelIcon());
	}

	/**
	 * Fallback wheel icon for this ability
	 */
	public class_1799 getDefaultWheelIcon() {
		return new class_1799(class_1802.field_8153);
	}

	/**
	 * For subclass overrides
	 */
	public List<AbilityToggle> getToggles() {
		return Collections.emptyList();
	}

	/**
	 * For subclass overrides
	 */
	public Collection<String> getSubAbilities() {
		return Collections.emptyList();
	}

	/**
	 * Determines if an ability toggle is enabled for LivingEntity
	 */
	public boolean isToggleEnabled(class_1309 livingEntity, String toggleId) {
		if (livingEntity == null) return false;

		// Stored toggle state uses the key "<abilityId>.<toggleId>". Unknown toggle ids always
		// read as disabled.
		String key = getId() + "." + toggleId;
		Optional<AbilityToggle> toggle = getToggles().stream()
				.filter(t -> t.id().equals(toggleId))
				.findFirst();

		if (toggle.isEmpty()) {
			return false;
		}

		boolean defaultValue = toggle.get().defaultState();
		// An entity without the toggles component gets the toggle's default state.
		return EntityComponents.TOGGLES.maybeGet(livingEntity)
				.map(component -> component.isEnabled(key, defaultValue))
				.orElse(defaultValue);
	}

	/**
	 * Determines stun immunity during ability use
	 */
	@Override
	public boolean stunImmunity(class_1309 livingEntity) {
		return options != null && options.ignoreStun();
	}

	/**
	 * Determines damage type immunities during ability use
	 */
	@Override
	public List<class_6880<class_8110>> getImmunities(class_1309 livingEntity) {
		return new ArrayList<>();
	}

	/**
	 * Targets the closest entity in a given range
	 */
	@Override
	@Nullable
	public class_1309 selectClosestTarget(class_1309 attacker, double rangeX, double rangeY, double rangeZ, boolean canSee) {
		if (attacker == null) return null;

		List<class_1309> entityList = AbilityUtils.aoeTargets(attacker, rangeX, rangeY, rangeZ);
		if (entityList.isEmpty()) return null;

		class_1309 target = null;
		float lowestDistance = Float.MAX_VALUE;

		for (class_1309 entity : entityList) {
			if (entity == null) continue;

			// With canSee false, line of sight is ignored and the nearest entity in the box wins.
			if (attacker.method_6057(entity) || !canSee) {
				float distance = entity.method_5739(attacker);
				if (distance < lowestDistance) {
					lowestDistance = distance;
					target = entity;
				}
			}
		}

		return target;
	}

	/**
	 * Gets any options for this ability
	 */
	@Override
	public AbilityOptions options() {
		return options != null ? options : new AbilityOptions();
	}

	/**
	 * Assets related to this ability
	 */
	@Override
	public AbilityAssets assets() {
		return assets != null ? assets : new AbilityAssets();
	}

	/**
	 * Retrieves the keybinding text given to this ability
	 */
	@Override
	public String getKeybind() {
		return keybind;
	}

	/**
	 * Sets the keybind string
	 */
	public void setKeybind(String keybind) {
		this.keybind = keybind;
	}

	/**
	 * Sets the options
	 */
	public void setOptions(AbilityOptions options) {
		if (options == null) return;
		this.options = options;
	}

	/**
	 * Sets the assets
	 */
	public void setAssets(AbilityAssets assets) {
		this.assets = assets != null ? assets : new AbilityAssets();
	}

	/**
	 * Retrieves an ability level
	 */
	public int getLevel() {
		return options != null ? options.level() : 0;
	}

	/**
	 * Creates and returns a copy of this ability
	 */
	public ThematicAbility clone() {
		try {
			// Shallow copy (copies primitives and references)
			ThematicAbility cloned = (ThematicAbility) super.clone();

			// Create new collections with deep copies where needed
			if (options != null && !options.optionsMap.isEmpty()) {
				// Create a new map with the same entries
				cloned.options = new AbilityOptions(new HashMap<>(options.optionsMap));
			}

			// Assets are not shared with the original
			if (assets != null) {
				// The clone gets new, empty assets instead of a copy.
				cloned.assets = new AbilityAssets();
			}

			// For lists and maps that don't need deep copying, create new instances
			cloned.effectedStats = new HashMap<>(this.effectedStats);

			cloned.appliedEffects = new ArrayList<>(this.appliedEffects);
			cloned.statusEffects = new ArrayList<>(this.statusEffects);

			return cloned;
		} catch (CloneNotSupportedException e) {
			throw new AssertionError();
		}
	}

	/**
	 * Sets the identifier of this ability
	 */
	public void setIdentifier(String identifier) {
		this.abilityId = identifier != null ? identifier : "unknown";
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		ThematicAbility ability = (ThematicAbility) o;
		// Two abilities are equal when they have the same class and the same id, whatever their
		// options or assets.
		return Objects.equals(abilityId, ability.abilityId);
	}

	@Override
	public int hashCode() {
		return abilityId != null ? abilityId.hashCode() : 0;
	}

	/**
	 * Text shown before the ability name
	 */
	public class_2561 prefix(class_1657 playerEntity) {
		return class_2561.method_30163("🔒");
	}

	/**
	 * Text shown after the ability name
	 */
	@Nullable
	public class_2561 suffix(class_1657 playerEntity) {
		return null;
	}

	/**
	 * Determines if this ability is currently blocked
	 */
	@Override
	public boolean isBlocked(class_1309 livingEntity) {
		if (serverDisabled(livingEntity)) {
			return true;
		}

		AbilityDataComponent abilityData = EntityComponents.ABILITY_DATA.get(livingEntity);

		// A stored boolean "dampened_<id>" that is true blocks the ability, whatever its cooldown.
		if (abilityData.get("dampened_" + abilityId) instanceof class_2481 state) {
			if (state.equals(class_2481.method_23234(true))) {
				return true;
			}
		}

		// Abilities that need a target are blocked until a locked target exists.
		return this.requiresTarget() && !this.hasTarget(livingEntity);
	}

	public boolean serverDisabled(class_1309 livingEntity) {
		// Only checked when a server is present. The client always reports the ability as not
		// disabled.
		if (livingEntity.method_5682() == null) return false;

		if (livingEntity.method_37908().method_8428() != null) {
			class_269 scoreboard = livingEntity.method_37908().method_8428();
			return ScoreboardComponents.ABILITY_VALUES.get(scoreboard).getOptions(class_2960.method_12829("thematic:" + this.getId())).disabled();
		}

		return false;
	}

	/**
	 * Determines if this ability requires a target
	 */
	@Override
	public boolean requiresTarget() {
		return false;
	}

	/**
	 * Determines if this ability has been given a target
	 */
	@Override
	public boolean hasTarget(class_1309 livingEntity) {
		if (livingEntity == null || EntityComponents.TARGET == null) return false;
		LockTargetComponent targetComponent = EntityComponents.TARGET.get(livingEntity);

		return targetComponent.getTarget(livingEntity.method_37908()) != null;
	}

	/**
	 * Sets the target of this ability
	 */
	@Override
	public void setTarget(class_1309 attacker, class_1309 victim) {
		if (attacker == null || EntityComponents.TARGET == null) return;
		LockTargetComponent targetComponent = EntityComponents.TARGET.get(attacker);
		targetComponent.lockTarget(victim);
	}

	/**
	 * For subclass overrides, white by default
	 */
	public class_124 targetColor() {
		return class_124.field_1068;
	}

	/**
	 * Colored cosmetic name of this ability by ID
	 */
	@Override
	public class_2561 display(class_1657 playerEntity, boolean isBlocked) {
		class_5250 name = this.abilityName(playerEntity).method_27661();
		name.method_27692(this.displayColor(playerEntity, isBlocked));
		return name;
	}

	public class_2561 abilityName(class_1657 playerEntity) {
		String name = options != null ? options.name() : null;
		if (name == null) {
			name = abilityId != null ? abilityId : "unknown";
		}
		return class_2561.method_43471(name);
	}

	/**
	 * Cosmetic color of this ability by ID
	 */
	public class_124 displayColor(class_1657 playerEntity, boolean isBlocked) {
		// Toggle abilities report their toggled state instead of the active flag.
		boolean active = playerEntity != null && (AbilityUtils.isActive(playerEntity, getId()) || (type == IAbilityLike.AbilityType.TOGGLE && AbilityUtils.isActive(playerEntity, getId())));
		if (this instanceof IToggleAbility iToggleAbility && playerEntity != null) {
			active = iToggleAbility.isToggled(playerEntity);
		}

		boolean cooldown = playerEntity != null && this.getCooldown(playerEntity) > 0;
		// White means ready. Gray means active, blocked or cooling down.
		if (!active && !isBlocked && !cooldown) {
			return class_124.field_1068;
		} else {
			return class_124.field_1080;
		}
	}

	@Override
	@Nullable
	public ThematicKeybind getKeyBinding() {
		if (keybind == null) {
			return null;
		}

		return ThematicKeybinds.getKeybind(keybind);
	}

	/**
	 * Retrieves the cooldown of a given ability
	 */
	@Override
	public double getCooldown(class_1309 livingEntity) {
		if (livingEntity == null || abilityId == null) return 0.0;

		AbilityDataComponent dataComponent = EntityComponents.ABILITY_DATA.get(livingEntity);
		Object cooldownObj = dataComponent.get(abilityId + "Cooldown");

		if (cooldownObj instanceof class_2489 nbtDouble) {
			return Math.max(nbtDouble.method_10697(), 0.0);
		} else if (cooldownObj instanceof class_2497 nbtInt) {
			return Math.max(nbtInt.method_10697(), 0.0);
		}

		return 0.0;
	}

	/**
	 * Decreases an abilities cooldown
	 */
	@Override
	public void decrementCooldown(class_1309 livingEntity) {
		if (livingEntity == null || abilityId == null) return;

		AbilityDataComponent dataComponent = EntityComponents.ABILITY_DATA.get(livingEntity);
		Object cooldownObj = dataComponent.get(abilityId + "Cooldown");
		double cooldown = 0;

		if (cooldownObj instanceof class_2489 nbtDouble) {
			cooldown = nbtDouble.method_10697();
		} else if (cooldownObj instanceof class_2497 nbtInt) {
			cooldown = nbtInt.method_10697();
		}

		if (cooldown > 0) {
			// This one-argument variant always takes away exactly 1 and does not clamp. Integer
			// cooldowns are rewritten as doubles.
			dataComponent.set(abilityId + "Cooldown", class_2489.method_23241(cooldown - 1));
		} else {
			// At zero cooldown, a timed (non-TOGGLE) ability that is still active is switched off.
			// This is how timed abilities end.
			if (AbilityUtils.isActive(livingEntity, this.abilityId) && !AbilityType.TOGGLE.equals(this.type)) {
				setActive(livingEntity, cooldown(livingEntity), false);
			}
		}
	}

	/**
	 * Increments a given ability cooldown
	 */
	@Override
	public void incrementCooldown(class_1309 livingEntity, double amount) {
		// Amounts of 0 or less are ignored. While the DISABLE_COOLDOWNS gamerule is on, nothing is
		// added.
		if (livingEntity == null ||
				abilityId == null ||
				amount <= 0 ||
				EntityComponents.ABILITY_DATA == null ||
				(livingEntity.method_37908() != null && livingEntity.method_37908().method_8450().method_8355(ThematicGameRules.DISABLE_COOLDOWNS)))
			return;

		AbilityDataComponent dataComponent = EntityComponents.ABILITY_DATA.get(livingEntity);
		if (dataComponent == null) return;

		Object cooldownObj = dataComponent.get(abilityId + "Cooldown");
		double currentCooldown = 0.0;

		if (cooldownObj instanceof class_2489 nbtDouble) {
			currentCooldown = nbtDouble.method_10697();
		} else if (cooldownObj instanceof class_2497 nbtInt) {
			currentCooldown = nbtInt.method_10697();
		}

		double newCooldown = currentCooldown + amount;
		dataComponent.set(abilityId + "Cooldown", class_2489.method_23241(newCooldown));
	}

	/**
	 * Sets the cooldown of a given ability
	 */
	@Override
	public void setCooldown(class_1309 livingEntity, double amount) {
		if (livingEntity == null ||
				abilityId == null ||
				(livingEntity.method_37908() != null && livingEntity.method_37908().method_8450().method_8355(ThematicGameRules.DISABLE_COOLDOWNS)))
			return;

		AbilityDataComponent dataComponent = EntityComponents.ABILITY_DATA.get(livingEntity);
		// Negative amounts are stored as 0.
		dataComponent.set(abilityId + "Cooldown", class_2489.method_23241(Math.max(amount, 0.0)));
	}

	/**
	 * Toggled events for toggleable abilities
	 */
	public void toggleOnEvent(class_1309 livingEntity) {
		if (livingEntity == null || abilityId == null) return;

		AbilityDataComponent dataComponent = EntityComponents.ABILITY_DATA.get(livingEntity);
		// The toggle flag is saved before the assets and callbacks run, so listeners already see
		// the new state.
		dataComponent.set(abilityId + "_toggle", class_2481.method_23234(true));
		triggerAssets(livingEntity, "toggle_on");
		// Listeners get the registry's instance for this id, not necessarily this object.
		ThematicAbilityCallback.ABILITY_TOGGLE_ON_EVENT.invoker().interact(livingEntity, AbilityRegistry.getAbility(abilityId));
	}

	/**
	 * Toggled events for toggleable abilities
	 */
	public void toggleOffEvent(class_1309 livingEntity) {
		if (livingEntity == null || abilityId == null) return;

		AbilityDataComponent dataComponent = EntityComponents.ABILITY_DATA.get(livingEntity);
		dataComponent.set(abilityId + "_toggle", class_2481.method_23234(false));
		triggerAssets(livingEntity, "toggle_off");
		ThematicAbilityCallback.ABILITY_TOGGLE_OFF_EVENT.invoker().interact(livingEntity, AbilityRegistry.getAbility(abilityId));
	}

	/**
	 * Decrements cooldown for a given ability
	 */
	protected void decrementCooldown(class_1657 playerEntity, double decrementAmount) {
		if (playerEntity == null || decrementAmount <= 0 || abilityId == null || EntityComponents.ABILITY_DATA == null) return;

		final double MIN_COOLDOWN = 0.0;

		// Get the ability data component
		AbilityDataComponent dataComponent = EntityComponents.ABILITY_DATA.get(playerEntity);

		// Get current cooldown value
		Object cooldownObj = dataComponent.get(abilityId + "Cooldown");
		double currentCooldown = cooldownObj instanceof class_2489 nbtDouble ? nbtDouble.method_10697() : (cooldownObj instanceof class_2497 nbtInt ? nbtInt.method_10697() : 0.0);

		// Update cooldown if it's greater than zero
		if (currentCooldown > 0) {
			// Clamped at 0, so a large decrement cannot leave the cooldown negative.
			double newCooldown = Math.max(currentCooldown - decrementAmount, MIN_COOLDOWN);
			dataComponent.set(abilityId + "Cooldown", class_2489.method_23241(newCooldown));
		} else {
			// Handle active state for non-toggle abilities
			if (AbilityUtils.isActive(playerEntity, abilityId) &&
					!AbilityType.TOGGLE.equals(type)) {
				AbilityUtils.setActive(playerEntity, getId(), cooldown(playerEntity), false);
			}
		}
	}

	/**
	 * Usually called when the ability is unequipped by the wearer
	 */
	@Override
	public void unequipEvent(class_1309 livingEntity, class_1304 equipmentSlot, class_1799 previousStack, class_1799 currentStack) {
		if (livingEntity == null || abilityId == null || equipmentSlot == null ||
				previousStack == null || currentStack == null || EntityComponents.TARGET == null) return;

		// If requires target, clear its data
		if (this.requiresTarget()) {
			LockTargetComponent targetComponent = EntityComponents.TARGET.get(livingEntity);

			if (targetComponent != null) {
				targetComponent.lockTarget(null);
				// Unequipping drops the locked target and the target requirement. Only the target
				// color is still written.
				targetComponent.setRequiresTarget(false);

				if (this.targetColor() != null) {
					targetComponent.setTargetColor(this.targetColor().method_532());
				}
			}
		}
	}

	/**
	 * Usually called when the ability is equipped by the wearer
	 */
	@Override
	public void equipEvent(class_1309 livingEntity, class_1304 equipmentSlot, class_1799 previousStack, class_1799 currentStack) {
		if (livingEntity == null || abilityId == null || equipmentSlot == null ||
				previousStack == null || currentStack == null || EntityComponents.TARGET == null) return;

		// If requires target, apply the targetComponent data it needs
		if (this.requiresTarget()) {
			LockTargetComponent targetComponent = EntityComponents.TARGET.get(livingEntity);

			if (targetComponent != null) {
				// Equipping marks the holder as needing a target and sets the target color for
				// abilities that use one.
				targetComponent.setRequiresTarget(true);

				if (this.targetColor() != null) {
					targetComponent.setTargetColor(this.targetColor().method_532());
				}
			}
		}
	}

	/**
	 * Gets the target entity that was given to the owner of this ability
	 */
	@Nullable
	public class_1297 getTarget(class_1309 livingEntity) {
		if (livingEntity == null || livingEntity.method_37908() == null) return null;

		LockTargetComponent targetComponent = EntityComponents.TARGET.get(livingEntity);
		class_1297 target = targetComponent.getTarget(livingEntity.method_37908());

		// Returns null unless the target is a living entity that is alive and that this entity may
		// hit.
		if (target instanceof class_1309 livingTarget && livingTarget.method_5805()) {
			if (!livingEntity.thematic$canHit(livingTarget)) return null;
		} else {
			return null;
		}

		return target;
	}

	/**
	 * Gets default ability options
	 */
	@Nullable
	public DefaultOptions getDefaultData() {
		return null;
	}

	/**
	 * Whether this ability resets when equipped
	 */
	public boolean resetOnEquip() {
		return true;
	}

	/**
	 * Getter for applied effects
	 */
	public ArrayList<class_1293> appliedEffects() {
		return this.appliedEffects != null ? this.appliedEffects : new ArrayList<>();
	}

	/**
	 * Getter for status effects
	 */
	public ArrayList<class_1291> statusEffects() {
		return this.statusEffects != null ? this.statusEffects : new ArrayList<>();
	}

	/**
	 * Kinda active
	 */
	public boolean kindaActive(class_1309 livingEntity) {
		// True while the ability is active or its key is held down.
		if (AbilityUtils.isActive(livingEntity, this.getId())) {
			return true;
		}

		return AbilityUtils.isHeldDown(livingEntity, this.getId());
	}

	/**
	 * Spawns a particle from a player entity
	 */
	public void createParticle(class_1657 playerEntity, class_2394 particleEffect,
							   double relativeX, double relativeY, double relativeZ,
							   double relativeVelX, double relativeVelY, double relativeVelZ) {
		// Ensure the world is available
		class_1937 world = playerEntity.method_37908();
		if (world == null) return;

		float yaw = playerEntity.method_43078();

		// Build the player's orientation axes from the yaw
		float yawRad = (float) Math.toRadians(-yaw);
		class_243 forward = new class_243(class_3532.method_15374(yawRad), 0, class_3532.method_15362(yawRad)).method_1029();
		// Right is forward turned 90° about the Y axis, so both stay horizontal.
		class_243 right = new class_243(forward.field_1350, 0, -forward.field_1352).method_1029();
		class_243 up = new class_243(0, 1, 0);

		// Transform the relative offset into world coordinates
		double scale = 1.0 / 16.0;
		double x = relativeX * scale;
		double y = relativeY * scale;
		double z = relativeZ * scale;

		// The offset is measured from the feet (method_19538), not from the eyes.
		class_243 worldOffset = right.method_1021(x).method_1019(up.method_1021(y)).method_1019(forward.method_1021(z));
		class_243 playerPos = playerEntity.method_19538();
		class_243 spawnPos = playerPos.method_1019(worldOffset);

		// Transform the relative velocity into world space
		class_243 worldVel = right.method_1021(relativeVelX * scale)
				.method_1019(up.method_1021(relativeVelY * scale))
				.method_1019(forward.method_1021(relativeVelZ * scale));

		// Create the appropriate particle data
		RelativeParticleData particleData = new RelativeParticleData(
				particleEffect, spawnPos.field_1352, spawnPos.field_1351, spawnPos.field_1350,
				worldVel.field_1352, worldVel.field_1351, worldVel.field_1350
		);

		// Spawn via particle system
		ThematicParticleSystems.RELATIVE_PLAYER_PARTICLE_SYSTEM.spawn(playerEntity.method_37908(), spawnPos, particleData);
	}

	public void triggerAssets(class_1309 entity, String suffix) {
		// Assets are JSON arrays of objects, stored as strings under "anims_<suffix>" and
		// "sounds_<suffix>". Elements that are not objects are skipped.
		String animsJson = options().getString("anims_" + suffix);
		String soundsJson = options().getString("sounds_" + suffix);

		if (animsJson != null && !animsJson.isEmpty()) {
			try {
				JsonArray anims = JsonParser.parseString(animsJson).getAsJsonArray();
				for (JsonElement el : anims) {
					if (el.isJsonObject()) {
						triggerPolishedAnimation(entity, el.getAsJsonObject());
					}
				}
			} catch (Exception e) {
				Thematic.LOGGER.error("Error parsing animations JSON for ability {}: {}", getId(), e.getMessage());
			}
		}

		if (soundsJson != null && !soundsJson.isEmpty()) {
			try {
				JsonArray sounds = JsonParser.parseString(soundsJson).getAsJsonArray();
				for (JsonElement el : sounds) {
					if (el.isJsonObject()) {
						triggerPolishedSound(entity, el.getAsJsonObject());
					}
				}
			} catch (Exception e) {
				Thematic.LOGGER.error("Error parsing sounds JSON for ability {}: {}", getId(), e.getMessage());
			}
		}
	}

	private void triggerPolishedAnimation(class_1309 entity, JsonObject anim) {
		// Animations are only sent for players. For other entities this returns at once, and no
		// chain is scheduled either.
		if (!(entity instanceof class_1657 player)) return;

		String id = anim.has("id") ? anim.get("id").getAsString() : null;
		if (id == null) return;

		long delay = anim.has("delay") ? anim.get("delay").getAsLong() : 0;
		float speed = anim.has("speed") ? anim.get("speed").getAsFloat() : 1.0f;
		boolean removal = anim.has("removal") ? anim.get("removal").getAsBoolean() : false;
		int priority = anim.has("priority") ? anim.get("priority").getAsInt() : 0;
		int fadeIn = anim.has("fadeIn") ? anim.get("fadeIn").getAsInt() : 0;
		int fadeOut = anim.has("fadeOut") ? anim.get("fadeOut").getAsInt() : 0;
		boolean mirrored = anim.has("mirrored") ? anim.get("mirrored").getAsBoolean() : false;
		// showArms and showHands default to true when the key is absent. Every other flag defaults
		// to false.
		boolean showArms = !anim.has("showArms") || anim.get("showArms").getAsBoolean();
		boolean showHands = !anim.has("showHands") || anim.get("showHands").getAsBoolean();
		boolean firstPersonOnly = anim.has("firstPersonOnly") ? anim.get("firstPersonOnly").getAsBoolean() : false;
		boolean thirdPersonOnly = anim.has("thirdPersonOnly") ? anim.get("thirdPersonOnly").getAsBoolean() : false;
		String chain = anim.has("chain") ? anim.get("chain").getAsString() : null;
		long duration = anim.has("duration") ? anim.get("duration").getAsLong() : 0;

		Consumer<S2CAnimPacket.Builder> builder = b -> b
				.speed(speed)
				.removal(removal)
				.priority(priority)
				.fadeIn(fadeIn)
				.fadeOut(fadeOut)
				.mirrored(mirrored)
				.showArms(showArms)
				.showHands(showHands)
				.firstPersonOnly(firstPersonOnly)
				.thirdPersonOnly(thirdPersonOnly);

		if (delay <= 0) {
			AnimationManager.triggerAnimation(player, id, builder);
		} else {
			// Delayed animations are keyed by animation id and player UUID, so the same animation
			// on two players gets two separate tasks.
			scheduleTaskMilliseconds("anim_" + id + "_" + player.method_5667(), delay, server -> {
				AnimationManager.triggerAnimation(player, id, builder);
			});
		}

		if (chain != null && duration > 0) {
			// The chained animation starts after delay + duration milliseconds. Example: delay 200
			// and duration 800 start the chain at 1000 ms. Nothing is chained when duration is 0
			// or less.
			scheduleTaskMilliseconds("chain_" + chain + "_" + player.method_5667(), delay + duration, server -> {
				AnimationManager.triggerAnimation(player, chain);
			});
		}
	}

	private void triggerPolishedSound(class_1309 entity, JsonObject sound) {
		String id = sound.has("id") ? sound.get("id").getAsString() : null;
		if (id == null) return;

		long delay = sound.has("delay") ? sound.get("delay").getAsLong() : 0;
		float baseVolume = sound.has("volume") ? sound.get("volume").getAsFloat() : 1.0f;
		float basePitch = sound.has("pitch") ? sound.get("pitch").getAsFloat() : 1.0f;
		float volumeVariance = sound.has("volumeVariance") ? sound.get("volumeVariance").getAsFloat() : 0.0f;
		float pitchVariance = sound.has("pitchVariance") ? sound.get("pitchVariance").getAsFloat() : 0.0f;

		// Variance is symmetric: a float in [0,1) maps to [-v, +v). Example: volume 1.0 with
		// volumeVariance 0.2 gives a value in [0.8, 1.2).
		float finalVolume = baseVolume + (volumeVariance > 0 ? (entity.method_6051().method_43057() * volumeVariance * 2 - volumeVariance) : 0);
		float finalPitch = basePitch + (pitchVariance > 0 ? (entity.method_6051().method_43057() * pitchVariance * 2 - pitchVariance) : 0);

		class_2960 soundId = class_2960.method_12829(id);
		if (soundId == null) return;

		// An id that parses but is not in the sound registry stops here, so nothing plays and no
		// repeat is scheduled.
		class_3414 event = class_7923.field_41172.method_10223(soundId);
		if (event == null) return;

		Runnable playTask = () -> {
			entity.method_37908().method_8396(null, entity.method_24515(), event, class_3419.field_15248, finalVolume, finalPitch);

			// Handle repetition
			if (sound.has("repeat") && sound.get("repeat").getAsInt() > 0) {
				int repeatTime = sound.get("repeat").getAsInt();
				// A repeat reschedules this same sound only while a TOGGLE ability is still
				// active, and only on the server. Once the ability turns off, the chain stops at
				// the next play.
				if (this.getType() == IAbilityLike.AbilityType.TOGGLE && !entity.method_37908().field_9236 && entity instanceof class_1657 pe && AbilityUtils.isActive(pe, this.getId())) {
					// The task key holds the sound id and the entity UUID, so each entity has its
					// own repeat chain per sound.
					scheduleTaskMilliseconds("repeat_" + id + "_" + entity.method_5667(), repeatTime, server -> {
						triggerPolishedSound(entity, sound);
					});
				}
			}
		};

		if (delay <= 0) {
			playTask.run();
		} else {
			scheduleTaskMilliseconds("sound_" + id + "_" + entity.method_5667(), delay, server -> playTask.run());
		}
	}

	public String toString() {
		return "ThematicAbility{effectedStats=" + this.effectedStats + ", type=" + this.type + ", options=" + this.options + ", abilityId='" + this.abilityId + "', appliedEffects=" + this.appliedEffects + ", statusEffects=" + this.statusEffects + ", assets=" + this.assets + ", keybind='" + this.keybind + "'}";
	}

}
