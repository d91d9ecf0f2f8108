/*
 * Digs a 3 by 3 layer of blocks that moves one step further on each run of mining: once on
 * activation, then on a repeating task with an interval of 20 until deactivation cancels it and
 * sets the cooldown. The ray hit, facing, pitch and dig direction are captured once at activation
 * and shared by every run. The one-element array offsetBlock is the depth counter that the direct
 * call and the scheduled lambda both advance. A block breaks only when canGrief allows it and its
 * method_26214 value is above zero.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ITemporarilyActiveAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.util.ThematicHelper;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_239;
import net.minecraft.class_3965;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ExcavatorAbility extends ThematicAbility implements IPressableAbility, TickableTimer, ITemporarilyActiveAbility {

    private static final Logger log = LoggerFactory.getLogger(ExcavatorAbility.class);
    /**
     * Reach of the ray cast at activation; tickDelta and includeFluids are passed to the same
     * call.
     */
    float maxDistance = 4F;
    float tickDelta = 1F;
    boolean includeFluids = false;


    public ExcavatorAbility(String abilityId) {
        super(abilityId, IAbilityLike.AbilityType.PRESS);
    }

    private void mining(@NotNull class_1657 player, @NotNull class_1799 armorStack, class_239 centerPos, float pitch, class_2350 currentFacingDirection, class_2350 upOrDownDirection, int[] offsetBlock) {
        class_1937 world = player.method_37908();
        // A pitch strictly between -45 and 45 digs a wall straight ahead; any other pitch digs
        // layers along upOrDownDirection.
        if (pitch > -45 && pitch < 45) {
            //Flat Mining

            if (centerPos.method_17783().equals(class_239.class_240.field_1332)) {
                class_3965 centerBlockPos = (class_3965) centerPos;
                class_2338 currentBlock = null;

                for(int i = -1; i < 2; i++) {
                    for(int j = -1; j < 2; j++) {
                        // The grid spans -1 to 1 along the facing's method_10170 and -1 to 1 along
                        // field_11036, pushed offsetBlock[0] blocks along the facing. The first
                        // run digs at the hit block, the second one block deeper, and so on.
                        currentBlock = centerBlockPos.method_17777()
                                .method_10079(currentFacingDirection.method_10170(), i)
                                .method_10079(class_2350.field_11036, j)
                                .method_10079(currentFacingDirection, offsetBlock[0]);

                        if (ThematicHelper.canGrief(player, currentBlock, true) && world.method_8320(currentBlock).method_26214(world, currentBlock) > 0) {
                            world.method_22352(currentBlock, true);
                        }
                    }
                }
                offsetBlock[0]++;
            }
        } else {
            //Sloped Mining
            if (centerPos.method_17783().equals(class_239.class_240.field_1332)) {
                class_3965 centerBlockPos = (class_3965) centerPos;
                class_2338 currentBlock = null;


                for(int i = -1; i < 2; i++) {
                    for(int j = -1; j < 2; j++) {
                        // Here the grid lies in the plane of the facing and its side, and each run
                        // moves it offsetBlock[0] blocks along upOrDownDirection, cutting a shaft.
                        currentBlock = centerBlockPos.method_17777()
                                .method_10079(currentFacingDirection, i)
                                .method_10079(currentFacingDirection.method_10170(), j)
                                .method_10079(upOrDownDirection, offsetBlock[0]);

                        if (ThematicHelper.canGrief(player, currentBlock, true) && world.method_8320(currentBlock).method_26214(world, currentBlock) > 0) {
                            world.method_22352(currentBlock, true);
                        }
                    }
                }
                offsetBlock[0]++;
            }
        }
    }

    @Override
    public void onActivate(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        class_239 centerPos = player.method_5745(maxDistance, tickDelta, includeFluids);
        class_2350 currentFacingDirection = player.method_5735();
        float pitch = player.method_36455();

        // A pitch of -45 or less picks field_11036, and any other pitch picks field_11033; only
        // the sloped branch reads it.
        class_2350 upOrDownDirection = pitch <= -45 ? class_2350.field_11036 : class_2350.field_11033;
        // An array, so the scheduled lambda can advance the same counter as the first direct call.
        final int[] offsetBlock = {0};

        mining(player, armorStack, centerPos, pitch, currentFacingDirection, upOrDownDirection, offsetBlock);
        // The key includes method_5845, so each player gets their own task. The first layer is dug
        // immediately and the next one after the interval of 20.
        scheduleRepeatingTask("excavate_ability" + player.method_5845(), 20L, minecraftServer -> {
            mining(player, armorStack, centerPos, pitch, currentFacingDirection, upOrDownDirection, offsetBlock);
        });
    }

    @Override
    public void onDeactivate(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        // Must build the same key as onActivate, or the repeating task keeps digging.
        cancelTask("excavate_ability" + player.method_5845());
        setCooldown(player, cooldown(player));
    }
}
