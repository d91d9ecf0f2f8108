/*
 * Server-side gliding for holders of this ability. It registers three things on the server: a
 * Fabric EntityElytraEvents.ALLOW check, a FallFlyingCallback handler and a limb-animation
 * listener. It also declares immunity to one damage source. The ALLOW check and handleFallFlying
 * both accept a stack in slot class_1304.field_6174 that matches class_1802.field_8833 and passes
 * class_1770.method_7804. Failing that, they test whether the block two below method_24515() is
 * class_2246.field_10124. The class keeps no state of its own; per-player data is read through
 * AbilityUtils by the ability id.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IToggleAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.callbacks.FallFlyingCallback;
import bond.thematic.api.event.EventBus;
import bond.thematic.api.util.AbilityUtils;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.entity.event.v1.EntityElytraEvents;
import net.minecraft.class_1282;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1770;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2382;
import net.minecraft.class_6880;
import net.minecraft.class_8110;

public class GlidingAbility extends ThematicAbility implements IToggleAbility {

    public GlidingAbility(String id, IAbilityLike.AbilityType type) {
        super(id, type);
    }

    @Override
    public void serverEvents() {
        EntityElytraEvents.ALLOW.register(entity -> {
            class_1799 itemStack = entity.method_6118(class_1304.field_6174);

            if (itemStack.method_31574(class_1802.field_8833) && class_1770.method_7804(itemStack)) {
                return true;
            }
            // Non-player entities are judged only by the block two below them; they don't need the
            // ability at all.
            if(!(entity instanceof class_1657 playerEntity)) {
                class_2338 pos = entity.method_24515().method_10059(new class_2382(0, 2, 0));
                class_2248 block = entity.method_37908().method_8320(pos).method_26204();
                if(block.equals(class_2246.field_10124)) {
                    return true;
                } else {
                    return false;
                }
            }
            // Players need the ability and must not have "wrecking_ball" active. Neither the block
            // below nor this ability's own active state is checked on this path.
            return AbilityUtils.hasAbility(playerEntity, getId()) && !AbilityUtils.isActive(playerEntity, "wrecking_ball");
        });
        FallFlyingCallback.EVENT.register(this::handleFallFlying);
        // The listener answers true while the entity reports method_6128 and has this ability.
        EventBus.registerLimbAnimationListener(livingEntity ->
                livingEntity.method_6128() && AbilityUtils.hasAbility(livingEntity, getId()));
    }


    /**
     * Players only. The ability must be both held and active, and then the same two-blocks-down
     * test as the ALLOW check decides. Every other living entity gets false.
     */
    private boolean handleFallFlying(class_1309 livingEntity) {
        if(livingEntity instanceof class_1657 player) {
            class_1799 itemStack = livingEntity.method_6118(class_1304.field_6174);

            if (itemStack.method_31574(class_1802.field_8833) && class_1770.method_7804(itemStack)) {
                return true;
            }
            if (AbilityUtils.hasAbility(player, getId()) && AbilityUtils.isActive(player, getId())) {
                class_2338 pos = livingEntity.method_24515().method_10059(new class_2382(0, 2, 0));
                class_2248 block = livingEntity.method_37908().method_8320(pos).method_26204();

                if (block.equals(class_2246.field_10124)) {
                    return true;
                } else {
                    return false;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * Builds a new single-entry list per call, holding the registry entry of the source from that
     * entity's method_48923().method_48828().
     */
    @Override
    public List<class_6880<class_8110>> getImmunities(class_1309 livingEntity) {
        List<class_6880<class_8110>> immunitiesList = new ArrayList<>();
        class_1282 flyIntoWallSource = livingEntity.method_48923().method_48828();
        class_6880<class_8110> flyIntoWallType = flyIntoWallSource.method_48793();
        immunitiesList.add(flyIntoWallType);
        return immunitiesList;
    }
}
