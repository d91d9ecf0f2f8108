/*
 * Registers client render listeners that draw ability beams and holds the drawing code they share.
 * The two HUD registrations draw the bone named "beam" from a GeckoLib model, scaled and shifted
 * in front of the view while a power-unleash ability runs. The two world registrations call
 * renderLayeredBeam, which traces from the player's eye along the look vector to find the beam
 * length. It then stacks a solid core box and eight rotating translucent halo layers for each
 * source point, built through drawSolidBeamBox, drawSmoothBeam, drawGradientPlane and vertexColor.
 * Each register call adds a new listener, so calling one twice for the same ability id draws that
 * beam twice.
 */
package bond.thematic.api.ability.effect.client;

import bond.thematic.api.ability.AbilityAssets;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.api.util.AzureHelper;
import bond.thematic.api.util.ThematicColorHelper;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.Thematic;
import bond.thematic.mod.abilities.PowerChargeAbility;
import bond.thematic.mod.abilities.PowerUnleashAbility;
import bond.thematic.mod.abilities.PowerUnleashHoldAbility;
import bond.thematic.mod.abilities.VisorOffAbility;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.class_1921;
import net.minecraft.class_243;
import net.minecraft.class_290;
import net.minecraft.class_293;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_4668;
import net.minecraft.class_746;
import net.minecraft.class_7833;

import org.joml.Matrix4f;

import software.bernie.geckolib.cache.GeckoLibCache;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.util.RenderUtils;

public class HeatVisionUtil
{
	/**
	 * Render layers for custom beam textures, keyed by the texture string from the beam config and
	 * filled lazily by renderLayeredBeam so each texture's layer is built once and then reused.
	 */
	private static final ConcurrentHashMap<String, class_1921> RENDER_LAYER_CACHE = new ConcurrentHashMap<>();

	/**
	 * Draws the model beam only inside a fixed window of elapsed ticks, from 10 up to but not
	 * including 90. The texture comes from the ability assets if set, or else from the corps
	 * prefix of the ability or of a PowerChargeAbility.
	 */
	public static void registerPowerUnleashAbilityEvents(String abilityID, Class<? extends ThematicAbility> thematicAbility)
	{
		// Render beam using GeckoLib model in HUD
		HudRenderCallback.EVENT.register((matrixStack, tickDelta) -> {
			// Returning here, before anything is pushed on the matrix stack, leaves the stack
			// untouched.
			if (!class_310.method_1551().field_1690.method_31044().method_31034()) return;

			class_746 playerEntity = class_310.method_1551().field_1724;
			ThematicArmor armor = ThematicHelper.getArmor(playerEntity);
			if (armor == null) return;
			// The push sits after the cheap checks but before the try, so every return inside the
			// try still reaches the matching method_22909 in finally.
			matrixStack.method_51448().method_22903();
			try {
				// The beam shows while the ability is either active or held down; either condition
				// alone is enough.
				if (!AbilityUtils.isActive(playerEntity, abilityID) && !AbilityUtils.isHeldDown(playerEntity, abilityID)) return;
				
				ThematicAbility powerUnleash = ThematicHelper.getInstanceOf(playerEntity, thematicAbility);
				if (powerUnleash == null) return;
				
				// Ticks elapsed since the ability started
				float totalAbilityDurationTicks = (float) powerUnleash.duration(playerEntity);
				float remainingActiveTicks = (float) powerUnleash.getCooldown(playerEntity);
				// Example: duration 200 and getCooldown 150 give 50 elapsed ticks, inside the
				// window; getCooldown 100 gives 100, which is past the end at 90, so nothing is
				// drawn.
				float elapsedTicks = totalAbilityDurationTicks - remainingActiveTicks;

				float renderStartEffectAtElapsedTicks = 10.0f;
				float beamVisualDurationTicks = 80.0f; 
				float renderEndEffectAtElapsedTicks = renderStartEffectAtElapsedTicks + beamVisualDurationTicks;
				
				if (elapsedTicks < renderStartEffectAtElapsedTicks || elapsedTicks >= renderEndEffectAtElapsedTicks) return;
				
				ThematicAbility unleashAbility = armor.getAbility(abilityID);
				String model = "geo/armor/unleash.geo.json";
				String texture = "textures/armor/willpower_beam.png";
				
				// Assets override the defaults one at a time, so an ability can set only a texture
				// and keep the default model, or the reverse.
				if (unleashAbility != null && unleashAbility.assets() != null)
				{
					if (unleashAbility.assets().texture() != null) {
						texture = unleashAbility.assets().texture();
					}
					if (unleashAbility.assets().model() != null) {
						model = unleashAbility.assets().model();
					}
				}

				// Determine texture based on Corps type if not specified in JSON
				if (texture.equals("textures/armor/willpower_beam.png")) {
					if (powerUnleash instanceof PowerUnleashAbility pua) {
						texture = "textures/armor/" + pua.getCorpsType().getPrefix() + "_beam.png";
					} else {
						// Try to get from PowerChargeAbility if this is a generic use
						ThematicAbility corpsAbility = ThematicHelper.getInstanceOf(playerEntity, PowerChargeAbility.class);
						if (corpsAbility instanceof PowerChargeAbility powerCharge) {
							texture = "textures/armor/" + powerCharge.getCorpsType().getPrefix() + "_beam.png";
						}
					}
				}
				
				class_4597 vertexConsumerProvider = class_310.method_1551().method_22940().method_23001();
				
				// Model and texture paths are both resolved under the "thematic" namespace, so
				// asset values here are paths, not full identifiers.
				BakedGeoModel geoModel = GeckoLibCache.getBakedModels().get(class_2960.method_43902("thematic", model));
				if (geoModel == null)
				{
					Thematic.LOGGER.warn("Could not find model: {}", model);
					return;
				}
				
				// Only the bone named "beam" is drawn; a model without it is logged and skipped
				// each frame.
				Optional<GeoBone> beam = geoModel.getBone("beam");
				if (beam.isEmpty())
				{
					Thematic.LOGGER.warn("Could not find bone 'beam' in model: {}", model);
					return;
				}
				
				class_1921 renderLayer = class_1921.method_23592(class_2960.method_43902("thematic", texture), true);
				// nextFloat is above 0.95 on about one frame in twenty, so the swirling layer only
				// flickers in briefly.
				if (Thematic.random.nextFloat() > 0.95)
				{
					// Occasionally swap to a swirling layer
					class_2960 swirlTexture = class_2960.method_43902("thematic", texture);
					// The two offsets cycle with elapsed ticks: at 35 ticks they are 35 % 20 / 20
					// = 0.75 and 35 % 10 / 10 = 0.5.
					renderLayer = class_1921.method_23018(swirlTexture, elapsedTicks % 20.0f / 20.0f, elapsedTicks % 10.0f / 10.0f);
				}
				
				// Scaling comes first, so the translation below is in scaled units: 1.675 and 1.5
				// become 8.375 and 7.5 before scaling.
				matrixStack.method_51448().method_22905(5.0f, 5.0f, 5.0f);
				matrixStack.method_51448().method_22904(0, -1.675d, 1.5d);
				// Color multipliers of 1 keep the texture's own colors and alpha.
				AzureHelper.renderRecursively(matrixStack.method_51448(), armor, beam.get(), renderLayer, vertexConsumerProvider, vertexConsumerProvider.getBuffer(renderLayer), true, (float) RenderUtils.getCurrentTick(), 0, class_4608.field_21444, 1.0f, 1.0f, 1.0f, 1.0f);
				matrixStack.method_51448().method_22904(0, 1.675d, -1.5d);
			}
			catch (Exception e)
			{
				// Only the message is logged, without the stack trace; the finally block still
				// balances the stack.
				Thematic.LOGGER.error("Error rendering power unleash beam: {}", e.getMessage());
			}
			finally
			{
				matrixStack.method_51448().method_22909();
			}
		});
	}

	/**
	 * Same flow as registerPowerUnleashAbilityEvents, except that there is no end tick and the
	 * corps prefix is taken from a PowerUnleashHoldAbility.
	 */
	public static void registerPowerUnleashHoldAbilityEvents(String abilityID, Class<? extends ThematicAbility> thematicAbility)
	{
		// Render beam using GeckoLib model in HUD
		HudRenderCallback.EVENT.register((matrixStack, tickDelta) -> {
			if (!class_310.method_1551().field_1690.method_31044().method_31034()) return;

			class_746 playerEntity = class_310.method_1551().field_1724;
			ThematicArmor armor = ThematicHelper.getArmor(playerEntity);
			if (armor == null) return;
			matrixStack.method_51448().method_22903();
			try {
				if (!AbilityUtils.isActive(playerEntity, abilityID) && !AbilityUtils.isHeldDown(playerEntity, abilityID)) return;
				
				ThematicAbility powerUnleash = ThematicHelper.getInstanceOf(playerEntity, thematicAbility);
				if (powerUnleash == null) return;
				
				// Ticks elapsed since the ability started
				float totalAbilityDurationTicks = (float) powerUnleash.duration(playerEntity);
				float remainingActiveTicks = (float) powerUnleash.getCooldown(playerEntity);
				float elapsedTicks = totalAbilityDurationTicks - remainingActiveTicks;

				// The hold beam has no end tick; it renders for as long as the ability runs
				float renderStartEffectAtElapsedTicks = 10.0f;
				float beamVisualDurationTicks = 80.0f; 
				
				// Only the 10-tick start delay gates drawing; for example, 500 elapsed ticks still
				// draws.
				if (elapsedTicks < renderStartEffectAtElapsedTicks) return;
				
				ThematicAbility unleashAbility = armor.getAbility(abilityID);
				String model = "geo/armor/unleash.geo.json";
				String texture = "textures/armor/willpower_beam.png";
				
				if (unleashAbility != null && unleashAbility.assets() != null)
				{
					if (unleashAbility.assets().texture() != null) {
						texture = unleashAbility.assets().texture();
					}
					if (unleashAbility.assets().model() != null) {
						model = unleashAbility.assets().model();
					}
				}

				// Determine texture based on Corps type if not specified in JSON
				if (texture.equals("textures/armor/willpower_beam.png")) {
					// Corps prefix from the hold ability itself; other ability types fall back to
					// PowerChargeAbility as below.
					if (powerUnleash instanceof PowerUnleashHoldAbility puha) {
						texture = "textures/armor/" + puha.getCorpsType().getPrefix() + "_beam.png";
					} else {
						// Try to get from PowerChargeAbility if this is a generic use
						ThematicAbility corpsAbility = ThematicHelper.getInstanceOf(playerEntity, PowerChargeAbility.class);
						if (corpsAbility instanceof PowerChargeAbility powerCharge) {
							texture = "textures/armor/" + powerCharge.getCorpsType().getPrefix() + "_beam.png";
						}
					}
				}
				
				class_4597 vertexConsumerProvider = class_310.method_1551().method_22940().method_23001();
				
				BakedGeoModel geoModel = GeckoLibCache.getBakedModels().get(class_2960.method_43902("thematic", model));
				if (geoModel == null)
				{
					Thematic.LOGGER.warn("Could not find model: {}", model);
					return;
				}
				
				Optional<GeoBone> beam = geoModel.getBone("beam");
				if (beam.isEmpty())
				{
					Thematic.LOGGER.warn("Could not find bone 'beam' in model: {}", model);
					return;
				}
				
				class_1921 renderLayer = class_1921.method_23592(class_2960.method_43902("thematic", texture), true);
				if (Thematic.random.nextFloat() > 0.95)
				{
					// Occasionally swap to a swirling layer
					class_2960 swirlTexture = class_2960.method_43902("thematic", texture);
					renderLayer = class_1921.method_23018(swirlTexture, elapsedTicks % 20.0f / 20.0f, elapsedTicks % 10.0f / 10.0f);
				}
				
				matrixStack.method_51448().method_22905(5.0f, 5.0f, 5.0f);
				matrixStack.method_51448().method_22904(0, -1.675d, 1.5d);
				AzureHelper.renderRecursively(matrixStack.method_51448(), armor, beam.get(), renderLayer, vertexConsumerProvider, vertexConsumerProvider.getBuffer(renderLayer), true, (float) RenderUtils.getCurrentTick(), 0, class_4608.field_21444, 1.0f, 1.0f, 1.0f, 1.0f);
				matrixStack.method_51448().method_22904(0, 1.675d, -1.5d);
			}
			catch (Exception e)
			{
				Thematic.LOGGER.error("Error rendering power unleash beam: {}", e.getMessage());
			}
			finally
			{
				matrixStack.method_51448().method_22909();
			}
		});
	}

	/**
	 * Draws the heat vision beam in the world before entities, at scale 1, using the ability's
	 * beam config through renderLayeredBeam.
	 */
	public static void registerHeatVisionEvents(String abilityID)
	{
		// Render beam in world using custom beam renderer
		WorldRenderEvents.BEFORE_ENTITIES.register(context -> {
			class_310 client = class_310.method_1551();
			if (!client.field_1690.method_31044().method_31034()) return;

			class_746 player = client.field_1724;
			if (player == null) return;
			
			class_4587 matrices = context.matrixStack();
			
			try
			{
				// The beam shows once the key has been held for the 10.0 threshold, or at any time
				// while the ability is active.
				boolean isHeld = AbilityUtils.isHeldDownFor(player, abilityID, 10.0);
				if (!isHeld && !AbilityUtils.isActive(player, abilityID)) return;
				
				ThematicArmor armor = ThematicHelper.getArmor(player);
				if (armor == null) return;
				
				ThematicAbility ability = armor.getAbility(abilityID);
				if (ability != null)
				{
					matrices.method_22903();
					// The pop runs in finally, so a failing beam leaves the stack balanced.
					try
					{
						class_4597 vcp = client.method_22940().method_23001();
						renderLayeredBeam(matrices, vcp, context, player, ability, 1.0f);
					}
					finally
					{
						matrices.method_22909();
					}
				}
			}
			catch (Exception e)
			{
				// A beam that failed part way has left depth writes off; they are turned back on.
				RenderSystem.depthMask(true);
				Thematic.LOGGER.error(e.getMessage());
			}
		});
	}

	/**
	 * Draws the solar fury beam like heat vision, but only while the ability is active, and at 2.5
	 * times the width.
	 */
	public static void registerSolarFuryEvents(String abilityID)
	{
		// Render beam in world using custom beam renderer
		WorldRenderEvents.BEFORE_ENTITIES.register(context -> {
			class_310 client = class_310.method_1551();
			if (!client.field_1690.method_31044().method_31034()) return;

			class_746 player = client.field_1724;
			if (player == null) return;
			
			class_4587 matrices = context.matrixStack();
			
			try
			{
				if (!AbilityUtils.isActive(player, abilityID)) return;
				
				ThematicArmor armor = ThematicHelper.getArmor(player);
				if (armor == null) return;
				
				ThematicAbility ability = armor.getAbility(abilityID);
				if (ability != null)
				{
					// Check if visor is on (hide effect if visor is on)
					if (ability instanceof VisorOffAbility && !AbilityUtils.getBoolean(player, "visor_off")) return;
					
					matrices.method_22903();
					// The pop runs in finally, so a failing beam leaves the stack balanced.
					try
					{
						class_4597 vcp = client.method_22940().method_23001();
						// Wider beam than heat vision
						renderLayeredBeam(matrices, vcp, context, player, ability, 2.5f);
					}
					finally
					{
						matrices.method_22909();
					}
				}
			}
			catch (Exception e)
			{
				// A beam that failed part way has left depth writes off; they are turned back on.
				RenderSystem.depthMask(true);
				Thematic.LOGGER.error(e.getMessage());
			}
		});
	}

	@SuppressWarnings("deprecation")
	public static void renderLayeredBeam(class_4587 matrices, class_4597 vcp, WorldRenderContext context, class_746 player, ThematicAbility ability, float scale)
	{
		RenderSystem.enableBlend();
		// Depth writes stay off while the translucent layers are drawn so they do not hide one
		// another. The mask is restored at the end, or by the caller's handler when an exception
		// is thrown first.
		RenderSystem.depthMask(false);
		RenderSystem.defaultBlendFunc();
		
		AbilityAssets.Beam config = ability.assets().beam();
		
		// Resolve Texture
		class_1921 renderLayer;
		boolean textured = false;
		
		// Check if config exists and has a valid custom texture
		if (config != null && config.texture() != null && !config.texture().isEmpty() && !config.texture().equals("null") && !config.texture().equals("thematic:textures/misc/laser.png")) 
		{

			renderLayer = RENDER_LAYER_CACHE.get(config.texture());
			if (renderLayer == null) {
				// Unlike the HUD paths, the config texture is used as a complete identifier
				// string, namespace included.
				renderLayer = class_1921.method_23592(new class_2960(config.texture()), true);
				RENDER_LAYER_CACHE.put(config.texture(), renderLayer);
			}
			textured = true;
		}
		else 
		{
			// Fallback to untextured color layer
			renderLayer = getWaterSafeLightning();
		}
		
		class_4588 buffer = vcp.getBuffer(renderLayer);
		
		// The trace reaches at most 90 units; actualLength is the distance from the eye to the
		// trace's hit position, so the beam stops at whatever it meets.
		float maxRange = 90.0f;
		class_243 eyePos = player.method_33571();
		class_243 lookVec = player.method_5828(1.0f);
		class_243 endPos = eyePos.method_1019(lookVec.method_1021(maxRange));
		class_3965 hitResult = player.method_37908().method_17742(new class_3959(eyePos, endPos, class_3959.class_3960.field_17559, class_3959.class_242.field_1347, player));
		
		double actualLength = hitResult.method_17784().method_1022(eyePos);
		// Without a config the core half-width is 0.025, for example 0.0625 for solar fury at
		// scale 2.5.
		float coreWidth = (config != null ? config.size() : 0.025f) * scale;
		
		float time = (float) RenderUtils.getCurrentTick();


		matrices.method_22903();
		// 1. Align with the camera orientation
		matrices.method_22907(class_7833.field_40716.rotationDegrees(-context.camera().method_19330()));
		matrices.method_22907(class_7833.field_40714.rotationDegrees(context.camera().method_19329()));
		

		// Exactly 2 sources use fixed offsets of ±0.2 and ignore spacing; only counts of 3 or more
		// use spacing.
		int beamCount = config != null ? config.count() : 2;
		float spacing = config != null ? config.spacing() : 0.2f;
		
		List<class_243> sources = new ArrayList<>();
		
		// Extract translation defaults
		float transX = 0f, transY = 0f, transZ = 0f;
		// Only the first three entries are read; a list shorter than three leaves all offsets at
		// zero.
		if (config != null && !config.firstPersonTranslation().isEmpty() && config.firstPersonTranslation().size() >= 3) {
			transX = config.firstPersonTranslation().get(0);
			transY = config.firstPersonTranslation().get(1);
			transZ = config.firstPersonTranslation().get(2);
		}

		if (beamCount == 1) {
			sources.add(new class_243(0.0f + transX, 0.08 + transY, -0.15 + transZ));
		} else if (beamCount == 2) {
			sources.add(new class_243(-0.2 + transX, 0.08 + transY, -0.15 + transZ));
			sources.add(new class_243(0.2 + transX, 0.08 + transY, -0.15 + transZ));
		} else {
			// Sources are centred on zero: count 3 with spacing 0.2 gives -0.2, 0, 0.2; count 4
			// with spacing 0.1 gives -0.15, -0.05, 0.05, 0.15. A count of zero or less adds no
			// sources, so nothing is drawn.
			for (int i = 0; i < beamCount; i++) {
				float offset = (i - (beamCount - 1) / 2.0f) * spacing;
				sources.add(new class_243(offset + transX, 0.08 + transY, -0.15 + transZ));
			}
		}

		int coreColorInt = ThematicColorHelper.parseHexRgbOrDefault(config != null ? config.startColor() : null, ThematicColorHelper.zeroAlpha(0xFFFFFFFF));
		int glowColorInt = ThematicColorHelper.parseHexRgbOrDefault(config != null ? config.endColor() : null, ThematicColorHelper.zeroAlpha(0xFFFF0000));

		// colorToFloat turns a zero alpha into 1, so colors given without an alpha byte draw fully
		// opaque.
		float[] coreRGB = colorToFloat(coreColorInt);
		float[] glowRGB = colorToFloat(glowColorInt);

		// --- Multi-Layer Loop ---
		float baseOpacity = config != null ? config.firstPersonOpacity() : 0.5f;
		int haloLayers = (config != null ? 8 : 8); 
		
		float[] layerRadii = new float[haloLayers];
		float[] layerAlphas = new float[haloLayers];
		float[] layerRotations = new float[haloLayers];
		float[] layerJitters = new float[haloLayers];

		for (int i = 0; i < haloLayers; i++)
		{
			// With 8 layers, progress runs 0, 0.125 and so on up to 0.875, so the outermost layer
			// reaches seven eighths of glowSize beyond the core.
			float progress = (float) i / haloLayers; 
			float glowSize = (config != null ? config.glowSize() : 0.25f) * scale;
			layerRadii[i] = coreWidth + (glowSize * progress);
			// Alpha fades linearly, with 0.01 as the floor: at opacity 0.5, layer 0 gets 0.5,
			// layer 4 gets 0.25 and layer 7 gets 0.0625.
			layerAlphas[i] = Math.max(0.01f, baseOpacity * (1.0f - progress)); 
			// Each layer spins at its own rate of 5 + i degrees per tick and starts 45 degrees
			// from the previous one, so the layers drift apart over time.
			layerRotations[i] = (time * (5.0f + i)) + (i * 45);
			// The width jitter stays within ±0.005 and follows a sine wave, with the phase shifted
			// by the layer index.
			layerJitters[i] = (float) Math.sin(time * 0.5f + i) * 0.005f;
		}

		// All halo layers share the glow color; only their radius, alpha, rotation and jitter
		// differ.
		float r, g, b;
		r = glowRGB[0];
		g = glowRGB[1];
		b = glowRGB[2];

		for (class_243 src : sources) 
		{
			matrices.method_22903();
			
			// Sub-pixel translation jitter for the source
			float ox = (Thematic.random.nextFloat() - 0.5f) * 0.01f;
			float oy = (Thematic.random.nextFloat() - 0.5f) * 0.01f;
			// The source offsets apply after the camera rotations above, so they are relative to
			// the view.
			matrices.method_22904(src.field_1352 + ox, src.field_1351 + oy, src.field_1350);

			// 2. Solid Core
			drawSolidBeamBox(matrices, buffer, coreWidth, coreWidth, (float) actualLength, coreRGB[0], coreRGB[1], coreRGB[2], coreRGB[3], 0.0f);

			// 3. Glow Aura
			for (int i = 0; i < haloLayers; i++) 
			{
				matrices.method_22903();
				
				// Rotate each layer to create the liquid effect
				matrices.method_22907(class_7833.field_40718.rotationDegrees(layerRotations[i]));

				drawSmoothBeam(matrices, buffer, layerRadii[i], (float) actualLength, r, g, b, layerAlphas[i], layerJitters[i]);
			
				matrices.method_22909();
			}

			matrices.method_22909();
		}

		matrices.method_22909();

		RenderSystem.depthMask(true);
	}

	/**
	 * Splits a packed ARGB int into floats from 0 to 1, returned in r, g, b, a order. Example:
	 * 0x00FF0000 gives 1, 0, 0 with alpha 0, which is then raised to 1.
	 */
	public static float[] colorToFloat(int color) {
		float a = (float) (color >> 24 & 255) / 255.0F;
		float r = (float) (color >> 16 & 255) / 255.0F;
		float g = (float) (color >> 8 & 255) / 255.0F;
		float b = (float) (color & 255) / 255.0F;
		
		if (a == 0) a = 1.0f;
		return new float[]{r, g, b, a};
	}

	/**
	 * Emits four four-vertex sides of a box spanning ±w by ±h around the beam axis, from z 0 to z
	 * l. The near end carries alpha a and the far end 0, so the core fades along its length; the
	 * ends are left open.
	 */
	public static void drawSolidBeamBox(class_4587 matrices, class_4588 buffer, float w, float h, float l, float r, float g, float b, float a, float jitter) {
		class_4587.class_4665 entry = matrices.method_23760();
		Matrix4f pos = entry.method_23761();
		float jW = w + jitter;
		float jH = h + jitter;

		// Four sides, each fading out towards the far end
		vertexColor(buffer, pos, -jW, -jH, l, r, g, b, 0.0f);
		vertexColor(buffer, pos, -jW, jH, l, r, g, b, 0.0f);
		vertexColor(buffer, pos, -jW, jH, 0, r, g, b, a);
		vertexColor(buffer, pos, -jW, -jH, 0, r, g, b, a);

		vertexColor(buffer, pos, jW, jH, l, r, g, b, 0.0f);
		vertexColor(buffer, pos, jW, -jH, l, r, g, b, 0.0f);
		vertexColor(buffer, pos, jW, -jH, 0, r, g, b, a);
		vertexColor(buffer, pos, jW, jH, 0, r, g, b, a);

		vertexColor(buffer, pos, -jW, jH, l, r, g, b, 0.0f);
		vertexColor(buffer, pos, jW, jH, l, r, g, b, 0.0f);
		vertexColor(buffer, pos, jW, jH, 0, r, g, b, a);
		vertexColor(buffer, pos, -jW, jH, 0, r, g, b, a);

		vertexColor(buffer, pos, jW, -jH, l, r, g, b, 0.0f);
		vertexColor(buffer, pos, -jW, -jH, l, r, g, b, 0.0f);
		vertexColor(buffer, pos, -jW, -jH, 0, r, g, b, a);
		vertexColor(buffer, pos, jW, -jH, 0, r, g, b, a);
	}

	/**
	 * Draws two crossed planes through the beam axis, one along y and one along x, each of
	 * half-width w plus jitter, so the halo looks round from most angles.
	 */
	public static void drawSmoothBeam(class_4587 matrices, class_4588 buffer, float w, float l, float r, float g, float b, float a, float jitter) {
		class_4587.class_4665 entry = matrices.method_23760();
		Matrix4f pos = entry.method_23761();

		float jW = w + jitter;

		// Plane 1 (Gradients out)
		drawGradientPlane(buffer, pos, 0, -jW, 0, jW, l, r, g, b, a);
		
		// Plane 2 (Gradients out)
		drawGradientPlane(buffer, pos, -jW, 0, jW, 0, l, r, g, b, a);
	}

	/**
	 * Emits two four-vertex faces: one from the outer point (x1, y1) to the axis, and one from the
	 * axis to (x2, y2). Only the axis vertices at the near end carry alpha a, so each plane fades
	 * both outward and along its length l.
	 */
	public static void drawGradientPlane(class_4588 buffer, Matrix4f pos, float x1, float y1, float x2, float y2, float l, float r, float g, float b, float a) {
		// Outer edge (transparent)
		vertexColor(buffer, pos, x1, y1, 0, r, g, b, 0.0f);
		vertexColor(buffer, pos, x1, y1, l, r, g, b, 0.0f);
		
		// Inner core (visible)
		vertexColor(buffer, pos, 0, 0, l, r, g, b, 0.0f);
		vertexColor(buffer, pos, 0, 0, 0, r, g, b, a);
		
		vertexColor(buffer, pos, 0, 0, 0, r, g, b, a);
		vertexColor(buffer, pos, 0, 0, l, r, g, b, 0.0f);
		
		// Outer edge (transparent)
		vertexColor(buffer, pos, x2, y2, l, r, g, b, 0.0f);
		vertexColor(buffer, pos, x2, y2, 0, r, g, b, 0.0f);
	}

	/**
	 * Writes one vertex with position, color, a zero UV, overlay, light and an up-facing normal,
	 * in the order this chain requires before method_1344 ends the vertex.
	 */
	public static void vertexColor(class_4588 buffer, Matrix4f pos, float x, float y, float z, float r, float g, float b, float a) {
		buffer.method_22918(pos, x, y, z)
			.method_22915(r, g, b, a)
			.method_22913(0.0f, 0.0f)
			.method_22922(class_4608.field_21444)
			.method_22916(15728880) // Full brightness
			.method_22914(0.0f, 1.0f, 0.0f)
			.method_1344();
	}

	/**
	 * A new layer object is built on every call; only textured layers are kept in
	 * RENDER_LAYER_CACHE.
	 */
	public static class_1921 getWaterSafeLightning()
	{
		return class_1921.method_24049(
			"water_safe_lightning",
			class_290.field_1576,
			class_293.class_5596.field_27382,
			256,
			true,
			true,
			class_1921.class_4688.method_23598()
				.method_34578(class_1921.field_29429)
				.method_23616(class_1921.field_21350)
				.method_23615(class_1921.field_21367)
				.method_23604(class_1921.field_21348)
				.method_23603(class_4668.class_4671.field_21345)
				.method_23617(false)
		);
	}
}
