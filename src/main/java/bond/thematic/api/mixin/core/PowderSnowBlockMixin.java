/*
 * Changes powder snow's collision for living entities that have a SnowImmunityAbility under the
 * "snow_immunity" key. For those entities it returns the collision shape from the parent block
 * class instead of powder snow's own logic. Other entities, and contexts not tied to an entity,
 * fall through to vanilla.
 */
package bond.thematic.api.mixin.core;

import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.abilities.SnowImmunityAbility;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1922;
import net.minecraft.class_2248;
import net.minecraft.class_2263;
import net.minecraft.class_2338;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_3726;
import net.minecraft.class_3727;
import net.minecraft.class_4970;
import net.minecraft.class_5635;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Prevents entities with snow immunity from sinking in powdered snow.
 */
@Mixin(class_5635.class)
public abstract class PowderSnowBlockMixin extends class_2248 implements class_2263 {
    public PowderSnowBlockMixin(class_4970.class_2251 settings) {
        super(settings);
    }

    @Inject(method = "getCollisionShape", at = @At("HEAD"), cancellable = true)
    public void thematic$overrideCollision(class_2680 state, class_1922 world, class_2338 pos, class_3726 context, CallbackInfoReturnable<class_265> cir) {
        // Only entity shape contexts carry an entity. Any other context goes straight to the
        // vanilla shape.
        if (context instanceof class_3727 entityShapeContext) {
            class_1297 entity = entityShapeContext.method_32480();

            if (entity instanceof class_1309 living) {
                // The lookup must both find an ability and have it be a SnowImmunityAbility; a
                // different type under the same key does not count.
                if (ThematicHelper.getAbility(living, "snow_immunity") instanceof SnowImmunityAbility abilitySnowImmunity) {
                    // Calling super.method_9549 skips powder snow's override and uses the shape
                    // computed by the parent block class.
                    cir.setReturnValue(super.method_9549(state, world, pos, context));
                }
            }
        }
    }
}
