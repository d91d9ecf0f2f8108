/*
 * On press, spawns up to five shrunken silverfish just ahead of the player and shoots each one
 * forward with a small random spread. Each is tagged with the thrower's UUID and set on whoever
 * the player is fighting, and a goal added at top priority keeps it from targeting its owner. The
 * sound plays and the cooldown starts after the loop, however many silverfish were actually
 * created. No side check is made, so this runs in whatever world the press reaches.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.registries.data.ability.PersistentDataComponent;
import bond.thematic.api.registries.entity.ai.AvoidOwnerTargetGoal;
import bond.thematic.api.util.AbilityUtils;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1614;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_243;
import net.minecraft.class_2519;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.jetbrains.annotations.NotNull;

import virtuoel.pehkui.api.ScaleTypes;

public class SilverFishPellets extends ThematicAbility implements IPressableAbility {
    public SilverFishPellets(String abilityId, IAbilityLike.AbilityType type){
        super(abilityId, type);
    }



    @Override
    public void onPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        AbilityUtils.triggerAnimation(player, "throw");

        // The spawn point is half a block along method_5828(1.0F) from the point that method_33571
        // returns, and it is shared by all five.
        class_243 spawnPos = player.method_33571().method_1019(player.method_5828(1.0F).method_1021(0.5));
        for (int i = 0; i < 5; i++) {
            class_1614 silverfish = class_1299.field_6125.method_5883(player.method_37908());
            // A null from method_5883 skips that silverfish without a retry, so fewer than five
            // can appear.
            if (silverfish != null) {
                // 3. Apply horizontal offset for a "spread" (dispersion)
                double offsetX = (random().nextDouble() - 0.5) * 0.5;
                // Each offset is (r - 0.5) * 0.5, so r = 0.9 gives 0.2. The same X and Z offsets
                // shift both the spawn point and the throw direction, so a fish placed to one side
                // also flies toward that side.
                double offsetZ = (random().nextDouble() - 0.5) * 0.5;

                silverfish.method_5814(spawnPos.field_1352 + offsetX, spawnPos.field_1351, spawnPos.field_1350 + offsetZ);
                // Any Throwable from the scale calls is swallowed, which leaves that silverfish at
                // its default scale while it is still thrown and spawned.
                try {
                    ScaleTypes.BASE.getScaleData(silverfish).setScale(0.4f);
                    ScaleTypes.ATTACK.getScaleData(silverfish).setScale(1.5f);
                } catch (Throwable ignored){}
                // 4. THE BULLET EFFECT
                // We take the forward vector and "jitter" it slightly
                class_243 throwDir = player.method_5828(1.0f)
                        .method_1031(offsetX, 0.1, offsetZ)
                        .method_1029();

                // Speed of 1.4 (fast, bullet-like)
                silverfish.method_18799(throwDir.method_1021(1.4f));

                // 5. Ownership & Combat Logic
                PersistentDataComponent dataComponent = EntityComponents.PERSISTENT_DATA_COMPONENT.get(silverfish);
                // The owner UUID is stored as a string tag in the entity's persistent data
                // component, so the owner link travels with the silverfish itself.
                dataComponent.set("ownerUUID", class_2519.method_23256(player.method_5845()));

                // Priority 0, with a predicate that matches only a class_1657 whose UUID equals
                // the thrower's.
                silverfish.field_6185.method_6277(0, new AvoidOwnerTargetGoal<>(
                        silverfish,
                        class_1309.class,
                        10,
                        false,
                        false,
                        (e) -> e instanceof class_1657 && e.method_5845().equals(player.method_5845())
                ));
                // 1. Try to get the vanilla combat target
                class_1309 currentTarget = player.method_6052();

                // 2. If vanilla target is null, try to get the entity that last attacked the player
                if (currentTarget == null) {
                    currentTarget = player.method_6065();
                }

                // 3. Apply the target to the silverfish
                if (currentTarget != null) {
                    // All five silverfish get the same target, because the lookup is repeated
                    // unchanged on each iteration. When both sources are null, they spawn with no
                    // target set.
                    silverfish.method_5980(currentTarget);
                }
                player.method_37908().method_8649(silverfish);
            }
        }

        // The sound is played once per press at the player's position, not once per silverfish.
        player.method_37908().method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_14786,
                class_3419.field_15248, 1.0F, 2.0F);

        // The cooldown is set even when every method_5883 call returned null.
        AbilityUtils.setCooldown(player, cooldown(player), getId());
    }
}
