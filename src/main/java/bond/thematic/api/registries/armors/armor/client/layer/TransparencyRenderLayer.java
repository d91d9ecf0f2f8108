package bond.thematic.api.registries.armors.armor.client.layer;

import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.api.util.StatUtils;
import bond.thematic.mod.abilities.EntityVisionAbility;
import bond.thematic.mod.abilities.InvisibilityAbility;
import bond.thematic.mod.entity.living.MirageEntity;
import bond.thematic.mod.entity.living.MirageWithAIEntity;
import bond.thematic.mod.entity.living.TankEntityAbstract;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_310;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoRenderer;

/**
 * A thematic armor layer that handles rendering transparency for entities with the invisibility status effect.
 * 
 * <p>This layer automatically adjusts alpha transparency based on status effects:
 * <ul>
 *   <li>Complete invisibility for entities riding a tank entity or using Entity Vision</li>
 *   <li>Scaling transparency based on the effect amplifier</li>
 *   <li>A lower base transparency for ghostly entities</li>
 *   <li>Special mirage transparency that fades out over the first ticks</li>
 *   <li>Stationary entity invisibility for certain abilities</li>
 * </ul>
 * 
 * <p>Implements caching with a one-tick cache system.
 */
public class TransparencyRenderLayer<T extends GeoAnimatable> extends BaseThematicRenderLayer<T> {

    // Default opacity for visible entities
    private static final float DEFAULT_OPACITY = 1.0f;
    
    // Minimum invisibility value (standard effect)
    private static final float MIN_INVISIBILITY = 0.8f;
    
    // Minimum invisibility value for ghostly entities
    private static final float MIN_INVISIBILITY_GHOSTLY = 0.5f;
    /**
     * These bounds set the alpha range for amplifiers 1 to 10: at least 0.2 for normal entities
     * and 0.5 for ghostly ones, and at most about 0.001.
     */
    private static final float MAX_INVISIBILITY = 0.999f; // Almost invisible at maximum effect
    
    // Cache for transparency values to avoid recalculation
    private static final Map<Integer, Float> TRANSPARENCY_CACHE = new HashMap<>();
    
    // Last tick when cache was used
    private static long lastCacheClearTick = 0;

    /**
     * Creates a new TransparencyRenderLayer
     * 
     * @param renderer The GeoRenderer that uses this transparency layer
     */
    public TransparencyRenderLayer(@NotNull GeoRenderer<T> renderer) {
        super(renderer, "transparency");
    }

    /**
     * Calculates the correct transparency value for any LivingEntity.
     * 
     * @param livingEntity The entity to calculate transparency for
     * @return Alpha value from 0.0 to 1.0
     */
    public static float calculateStaticTransparency(@NotNull class_1309 livingEntity) {
        // ВАЖНО: Полная невидимость имеет приоритет - проверяем её первой
        if (isCompletelyInvisibleStatic(livingEntity)) {
            // Complete invisibility is checked before the effect test, so tank riders and entity
            // vision users are hidden even without the effect.
            return 0.0f;
        }
        
        // MirageEntity handled separately
        if (!livingEntity.method_6059(ThematicStatusEffects.field_5905)) {
            return DEFAULT_OPACITY;
        }
        
        // Check stationary invisibility
        if (isStationaryStatic(livingEntity) && !AbilityUtils.hasAbility(livingEntity, "ghostly") &&
                AbilityUtils.hasInstanceAbility(livingEntity, InvisibilityAbility.class)) {
            return 0.0f;
        }
        
        // Scale transparency based on effect amplifier
        int amplifier = livingEntity.method_6112(ThematicStatusEffects.field_5905).method_5578();
        
        // Check if entity has ghostly ability
        if (AbilityUtils.hasAbility(livingEntity, "ghostly")) {
            // The amplifier is mapped from the range 1 to 10 onto an invisibility value, then
            // turned into alpha by subtracting from 1.
            return (float)(1.0 - StatUtils.scale(amplifier, 1.0, 10.0, MIN_INVISIBILITY_GHOSTLY, MAX_INVISIBILITY));
        } else {
            return (float)(1.0 - StatUtils.scale(amplifier, 1.0, 10.0, MIN_INVISIBILITY, MAX_INVISIBILITY));
        }
    }
    
    /**
     * Static helper for isCompletelyInvisible.
     */
    private static boolean isCompletelyInvisibleStatic(@NotNull class_1309 entity) {
        // Check if entity is being carried by TankEntity
        if (entity.method_5854() instanceof TankEntityAbstract) {
            return true;
        }
        
        // Check if entity has EntityVision ability active
        if (AbilityUtils.isActive(entity, "entity_vision")) {
            return true;
        }
        
        // Check if we're in EntityVision spectator mode and this is the spectated entity
        class_310 mc = class_310.method_1551();
        // The local player (field_1724) may be null; AbilityUtils.isActive is handed that value
        // unchecked.
        if (mc != null && AbilityUtils.isActive(mc.field_1724, "entity_vision")) {
            if (entity == EntityVisionAbility.getSpectatedEntity(mc.field_1724)) {
                return true;
            }
        }
        
        return false;
    }
    
    /**
     * Static helper for isStationary.
     */
    private static boolean isStationaryStatic(@NotNull class_1309 entity) {
        // Velocity is compared exactly with zero, so any tiny horizontal drift counts as moving.
        return entity.method_18798().field_1352 == 0 && entity.method_18798().field_1350 == 0;
    }

    /**
     * Gets the current transparency value for MirageEntity, TankEntity or regular entities.
     * This is used by renderers to set render opacity.
     * Uses caching for performance optimization.
     * 
     * @return Alpha value from 0.0 to 1.0
     */
    public float getCurrentTransparency() {
        class_1297 entity = armorRenderer.getCurrentEntity();
        
        return getTransparency(entity);
    }
    
    /**
     * Gets transparency for any entity type.
     * Implements caching.
     * 
     * @param entity The entity to get transparency for
     * @return Alpha value from 0.0 to 1.0
     */
    public float getTransparency(@Nullable class_1297 entity) {
        if (entity == null) {
            return DEFAULT_OPACITY;
        }
        
        // Use caching to avoid repeated calculations
        return calculateTransparency(entity);
    }

    /**
     * Calculates transparency for MirageEntity, TankEntity or regular LivingEntity.
     * Uses a one-tick cache system.
     * 
     * @return Alpha value from 0.0 to 1.0
     */
    private float calculateTransparency(@NotNull class_1297 entity) {
        // Use cache if available
        int entityId = entity.method_5628();
        // With no world loaded the tick is 0, so the cache only clears once the tick value
        // changes.
        long currentTick = class_310.method_1551().field_1687 != null ? class_310.method_1551().field_1687.method_8510() : 0;
        
        // Clear cache once per tick
        if (currentTick != lastCacheClearTick) {
            // Clearing whenever the tick differs, not only when it rises, also covers the tick
            // going back, such as after a world change.
            TRANSPARENCY_CACHE.clear();
            lastCacheClearTick = currentTick;
        }
        
        // Check cache
        Float cachedValue = TRANSPARENCY_CACHE.get(entityId);
        // A cached 0.0 is a real value; null alone means a miss, which is why the boxed Float is
        // used.
        if (cachedValue != null) {
            return cachedValue;
        }
        
        // Calculate value
        float transparency = computeTransparency(entity);
        
        // Save to cache
        TRANSPARENCY_CACHE.put(entityId, transparency);
        
        return transparency;
    }
    
    /**
     * Computes transparency for different types of entities.
     * 
     * @param entity The entity to compute transparency for
     * @return Alpha value from 0.0 to 1.0
     */
    private float computeTransparency(@NotNull class_1297 entity) {
        // Anything that is not a living entity is always fully opaque.
        if (entity instanceof class_1309 livingEntity) {
            // MirageWithAIEntity: fully visible
            if (entity instanceof MirageWithAIEntity) {
                return DEFAULT_OPACITY;
            }
            
            // MirageEntity: fades out over its first ticks
            if (entity instanceof MirageEntity mirage) {
                // The alpha drops from 0.8 by 0.15 per tick: age 0 gives 0.8, 5 gives 0.05, and 6
                // or 7 give negative values; after 7 it is 0.
                if (mirage.field_6012 > 7) {
                    return 0.0f;
                }
                return 0.8f - mirage.field_6012 * 0.15f;
            }
            
            // Check for complete invisibility conditions
            if (isCompletelyInvisible(livingEntity)) {
                return 0.0f;
            }
            
            // Standard invisibility effect
            if (!livingEntity.method_6059(ThematicStatusEffects.field_5905)) {
                return DEFAULT_OPACITY;
            }
            
            // Check stationary invisibility
            if (isStationary(livingEntity) && !AbilityUtils.hasAbility(livingEntity, "ghostly") &&
                    AbilityUtils.hasInstanceAbility(livingEntity, InvisibilityAbility.class)) {
                return 0.0f;
            }
            
            // Fully invisible while elastic_asphyxiation is active
            if (AbilityUtils.isActive(livingEntity, "elastic_asphyxiation")) {
                return 0.0f;
            }
            
            // Scale transparency based on effect amplifier
            int amplifier = livingEntity.method_6112(ThematicStatusEffects.field_5905).method_5578();
            
            // Check if entity has ghostly ability
            if (AbilityUtils.hasAbility(livingEntity, "ghostly")) {
                return (float)(1.0 - StatUtils.scale(amplifier, 1.0, 10.0, MIN_INVISIBILITY_GHOSTLY, MAX_INVISIBILITY));
            } else {
                return (float)(1.0 - StatUtils.scale(amplifier, 1.0, 10.0, MIN_INVISIBILITY, MAX_INVISIBILITY));
            }
        }
        
        return DEFAULT_OPACITY;
    }

    /**
     * Checks if an entity meets conditions for complete invisibility.
     * 
     * @param entity The entity to check
     * @return true if the entity should be completely invisible
     */
    private boolean isCompletelyInvisible(@NotNull class_1309 entity) {
        // Check if entity is being carried by TankEntity
        if (entity.method_5854() instanceof TankEntityAbstract) {
            return true;
        }
        
        // Check if entity has EntityVision ability active
        if (AbilityUtils.isActive(entity, "entity_vision")) {
            return true;
        }
        
        // Check if we're in EntityVision spectator mode and this is the spectated entity
        // (this hides the spectated entity on the client)
        class_310 mc = class_310.method_1551();
        if (mc != null && AbilityUtils.isActive(mc.field_1724, "entity_vision")) {
            if (entity == EntityVisionAbility.getSpectatedEntity(mc.field_1724)) {
                return true;
            }
        }
        
        return false;
    }

    /**
     * Checks if an entity is stationary.
     * 
     * @param entity The entity to check
     * @return true if the entity is stationary
     */
    private boolean isStationary(@NotNull class_1309 entity) {
        return entity.method_18798().field_1352 == 0 && entity.method_18798().field_1350 == 0;
    }

    /**
     * Gets the effective alpha value for any entity.
     * 
     * @param entity The entity to get alpha for
     * @param baseAlpha The base alpha value
     * @return Effective alpha value from 0.0 to 1.0
     */
    public float getEffectiveAlpha(@Nullable class_1297 entity, float baseAlpha) {
        float transparency = getTransparency(entity);
        // Taking the lower of the two means the layer can only make an entity more transparent,
        // never less.
        return Math.min(baseAlpha, transparency);
    }
}
