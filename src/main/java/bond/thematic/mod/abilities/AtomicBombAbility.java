/*
 * Implements a server-side delayed area blast. A press starts the cooldown, may hand the player a
 * temporary launcher item, and plays an animation. 900 ms later it resolves an aim point with a
 * ray from the eyes. It then spawns particles and damages and knocks back each other entity
 * returned by aoeTargets within twice the range, with falloff by squared distance from the aim
 * point. 400 ms after the blast it spawns an AtomicBombEffectEntity at that point. The temporary
 * item carries this ability's id in its NBT and is emptied just before the blast.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.mod.Thematic;
import bond.thematic.mod.entity.ThematicEntities;
import bond.thematic.mod.entity.living.AtomicBombEffectEntity;

import net.minecraft.class_124;
import net.minecraft.class_1282;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1675;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

import org.jetbrains.annotations.NotNull;

public class AtomicBombAbility extends ThematicAbility implements IPressableAbility
{
    public AtomicBombAbility(String id, IAbilityLike.AbilityType type)
    {
        super(id, type);
    }

    @Override
    public void onPress(@NotNull class_1657 player, @NotNull class_1799 stack) {
        // Returns when method_8608 is true; everything below, including the casts to class_3218,
        // relies on that.
        if (player.method_37908().method_8608())
            return;

        // The cooldown is set before anything else, so it applies even if nothing is hit.
        setCooldown(player, cooldown(player));
        boolean clearItem = false;
        class_1799 launcher = class_1799.field_8037;

        // Hand the player a temporary launcher item if their main hand is empty
        if (player.method_6118(class_1304.field_6173).method_7960())
        {
            class_1799 commsDevice = new class_1799(class_1802.field_8894);
            class_2487 nbt = commsDevice.method_7948();
            nbt.method_10582("ThematicComponentType", getId());
            commsDevice.method_7977(class_2561.method_30163("Atomic Bomb Launcher").method_27661().method_27692(class_124.field_1079));
            player.method_5673(class_1304.field_6173, commsDevice);
            launcher = commsDevice;
            clearItem = true;
        }

        // Uses the configured animation option, or comms when none is set.
        AbilityUtils.triggerAnimation(player, (String) options().animation().orElse("comms"));
        
        // Final copies so the scheduled lambda can capture them.
        final boolean shouldClearItem = clearItem;
        final class_1799 tempLauncher = launcher;
        scheduleTaskMilliseconds("atomicBombBlast", 900, server -> {
            // The temporary item is removed before the blast, wherever it now sits.
            if(shouldClearItem)
                tempLauncher.method_7939(0);

            class_239 hitResult = raycast(player, range(player));
            class_243 targetPos;

            // A block hit aims at the centre of the block's top face; for example, block
            // (10,64,-3) gives (10.5, 65, -2.5). An entity hit aims at the entity's position. A
            // miss aims range(player) along the look from the player's position, not the eyes.
            if (hitResult.method_17783() == class_239.class_240.field_1332) {
                class_3965 blockHit = (class_3965) hitResult;
                targetPos = new class_243(blockHit.method_17777().method_10263() + 0.5, blockHit.method_17777().method_10264() + 1, blockHit.method_17777().method_10260() + 0.5);
            } else if (hitResult.method_17783() == class_239.class_240.field_1331) {
                targetPos = ((class_3966) hitResult).method_17782().method_19538();
            } else {
                targetPos = player.method_19538().method_1019(player.method_5828(1.0F).method_1021(range(player)));
            }

            class_3218 serverWorld = (class_3218) player.method_37908();
            for (int i = 0; i < 20; i++) {
                serverWorld.method_14199(
                        class_2398.field_11236,
                        targetPos.field_1352, targetPos.field_1351 + 0.5, targetPos.field_1350,
                        1, 0.0, 0.0, 0.0, 0.0
                );
            }

            for (int i = 0; i < 40; i++) {
                // Spreads the cloud particles up to 1.5 either way horizontally and 0 to 2 upward
                // around the aim point.
                double offsetX = (Thematic.random.nextDouble() - 0.5) * 3.0;
                double offsetZ = (Thematic.random.nextDouble() - 0.5) * 3.0;
                double offsetY = Thematic.random.nextDouble() * 2.0;
                serverWorld.method_14199(
                        class_2398.field_11240,
                        targetPos.field_1352 + offsetX, targetPos.field_1351 + offsetY, targetPos.field_1350 + offsetZ,
                        3, 0.2, 0.2, 0.2, 0.02
                );
            }

            class_1282 damageSource = serverWorld.method_48963().method_48819(player, null);
            // Targets are gathered around the player, not around targetPos, with radius twice the
            // range; the falloff distance is then measured from targetPos.
            for (class_1309 target : AbilityUtils.aoeTargets(player, (float)range(player) * 2f) ) {
                if (!target.equals(player)) {
                    double dist = target.method_5649(targetPos.field_1352, targetPos.field_1351, targetPos.field_1350);
                    // dist is compared with (2·range)², so falloff is linear in squared distance.
                    // Example: range 5, dist 25 and damage 20 give 20·(1−25/100) = 15. Past
                    // (2·range)² the factor turns negative, and the floor of 4 below still
                    // applies.
                    float falloffDamage = (float)(damage(player) * (1.0 - (dist / (range(player) * 2 * range(player) * 2))));
                    falloffDamage = Math.max(falloffDamage, 4.0f);
                    target.method_5643(damageSource, falloffDamage);
                    target.method_20803((int)(duration(player) * 20));
                    class_243 knockbackDir = target.method_19538().method_1020(targetPos).method_1029();
                    // Uses the same factor, so strength is 3.5 at the aim point and 1.5 at
                    // (2·range)², with a fixed 0.8 upward. Example: factor 0.75 gives 1.5+1.5 =
                    // 3.0.
                    double knockbackStrength = 1.5 + (1.0 - (dist / (range(player) * 2 * range(player) * 2))) * 2.0;
                    target.method_5762(knockbackDir.field_1352 * knockbackStrength, 0.8, knockbackDir.field_1350 * knockbackStrength);
                    target.field_6037 = true;
                }
            }

            // Spawn the bomb effect entity after 400ms
            scheduleTaskMilliseconds("atomicBombCloud", 400, server2 -> {
                // Uses the world and aim point captured at blast time, placed 1 above that point,
                // with range(player) read again when this task runs.
                AtomicBombEffectEntity effectEntity = new AtomicBombEffectEntity(ThematicEntities.ATOMIC_BOMB_EFFECT, serverWorld);
                effectEntity.method_5814(targetPos.field_1352, targetPos.field_1351 + 1.0, targetPos.field_1350);
                effectEntity.setRadius((float) range(player));
                effectEntity.setMaxAge(20);
                effectEntity.setInitialBlast(false);
                serverWorld.method_8649(effectEntity);
            });
        });
    }

    /**
     * Returns the entity hit when one lies on the segment, otherwise the block result, which may
     * be a miss.
     */
    private class_239 raycast(class_1657 player, double maxDistance) {
        class_243 start = player.method_5836(1.0F);
        class_243 direction = player.method_5828(1.0F);
        class_243 end = start.method_1031(direction.field_1352 * maxDistance, direction.field_1351 * maxDistance, direction.field_1350 * maxDistance);
        // The ray runs from the eyes along the look vector; fluids are not hit. The block hit limits
        // the range, and an entity between the eyes and that block is hit first.
        class_239 blockHit = player.method_37908().method_17742(new class_3959(start, end, class_3959.class_3960.field_23142, class_3959.class_242.field_1348, player));
        if (blockHit.method_17783() != class_239.class_240.field_1333) end = blockHit.method_17784();
        // The search box is the player's box stretched along the ray and grown by 1. Entities
        // count only when method_7325 is false and method_5863 is true.
        class_3966 entityHit = class_1675.method_18075(player, start, end, player.method_5829().method_18804(end.method_1020(start)).method_1014(1.0),
                entity -> !entity.method_7325() && entity.method_5863(), start.method_1025(end));
        return entityHit != null ? entityHit : blockHit;
    }

    @Override
    public boolean isBlocked(class_1309 livingEntity) {
        // Returning false here means the base class's blocking checks never apply to this ability.
        return false;
    }
}
