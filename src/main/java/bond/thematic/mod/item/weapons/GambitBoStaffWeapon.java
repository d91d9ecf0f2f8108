/*
 * Turns a bo staff into a charge-and-release lunge. Holding use raises a spear pose with a
 * 72000-tick limit. Releasing after at least 10 ticks launches the player along their look
 * direction, with a strength set by the stack's Riptide level, and puts the item on a 40-tick
 * cooldown. Each inventory tick on the server, a staff held by a player that has no Riptide is
 * given Riptide III, so the lunge has a level to read once the stack has sat in a player's
 * inventory.
 */
package bond.thematic.mod.item.weapons;

import bond.thematic.api.registries.item.BoStaffWeapon;

import java.util.function.Supplier;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1313;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1839;
import net.minecraft.class_1890;
import net.minecraft.class_1893;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;

import org.jetbrains.annotations.NotNull;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.core.animation.AnimatableManager;

public class GambitBoStaffWeapon extends BoStaffWeapon {
    private final Supplier<Object> renderProvider = GeoItem.makeRenderer(this);

    public GambitBoStaffWeapon(String weaponId, class_1792.class_1793 settings) {
        super(weaponId, settings);
    }


    @Override
    public class_1839 method_7853(@NotNull class_1799 stack) {
        return class_1839.field_8951;
    }


    @Override
    public int method_7881(@NotNull class_1799 stack) {
        // The release handler derives charge as this value minus the remaining use ticks, so this
        // number is the reference point for the charge threshold.
        return 72000;
    }


    @Override
    public void method_7840(@NotNull class_1799 stack, @NotNull class_1937 world, @NotNull class_1309 user, int remainingUseTicks) {
        if (user instanceof class_1657 playerEntity) {
            // A staff on cooldown does nothing on release, so a lunge fires at most once per 40
            // ticks.
            if (playerEntity.method_7357().method_7904(this)) return;

            // Example: releasing with 71988 ticks left gives 72000 - 71988 = 12 ticks of charge,
            // which passes the 10-tick threshold.
            int chargeTime = this.method_7881(stack) - remainingUseTicks;
            if (chargeTime >= 10) {
                int riptideLevel = class_1890.method_8225(class_1893.field_9104, stack);
                // With no Riptide the release does nothing; the enchantment is normally added by
                // method_7888.
                if (riptideLevel > 0) {

                    float yaw = playerEntity.method_36454();
                    float pitch = playerEntity.method_36455();
                    // Yaw and pitch are converted from degrees to radians (0.017453292 is pi/180)
                    // and turned into a unit look vector; yaw 0 and pitch 0 give (0, 0, 1).
                    float x = -class_3532.method_15374(yaw * 0.017453292F) * class_3532.method_15362(pitch * 0.017453292F);
                    float y = -class_3532.method_15374(pitch * 0.017453292F);
                    float z = class_3532.method_15362(yaw * 0.017453292F) * class_3532.method_15362(pitch * 0.017453292F);
                    // Speed grows with level: level 1 gives 3 * 2/4 = 1.5, level 3 gives 3 * 4/4 =
                    // 3.0, and higher levels keep rising.
                    float speed = 3.0F * ((1.0F + (float) riptideLevel) / 4.0F);

                    playerEntity.method_5762(x * speed, y * speed, z * speed);
                    // Puts the player into the riptide spin state for 20 ticks.
                    playerEntity.method_40126(20);

                    // A player standing on the ground is first moved about 1.2 blocks upward by a
                    // self-movement before the added velocity carries them.
                    if (playerEntity.method_24828()) {
                        float jumpHeight = 1.1999999F;
                        playerEntity.method_5784(class_1313.field_6308, new class_243(0.0, 1.1999999F, 0.0));
                    }

                    class_3414 soundEvent;
                    // Every level of 3 or more shares the strongest riptide sound; level 1 gets
                    // the weakest.
                    if (riptideLevel >= 3) {
                        soundEvent = class_3417.field_14717;
                    } else if (riptideLevel == 2) {
                        soundEvent = class_3417.field_14806;
                    } else {
                        soundEvent = class_3417.field_14606;
                    }
                    world.method_43129(null, playerEntity, soundEvent, class_3419.field_15248, 1.0F, 1.0F);
                    playerEntity.method_7357().method_7906(this, 40);
                }
            }
        }
    }


    @Override
    public class_1271<class_1799> method_7836(@NotNull class_1937 world, @NotNull class_1657 player, @NotNull class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        player.method_6019(hand);
        return class_1271.method_22428(stack);
    }

    @Override
    public void method_7888(@NotNull class_1799 stack, @NotNull class_1937 world, @NotNull class_1297 entity, int slot, boolean selected) {
        super.method_7888(stack, world, entity, slot, selected);

        if (world.method_8608())
            return; // the enchantment is only applied server-side

        if (entity instanceof class_1657 playerEntity) {
            // Only a stack with no Riptide is enchanted, so the enchantment is added once and not
            // again on every tick; the inventory is then flagged as changed.
            if (class_1890.method_8225(class_1893.field_9104, stack) == 0) {
                stack.method_7978(class_1893.field_9104, 3);

                playerEntity.method_31548().method_5431();
            }
        }
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
        super.registerControllers(controllerRegistrar);
    }
}
