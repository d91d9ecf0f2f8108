/*
 * Runs a timed spray ability that, on each active server tick, damages and ignites the living
 * targets the shared area helper returns and spawns particles along the player's view. Activation
 * hands the player a spray-can stack tagged with this ability's id, and deactivation strips every
 * stack carrying that tag, so the tag is what ties the given item to its later removal. Animation
 * and sound triggers run on both sides, while item changes and damage happen only on the server.
 * Pressing is allowed only when the cooldown is not positive.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ITemporarilyActiveAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.registries.anims.AnimationManager;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.mod.item.SuitItems;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_3218;

import org.jetbrains.annotations.NotNull;

public class FireSprayAbility extends ThematicAbility implements ITemporarilyActiveAbility
{
    public FireSprayAbility(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void onActiveTick(class_1657 player, class_1799 armorStack)
    {
        class_243 lookDir = player.method_5828(1.0F);

        // Damage, fire and particles happen only on the server side; the cast below relies on this
        // check, since only there is the world a server world.
        if (!player.method_37908().method_8608())
        {
            class_3218 serverWorld = (class_3218) player.method_37908();

            // 1. Apply slight burning damage to nearby targets
            List<class_1309> targets = AbilityUtils.aoeTargets(player, range(player));
            for (class_1309 target : targets)
            {
                // Each target takes half the ability's damage as a player attack, e.g. damage 8
                // gives 4, and is then set burning for 40 ticks.
                target.method_5643(player.method_48923().method_48802(player), (float)damage(player) * 0.5F);
                target.method_20803(40);
            }

            // 2. Visual effects
            class_243 startPos = player.method_33571().method_1019(lookDir.method_1021(1.0));

            // Lighter ignition sparks
            double spreadCore = 0.2;
            // Every particle position hangs off a point one block in front of the eyes; this burst
            // packs 5 particles within 0.2 blocks of it.
            serverWorld.method_14199(class_2398.field_11240,
                    startPos.field_1352, startPos.field_1351, startPos.field_1350,
                    5, spreadCore, spreadCore, spreadCore, 0.15);

            // Spray smoke cloud
            double spreadSmoke = 0.8;
            // The smoke sits two blocks further along the look direction and spreads wider, 0.8
            // blocks on each axis.
            serverWorld.method_14199(class_2398.field_17430,
                    startPos.field_1352 + lookDir.field_1352 * 2.0,
                    startPos.field_1351 + lookDir.field_1351 * 2.0,
                    startPos.field_1350 + lookDir.field_1350 * 2.0,
                    3, spreadSmoke, spreadSmoke, spreadSmoke, 0.05);

            // Occasional spark
            if (player.field_6012 % 2 == 0) {
                // Runs on even tick ages only, so about every other active tick adds one spark one
                // block along the look direction.
                serverWorld.method_14199(class_2398.field_11239,
                        startPos.field_1352 + lookDir.field_1352, startPos.field_1351 + lookDir.field_1351, startPos.field_1350 + lookDir.field_1350,
                        1, 0.5, 0.5, 0.5, 0.0);
            }

            // Burst further along the spray
            serverWorld.method_14199(class_2398.field_11237,
                    startPos.field_1352 + lookDir.field_1352 * 3.5,
                    startPos.field_1351 + lookDir.field_1351 * 3.0,
                    startPos.field_1350 + lookDir.field_1350 * 3.5,
                    2, 1.0, 1.0, 1.0, 0.05);
        }
    }

    @Override
    public void onActivate(class_1657 player, class_1799 armorStack)
    {
        // Only the server hands out the item; the animation and sound below run regardless of
        // side.
        if (!player.method_37908().field_9236) {
            giveItem(player);
        }
        AbilityUtils.triggerAnimation(player, "lighter_spraycan");
        playSound(player, "fire_spray", 0, 1.0f, 1.0f);
    }

    @Override
    public void onDeactivate(class_1657 player, class_1799 armorStack)
    {
        if (!player.method_37908().field_9236) {
            removeItem(player);
        }
        AnimationManager.triggerAnimation(player, "reset");
    }

    private void giveItem(class_1657 player)
    {
        // Works on a copy of the default stack so the tag and name below are set on this one
        // stack.
        class_1799 itemStack = SuitItems.SPRAY_CAN.method_7854().method_7972();
        class_2487 nbt = itemStack.method_7948();
        // This tag carries the ability id and is the one thing isAbilityItem matches when the
        // stack is removed later.
        nbt.method_10582("ThematicComponentType", this.getId());
        itemStack.method_7977(player.method_5476().method_27661().method_27693("'s Spray Can").method_27692(class_124.field_1080));

        // An empty main hand receives the can directly; otherwise it goes into the inventory
        // wherever insertion places it.
        if (player.method_6118(class_1304.field_6173).method_7960()) {
            player.method_5673(class_1304.field_6173, itemStack);
        } else {
            player.method_31548().method_7394(itemStack);
        }
    }

    private void removeItem(class_1657 player)
    {
        // Scans every inventory slot and clears each one whose stack bears this ability's tag, so
        // duplicates are removed too.
        for (int i = 0; i < player.method_31548().method_5439(); i++) {
            class_1799 stack = player.method_31548().method_5438(i);
            if (isAbilityItem(stack)) {
                player.method_31548().method_5441(i);
            }
        }

        // The off hand is checked as well and emptied if it holds a tagged stack.
        if (isAbilityItem(player.method_6079())) {
            player.method_5673(class_1304.field_6171, class_1799.field_8037);
        }
    }

    private boolean isAbilityItem(class_1799 stack) {
        if (stack.method_7960()) return false;
        class_2487 nbt = stack.method_7969();
        // A stack counts only if its tag exists and matches this ability's id exactly; empty or
        // untagged stacks fail.
        return nbt != null && nbt.method_10545("ThematicComponentType") &&
                nbt.method_10558("ThematicComponentType").equals(this.getId());
    }

    @Override
    public boolean canPress(@NotNull class_1657 player, @NotNull class_1799 armorStack)
    {
        // Any positive cooldown rejects the press; zero or negative allows it.
        return !(getCooldown(player) > 0);
    }

    @Override
    public boolean isBlocked(class_1309 livingEntity) {
        // Reports the ability blocked whenever the entity's main hand holds any stack at all.
        return !livingEntity.method_6118(class_1304.field_6173).method_7960();
    }
}
