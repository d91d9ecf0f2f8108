/*
 * Sets which bones of an armor model are hidden, driven by applyBoneVisibility. That method first
 * runs the slot callback, then resolves a baked model, then applies the player rules or, for any
 * other entity, hides the vanity bones. For players the rules run in a fixed order and later
 * writes win: every hideable bone is shown, the glider follows the player's state, each ability
 * toggles its bones, and bones flagged as temporarily hidden are hidden last. Bones are found by
 * name through setCachedBoneVisibility, which keeps them in boneCache. That cache is emptied when
 * the model instance changes, when the 50 ms bucket changes, or on clearCaches. Names the model
 * lacks are skipped.
 */
package bond.thematic.api.registries.armors.armor.client.layer;

import bond.thematic.api.ability.IHideBonePress;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.callbacks.ThematicBoneVisibilityCallback;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.abilities.EquipItemAbility;
import bond.thematic.mod.abilities.ToggleBoneAbility;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_310;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.GeoRenderer;

public class BoneVisibilityRenderLayer<T extends GeoAnimatable> extends BaseThematicRenderLayer<T> {
    
    /**
     * These are hidden for any entity that is not a player. "glider" also appears in
     * HIDEABLE_BONES, so for players it is first shown and then set from player.method_6128().
     */
    private static final String[] VANITY_BONES = {
        "glider", "extensionRight", "extensionLeft", "hammerLeft", "hammerRight", "brood"
    };
    
    /**
     * showBasicBones shows these names, hideAllBones hides them and processTemporaryBoneHiding
     * checks them. Both camelCase and underscore forms of some names are listed, and whichever
     * form a model lacks is skipped.
     */
    private static final String[] HIDEABLE_BONES = {
        "helmet", "head_armor", "helmet_main", "head", "body", "chest", "chestplate",
        "rightArm", "leftArm", "right_arm", "left_arm", "rightLeg", "leftLeg", 
        "right_leg", "left_leg", "cape", "glider", "belt", "shoulder_left", "shoulder_right"
    };
    
    /**
     * Maps bone names to GeoBones of cachedModel only; it must be cleared whenever cachedModel
     * changes, or bones of the old model would be toggled instead of the current one.
     */
    private final Map<String, GeoBone> boneCache = new HashMap<>();
    @Nullable
    private BakedGeoModel cachedModel;
    /**
     * Index of the 50 ms time bucket in which boneCache was last reset.
     */
    private long currentFrame = 0;

    public BoneVisibilityRenderLayer(@NotNull GeoRenderer<T> renderer) {
        super(renderer, "bone_visibility");
    }


    public void applyBoneVisibility(@Nullable class_1297 entity, @Nullable class_1799 stack, 
                                     @Nullable class_1304 slot, @Nullable Object model) {
        if (entity == null || stack == null || slot == null || model == null) {
            return;
        }
        
        // The bone cache is reset roughly once per 50 ms while the tick delta is non-zero
        long frame = class_310.method_1551().method_1488() != 0 
                ? System.currentTimeMillis() / 50L 
                : currentFrame;
        // Example: calls at 1000 ms and 1049 ms both give frame 20 and keep the cache, while a
        // call at 1050 ms gives 21 and clears it. When the tick delta is zero, the frame stays as
        // before and nothing is cleared.
        if (frame != currentFrame) {
            boneCache.clear();
            currentFrame = frame;
        }
        
        // The callback runs before the model is resolved, so it still fires for models that later
        // yield no baked model.
        if (ThematicBoneVisibilityCallback.APPLY_BONE_VISIBILITY_BY_SLOT != null) {
            ThematicBoneVisibilityCallback.APPLY_BONE_VISIBILITY_BY_SLOT.invoker()
                    .applyArmorVisibilityBySlot(armorRenderer, entity, stack, slot);
        }
        
        BakedGeoModel bakedModel = getBakedModelFromObject(model);
        if (bakedModel == null) {
            return;
        }
        
        if (entity instanceof class_1657 playerEntity) {
            applyPlayerBoneVisibility(playerEntity, slot, bakedModel);
        } else {
            applyNonPlayerBoneVisibility(entity, bakedModel);
        }
    }

    @Nullable
    private BakedGeoModel getBakedModelFromObject(@NotNull Object model) {
        // A GeoModel argument is not queried itself; the baked model comes from the armor
        // renderer's own GeoModel, with null passed to getModelResource.
        if (model instanceof BakedGeoModel) {
            return (BakedGeoModel) model;
        } else if (model instanceof GeoModel) {
            return armorRenderer.getGeoModel().getBakedModel(
                armorRenderer.getGeoModel().getModelResource(null)
            );
        }
        return null;
    }

    private void applyPlayerBoneVisibility(@NotNull class_1657 player,
                                            @NotNull class_1304 slot,
                                            @NotNull BakedGeoModel model) {
        class_310 client = class_310.method_1551();
        if (client == null || client.field_1724 == null) {
            return;
        }
        
        // When glow is active and the local client player's method_6057 check on this player
        // fails, every hideable bone is hidden and no other rule runs.
        if (AbilityUtils.isActive(player, "glow") && !client.field_1724.method_6057(player)) {
            hideAllBones(model);
            return;
        }
        
        // The remaining rules run only for this one slot; for any other slot, bones keep whatever
        // state earlier calls left them in.
        if (slot == class_1304.field_6174) {
            showBasicBones(model);
            
            // This runs after showBasicBones, so the glider's state comes from
            // player.method_6128() rather than from the reset.
            setCachedBoneVisibility(model, "glider", player.method_6128());
            
            // Ability rules can hide or show bones after the reset. Temporary hiding runs after
            // them, so a temporarily hidden bone stays hidden whatever the abilities set.
            processAbilityBones(player, model);
            
            processTemporaryBoneHiding(player, model);
        }
    }

    private void applyNonPlayerBoneVisibility(@NotNull class_1297 entity, @NotNull BakedGeoModel model) {
        // Only the vanity bones are touched, and the entity's state plays no part.
        for (String vanityBone : VANITY_BONES) {
            setCachedBoneVisibility(model, vanityBone, false);
        }
    }

    private void showBasicBones(@NotNull BakedGeoModel model) {
        // Every hideable bone is shown again, so bones hidden by glow or temporary hiding come back
        // once that ends; the rules that follow hide them again while they still apply.
        for (String boneName : HIDEABLE_BONES) {
            setCachedBoneVisibility(model, boneName, true);
        }
    }

    private void hideAllBones(@NotNull BakedGeoModel model) {
        for (String boneName : HIDEABLE_BONES) {
            setCachedBoneVisibility(model, boneName, false);
        }
    }

    private void processAbilityBones(@NotNull class_1309 entity, @NotNull BakedGeoModel model) {
        ThematicArmor armor = ThematicHelper.getArmor(entity);
        // With no armor or no ability list, the bones stay as showBasicBones set them.
        if (armor == null || armor.getAbilities() == null) {
            return;
        }
        
        for (ThematicAbility ability : armor.getAbilities()) {
            if (ability == null) {
                continue;
            }
            
            // The checks run in this order, so an ability of more than one of these types is
            // handled only by the first branch that matches.
            if (ability instanceof ToggleBoneAbility toggleBone) {
                processToggleBone(entity, toggleBone, model);
            } else if (ability instanceof EquipItemAbility equipItem) {
                processEquipItemBones(entity, equipItem, model);
            } else if (ability instanceof IHideBonePress iHideBonePress) {
                processPress(entity, iHideBonePress, model);
            }
        }
    }

    private void processToggleBone(@NotNull class_1309 entity,
                                    @NotNull ToggleBoneAbility ability,
                                    @NotNull BakedGeoModel model) {
        String abilityId = ability.getId();
        if (abilityId == null) {
            return;
        }
        
        // Active bones are visible only while the ability is inactive, and disabled bones only
        // while it is active. For example, with the ability active every active bone is hidden and
        // every disabled bone is shown. Null or empty names in either array are skipped.
        boolean isActive = AbilityUtils.isActive(entity, abilityId);
        
        String[] activeBones = ability.getActiveBones();
        String[] disabledBones = ability.getDisabledBones();
        
        if (activeBones != null) {
            for (String boneName : activeBones) {
                if (boneName != null && !boneName.isEmpty()) {
                    setCachedBoneVisibility(model, boneName, !isActive);
                }
            }
        }
        
        if (disabledBones != null) {
            for (String boneName : disabledBones) {
                if (boneName != null && !boneName.isEmpty()) {
                    setCachedBoneVisibility(model, boneName, isActive);
                }
            }
        }
    }

    private void processPress(@NotNull class_1309 entity,
                               @NotNull IHideBonePress ability,
                               @NotNull BakedGeoModel model) {
        String abilityId = ability.getId();
        if (abilityId == null) {
            return;
        }
        
        // Visibility comes from the ability's own shouldHideBone result, not from
        // AbilityUtils.isActive; while it returns true the listed bones are hidden, and the ID is
        // only checked for null.
        boolean isActive = ability.shouldHideBone(entity);
        
        String[] disabledBones = ability.getHiddenBones();
        
        if (disabledBones != null) {
            for (String boneName : disabledBones) {
                if (boneName != null && !boneName.isEmpty()) {
                    setCachedBoneVisibility(model, boneName, !isActive);
                }
            }
        }
    }

    private void processEquipItemBones(@NotNull class_1309 entity,
                                        @NotNull EquipItemAbility ability,
                                        @NotNull BakedGeoModel model) {
        // An ability with no bones returns before its ID is read. While the ability is active its
        // bones are hidden, and while it is inactive they are shown.
        String[] geoBones = ability.getGeoBone();
        if (geoBones == null || geoBones.length == 0) {
            return;
        }
        
        String abilityId = ability.getId();
        if (abilityId == null) {
            return;
        }
        
        boolean isActive = AbilityUtils.isActive(entity, abilityId);
        
        for (String boneName : geoBones) {
            if (boneName != null && !boneName.isEmpty()) {
                setCachedBoneVisibility(model, boneName, !isActive);
            }
        }
    }

    private void processTemporaryBoneHiding(@NotNull class_1309 entity, @NotNull BakedGeoModel model) {
        // This step only hides bones; a bone not flagged here keeps the visibility set by the
        // earlier steps.
        for (String boneName : HIDEABLE_BONES) {
            if (AbilityUtils.isHiddenBone(entity, boneName)) {
                setCachedBoneVisibility(model, boneName, false);
            }
        }
    }

    private void setCachedBoneVisibility(@NotNull BakedGeoModel model, 
                                          @NotNull String boneName, 
                                          boolean visible) {
        // Models are compared by reference, so any other model instance clears the cache.
        if (model != cachedModel) {
            boneCache.clear();
            cachedModel = model;
        }
        GeoBone bone = boneCache.get(boneName);
        // A name missing from the model is not cached, so it is looked up again on every call.
        if (bone == null) {
            Optional<GeoBone> boneOpt = model.getBone(boneName);
            if (!boneOpt.isPresent()) {
                return;
            }
            bone = boneOpt.get();
            boneCache.put(boneName, bone);
        }
        // GeoBone stores a hidden flag, which is the inverse of visible.
        bone.setHidden(!visible);
    }


    public long getCurrentFrame() {
        return currentFrame;
    }


    /**
     * Only the bone map is emptied; cachedModel and currentFrame are kept, so the next
     * setCachedBoneVisibility refills the map from the same model.
     */
    public void clearCaches() {
        boneCache.clear();
    }
}
