/*
 * Grappling hook fired from a bow. A press either flips an active flag when toggle mode is on, or
 * fires a grapple arrow. The spawned arrow is tracked per player under the "grapple_entity" key
 * through AbilityUtils, which hasHook and destroyHook read and clear. onPress and onTick use those
 * two to cancel a live hook. isBlocked requires a ThematicBowItem in slot class_1304.field_6173.
 * The arrow is created inside a task scheduled 5 units after the press, so the bow's "pull"
 * animation starts before it appears.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.AbilityToggle;
import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ITickableAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.registries.entity.ThematicArrowEntity;
import bond.thematic.api.registries.item.ThematicArrowItem;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.mod.Thematic;
import bond.thematic.mod.arrows.ThematicArrows;
import bond.thematic.mod.item.weapons.ThematicBowItem;

import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1665;
import net.minecraft.class_1799;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoItem;

public class GrappleAbility extends ThematicAbility implements ITickableAbility, IPressableAbility {

    public GrappleAbility(String id, IAbilityLike.AbilityType type) {
        super(id, type);
    }

    @Override
    public List<AbilityToggle> getToggles() {
        // The toggle's default comes from Thematic.config.toggleableGrappleArrow.
        return List.of(new AbilityToggle("grapple_toggle", "Toggle Grapple", Thematic.config.toggleableGrappleArrow));
    }

    public boolean toggleAbility(class_1657 playerEntity) {
        // Always true when the world's field_9236 is set; only the other side reads the per-player
        // "grapple_toggle" setting.
        if(playerEntity.method_37908().field_9236) return true;
        return isToggleEnabled(playerEntity, "grapple_toggle");
    }

    public boolean isToggled(class_1657 playerEntity) {
        return AbilityUtils.isActive(playerEntity, getId()) && toggleAbility(playerEntity);
    }

    @Override
    public void onPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        double currentCooldown = getCooldown(player);

        // The order of checks matters. Toggle mode overrides everything and only flips the active
        // flag with value 0.0. A blocked player is forced inactive. A live hook is destroyed
        // instead of firing again. Only after all that does a positive cooldown stop the press.
        if(toggleAbility(player)) {
            setActive(player, 0.0, !AbilityUtils.isActive(player, getId()));
            return;
        }

        if (isBlocked(player)) {
            setActive(player, currentCooldown, false);
            return;
        }

        if(hasHook(player)) {
            destroyHook(player);
            setActive(player, currentCooldown, false);
            return;
        }
        if(currentCooldown > 0) return;
        fireGrappleArrow(player);
        // The 5.0 lasts until the scheduled task replaces it with cooldown(player), unless
        // isToggled is true then.
        setActive(player, 5.0, true);
    }

    @Override
    public void onTick(@NotNull class_1657 player, @NotNull class_1799 armorStack, boolean cooldownTick) {
        if(player.method_37908().field_9236) return;
        // Sneaking (method_5715) while a hook is alive cancels it on the next server tick.
        if(hasHook(player) && player.method_5715()) {
            destroyHook(player);
        }

        super.tick(player, armorStack, cooldownTick);

        if(toggleAbility(player)) return;
    }

    @Override
    @SuppressWarnings("ALL")
    public boolean shouldTick(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        // Ticks only on the server side, only while the player passes method_5805, and only while
        // there is a live hook or remaining cooldown.
        return (hasHook(player) || getCooldown(player) > 0) && player.method_5805() && !player.method_37908().field_9236;
    }

    public void fireGrappleArrow(class_1657 player) {
        if (!(player.method_37908() instanceof class_3218 serverWorld)) return;
        class_1799 grappleArrowStack = new class_1799(ThematicArrows.GRAPPLE_ARROW.getItem());
        class_1799 bowStack = player.method_6118(class_1304.field_6173);
        if (!(grappleArrowStack.method_7909() instanceof ThematicArrowItem arrowItem)) return;
        if(!(bowStack.method_7909() instanceof GeoItem bowAnimItem)) return;
        bowAnimItem.triggerAnim(player, GeoItem.getOrAssignId(bowStack, serverWorld), "bow_controller", "pull");
        // Runs 5 units later, using the player, world and stacks captured at press time.
        scheduleTask("stopFiring", 5, (server) -> {
            // Unless toggled, the ability goes inactive with its cooldown before the arrow even
            // spawns.
            if(!isToggled(player)) setActive(player, (int) cooldown(player), false);
            ThematicArrowEntity arrowEntity = arrowItem.createArrow(serverWorld, grappleArrowStack, player);
            class_243 lookDirection = player.method_5828(1.0f);
            double velocity = 20;
            // Launched along the look vector at speed 20 with 1.0 spread. It starts from
            // method_33571() plus half the look vector.
            arrowEntity.method_7485(lookDirection.field_1352, lookDirection.field_1351, lookDirection.field_1350, (float) velocity, 1.0f);
            class_243 spawnPos = player.method_33571().method_1019(lookDirection.method_1021(0.5));
            arrowEntity.method_5814(spawnPos.field_1352, spawnPos.field_1351, spawnPos.field_1350);
            // Arrow damage becomes its existing method_7448 value plus damage(player).
            arrowEntity.method_7438(arrowEntity.method_7448() + damage(player));
            arrowEntity.field_7572 = class_1665.class_1666.field_7592;
            arrowEntity.method_7432(player);
            serverWorld.method_8649(arrowEntity);
            // Stored under the key that hasHook and destroyHook read.
            AbilityUtils.storeEntity(player, "grapple_entity", arrowEntity);
            playSound(player, "bow_draw");
            bowAnimItem.stopTriggeredAnim(player, GeoItem.getOrAssignId(bowStack, serverWorld), "bow_controller", "pull");
            bowAnimItem.triggerAnim(player, GeoItem.getOrAssignId(bowStack, serverWorld), "bow_controller", "idle");
        });
    }

    public boolean hasHook(class_1657 playerEntity) {
        class_1297 hook = AbilityUtils.getEntity(playerEntity, "grapple_entity", playerEntity.method_37908());
        // A missing entry fails instanceof, so the result is true only for a stored
        // ThematicArrowEntity that still passes method_5805.
        return hook instanceof ThematicArrowEntity && hook.method_5805();
    }

    public void destroyHook(class_1657 entity) {
        class_1297 hook = AbilityUtils.getEntity(entity, "grapple_entity", entity.method_37908());
        if(hook == null) return;
        // Runs method_31472 on whatever entity is stored, of any type, then stores null under the
        // key.
        hook.method_31472();
        AbilityUtils.storeEntity(entity, "grapple_entity", null);
    }

    @Override
    public boolean isBlocked(class_1309 livingEntity) {
        // Anything other than a ThematicBowItem in that slot blocks the press; otherwise the
        // parent's checks decide.
        if(!(livingEntity.method_6118(class_1304.field_6173).method_7909() instanceof ThematicBowItem)) return true;
        return super.isBlocked(livingEntity);
    }

    @Override
    public boolean ultimateImmunity() {
        return true;
    }

    @Override
    public @Nullable class_2561 pressError() {
        return class_2561.method_43471("message.thematic.grapple.error");
    }
}
