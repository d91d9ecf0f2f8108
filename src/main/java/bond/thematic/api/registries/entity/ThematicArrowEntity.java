/*
 * Implements an arrow whose behaviour is delegated to an optional ThematicArrow and whose look
 * comes from tracked values shared with clients. The shooter constructor tracks a copy of the bow
 * stack, a texture prefix and color flag read from its tag, the firing bow ID, the shooter's yaw
 * and a 2400-tick lifetime. Each tick lets the arrow type act and, on the server, removes the
 * arrow once its age passes that lifetime. On the server, entity hits, block hits and collisions
 * are passed to the arrow type, which can cancel entity hit handling; block hits also record where
 * the arrow stuck. getArrowTexture turns the tracked values into a texture location.
 */
package bond.thematic.api.registries.entity;

import bond.thematic.api.registries.armors.arrow.ThematicArrow;
import bond.thematic.mod.Thematic;
import bond.thematic.mod.item.weapons.ThematicBowItem;

import com.vicmatskiv.pointblank.util.MiscUtil;

import javax.annotation.Nullable;

import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1665;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2382;
import net.minecraft.class_239;
import net.minecraft.class_2487;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_2960;
import net.minecraft.class_3965;
import net.minecraft.class_3966;
import net.minecraft.class_5712;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public class ThematicArrowEntity extends ThematicPersistentProjectileEntity implements GeoEntity {
    /**
     * These keys are tracked values, so what the server sets reaches clients; FIRING_BOW and
     * TEXTURE_PREFIX share a handler type but are separate keys.
     */
    public static final class_2940<class_1799> BOW_ITEM = class_2945.method_12791(ThematicArrowEntity.class, class_2943.field_13322);
    public static final class_2940<Boolean> ATTACHED = class_2945.method_12791(ThematicArrowEntity.class, class_2943.field_13323);
    public static final class_2940<class_2338> HIT = class_2945.method_12791(ThematicArrowEntity.class, class_2943.field_13324);
    public static final class_2940<String> FIRING_BOW = class_2945.method_12791(ThematicArrowEntity.class, class_2943.field_13326);
    public static final class_2940<String> TEXTURE_PREFIX = class_2945.method_12791(ThematicArrowEntity.class, class_2943.field_13326);
    public static final class_2940<Boolean> HAS_COLOR_TAG = class_2945.method_12791(ThematicArrowEntity.class, class_2943.field_13323);

    public static final class_2940<Float> INITIAL_YAW = class_2945.method_12791(ThematicArrowEntity.class, class_2943.field_13320);
    public static final class_2940<Integer> EXPIRATION_TIME = class_2945.method_12791(ThematicArrowEntity.class, class_2943.field_13327);

    private final AnimatableInstanceCache animatableInstanceCache = GeckoLibUtil.createInstanceCache(this);

    private String id = "default";
    /**
     * Stack returned by method_7445; null or empty yields the empty stack.
     */
    private class_1799 itemStack;

    @Nullable
    private ThematicArrow arrow;

    public ThematicArrowEntity(class_1299<? extends ThematicArrowEntity> entityType, class_1937 world) {
        super(entityType, world);
        this.field_7572 = class_1665.class_1666.field_7592;
    }

    public ThematicArrowEntity(class_1299<ThematicArrowEntity> entity, class_1937 level, class_1309 shooter, class_1799 bowItemStack, ThematicArrow arrow) {
        super(entity, level);
        this.field_7572 = class_1665.class_1666.field_7592;
        this.arrow = arrow;

        this.method_7432(shooter);
        this.setBowItemAndSyncTextureProperties(bowItemStack);
        this.field_6011.method_12778(ATTACHED, false);
        // The shooter's position is truncated toward zero, so x = -3.7 becomes -3 rather than -4;
        // a block hit later overwrites this value.
        this.field_6011.method_12778(HIT, new class_2338(new class_2382((int) shooter.method_19538().field_1352, (int) shooter.method_19538().field_1351, (int) shooter.method_19538().field_1350)));

        // Store the bow ID from the held bow
        class_1799 heldItem = shooter.method_6118(class_1304.field_6173);
        // Only a ThematicBowItem in the main hand supplies an ID; anything else falls back to the
        // same ID as the tracker default.
        if (!heldItem.method_7960() && heldItem.method_7909() instanceof ThematicBowItem thematicBow) {
            this.field_6011.method_12778(FIRING_BOW, thematicBow.getBowID());
        } else {
            // Default fallback
            this.field_6011.method_12778(FIRING_BOW, "greenarrowbow");
        }

        this.field_6011.method_12778(INITIAL_YAW, shooter.method_43078());
        this.field_6011.method_12778(EXPIRATION_TIME, 2400); // Default to 2 minutes
    }

    @Override
    protected void method_5693() {
        // Registers each tracked key with a default; the shooter constructor overwrites them after
        // the parent constructor has run this.
        super.method_5693();
        this.field_6011.method_12784(BOW_ITEM, class_1799.field_8037);
        this.field_6011.method_12784(ATTACHED, false);
        this.field_6011.method_12784(HIT, class_2338.field_10980);
        this.field_6011.method_12784(FIRING_BOW, "greenarrowbow");
        this.field_6011.method_12784(TEXTURE_PREFIX, "");
        this.field_6011.method_12784(HAS_COLOR_TAG, false);
        this.field_6011.method_12784(INITIAL_YAW, 0.0f);
        this.field_6011.method_12784(EXPIRATION_TIME, 2400);
    }

    private void updateTexturePropertiesFromBowItem(class_1799 bowStack) {
        if (bowStack != null && !bowStack.method_7960()) {
            // With PointBlank loaded the tag is read through its MiscUtil helper, otherwise
            // straight from the stack.
            class_2487 nbt = Thematic.hasPointBlank() ? MiscUtil.getTag(bowStack) : bowStack.method_7969();

            // Default values
            String prefix = "";
            boolean hasColor = false;

            // Extract values if tag exists
            if (nbt != null) {
                // Type 8 is the NBT string type, so a prefix stored as another type is ignored; a
                // color key of any type sets the flag.
                if (nbt.method_10573("prefix", 8)) {
                    prefix = nbt.method_10558("prefix");
                }

                if (nbt.method_10545("color")) {
                    hasColor = true;
                }
            }

            // Sync to client
            this.field_6011.method_12778(TEXTURE_PREFIX, prefix);
            this.field_6011.method_12778(HAS_COLOR_TAG, hasColor);
        } else {
            // Reset to defaults if no bow item
            this.field_6011.method_12778(TEXTURE_PREFIX, "");
            this.field_6011.method_12778(HAS_COLOR_TAG, false);
        }
    }


    public String getID() {
        return id;
    }

    public void setID(String itemID) {
        this.id = itemID;
    }

    @Override
    protected void method_7454(class_3966 entityHitResult) {
        // On the server, a hit on anything but the owner goes to the arrow type first and a false
        // result cancels the parent's hit handling; owner hits and client-side hits go straight to
        // the parent.
        if (arrow != null && !method_37908().field_9236) {
            if (entityHitResult.method_17782() != this.method_24921()) {
                if (!arrow.onEntityHit(this, this.method_24921(), entityHitResult)) {
                    return;
                }
            }
        }
        super.method_7454(entityHitResult);
    }

    public void setItem(class_1799 itemStack) {
        this.itemStack = itemStack;
    }

    protected class_1799 method_7445() {
        return itemStack != null && !itemStack.method_7960() ? itemStack : class_1799.field_8037;
    }

    @Override
    protected void method_24920(class_3965 blockHitResult) {
        // The parent runs first and the arrow type hears of the hit only on the server; HIT and
        // ATTACHED then record the struck block for rendering.
        super.method_24920(blockHitResult);
        if (arrow != null && !method_37908().field_9236) {
            this.arrow.onBlockHit(blockHitResult);
        }
        this.field_6011.method_12778(HIT, blockHitResult.method_17777());
        this.field_6011.method_12778(ATTACHED, true);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (arrow != null) {
            arrow.tick(this);
        }

        int maxAge = this.field_6011.method_12789(EXPIRATION_TIME);
        // Age has to exceed the limit, so with the default 2400 the arrow is removed when its age
        // reaches 2401.
        if (!method_37908().field_9236 && this.field_6012 > maxAge) {
            this.method_31472();
        }
    }

    @Override
    protected void method_7488(class_239 hitResult) {
        // The parent handles the collision first; an owner hit returns early, so the arrow type's
        // onCollision never sees hits on the owner.
        super.method_7488(hitResult);

        if (hitResult.method_17783() == class_239.class_240.field_1331) {
            class_3966 entityHitResult = (class_3966) hitResult;
            if (entityHitResult.method_17782().equals(this.method_24921())) {
                return;
            }

        } else if (hitResult.method_17783() == class_239.class_240.field_1332) {
            class_3965 blockHitResult = (class_3965) hitResult;
            class_2338 blockPos = blockHitResult.method_17777();
            // A block hit emits a game event at the struck block, with this arrow and the block
            // state as context.
            this.method_37908().method_43276(class_5712.field_28162, blockPos,
                    class_5712.class_7397.method_43286(this, this.method_37908().method_8320(blockPos)));
        }

        if (!this.method_37908().method_8608()) {
            // Let the arrow type react to the collision
            if (arrow != null) arrow.onCollision(this, hitResult);

            if (!this.method_31481() && !this.field_6011.method_12789(ATTACHED)
                    && hitResult.method_17783() != class_239.class_240.field_1333) {
            }
        }
    }

    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) { }

    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.animatableInstanceCache;
    }

    @Override
    protected boolean method_34713(class_1657 player) {
        return false; // No item return at all
    }

    public void setBowItemAndSyncTextureProperties(class_1799 stack) {
        // A copy is tracked, so later changes to the caller's stack do not reach clients, while
        // the texture data is read from the caller's stack itself.
        this.field_6011.method_12778(BOW_ITEM, stack.method_7972());
        // Extract and sync texture properties
        updateTexturePropertiesFromBowItem(stack);
    }

    public class_1799 getBowItem() {
        return this.field_6011.method_12789(BOW_ITEM);
    }

    public class_2960 getArrowTexture() {
        // The armor texture needs both the color flag and a non-empty prefix, so prefix red gives
        // thematic:textures/armor/red.png; otherwise the firing bow ID picks it, e.g.
        // thematic:textures/abilities/greenarrowbow.png.
        boolean hasColor = this.field_6011.method_12789(HAS_COLOR_TAG);
        String prefix = this.field_6011.method_12789(TEXTURE_PREFIX);

        // Check if color tag exists
        if (hasColor && prefix != null && !prefix.isEmpty()) {
            // Use armor texture path
            String texturePath = "textures/armor/" + prefix + ".png";
            return new class_2960("thematic", texturePath);
        }

        // Otherwise use the ability texture path
        return new class_2960("thematic", "textures/abilities/" + this.field_6011.method_12789(FIRING_BOW) + ".png");
    }

    @Nullable
    public ThematicArrow getArrow() {
        return this.arrow;
    }

    public void setArrow(@Nullable ThematicArrow arrow) {
        this.arrow = arrow;
    }

    public void method_5694(class_1657 player) {
        // Acts only on the server, once the arrow is stuck or method_7441 holds, and after the
        // shake countdown ends. Since method_34713 always returns false here, only an arrow type
        // that breaks on player contact triggers anything: the pickup animation with count 1, then
        // removal.
        if (!this.method_37908().field_9236 && (this.field_7588 || this.method_7441()) && this.field_7574 <= 0) {
            if (this.method_34713(player) || (arrow != null && arrow.shouldBreakOnPlayerCollision())) {
                player.method_6103(this, 1); // Send pickup animation
                if(arrow != null && arrow.shouldBreakOnPlayerCollision()){
                    this.method_31472();
                }
                // No return to inventory at all
            }
        }
    }

    public float customSpeed() {
        // -1 tells callers that no arrow type is set to supply a speed.
        if (arrow != null) {
            return arrow.customSpeed();
        }
        return -1F;
    }

    public void setExpirationTime(int expirationTime) {
        // Tracked so clients share the lifetime that method_5773 compares the arrow's age against.
        this.field_6011.method_12778(EXPIRATION_TIME, expirationTime);
    }
}
