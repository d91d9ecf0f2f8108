/*
 * This equip ability also starts the hammer_spin_begin player animation when it is switched on. A
 * server-side swing callback throws the main-hand ThorHammer as a ThorHammerEntity. The throw
 * happens once the flightTime counter kept by HammerFlightAbility is above 15 and hammer_twirl is
 * inactive. Throwing resets flying_started and flightTime, switches the hammer animation to idle,
 * spawns the entity and removes one from the stack unless field_7477 is set.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.callbacks.SwingHandCallback;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.mod.entity.living.ThorHammerEntity;
import bond.thematic.mod.item.weapons.ThorHammer;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import software.bernie.geckolib.animatable.GeoItem;

public class HammerEquipAbility extends EquipItemAbility {

    public HammerEquipAbility(String id, String[] geoBone, String... equipIds) {
        super(id, geoBone, equipIds);
    }

    @Override
    public void toggleOnEvent(class_1309 livingEntity) {
        // The parent handling runs first. The animation is triggered only for player entities.
        super.toggleOnEvent(livingEntity);
        if(livingEntity instanceof class_1657 playerEntity) {
            AbilityUtils.triggerAnimation(playerEntity, "hammer_spin_begin");
        }
    }

    @Override
    public void serverEvents() {
        SwingHandCallback.EVENT.register((armor, armorStack, player, hand) -> {
            if (!player.method_37908().field_9236) {
                class_1799 mainHand = player.method_6047();
                if (mainHand.method_7909() instanceof ThorHammer) {
                    // A flightTime of exactly 15 does not throw; at least 16 wind-up ticks must
                    // have been counted.
                    if (AbilityUtils.getInteger(player, "flightTime") > 15 && !AbilityUtils.isActive(player, "hammer_twirl")) {
                        AbilityUtils.storeBoolean(player, "flying_started", false);
                        AbilityUtils.storeInteger(player, "flightTime", 0);
                        // The cast to class_3218 is safe here only because this path already
                        // returned early on the client side.
                        long instanceId = GeoItem.getOrAssignId(mainHand, (class_3218) player.method_37908());
                        ((ThorHammer) mainHand.method_7909()).triggerAnim(player, instanceId, "Hammer", "idle");
                        ThorHammerEntity maceEntity = new ThorHammerEntity(player.method_37908(), player, mainHand);
                        maceEntity.method_24919(player, player.method_36455(), player.method_36454(), 0.0F, 7F, 0.5F);
                        maceEntity.method_5814(player.method_23317(), player.method_23320() - 0.1, player.method_23321());
                        maceEntity.setQuickThrow(true);
                        maceEntity.setReturnSpeed(3.0D);
                        player.method_37908().method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_15001, class_3419.field_15248, 1.0F, 1.0F);
                        player.method_37908().method_8649(maceEntity);
                        if (!player.method_31549().field_7477)
                            mainHand.method_7934(1);
                        // Returns true only when a throw happened; every other path returns false.
                        return true;
                    }
                }
            }
            return false;
        });
    }
}
