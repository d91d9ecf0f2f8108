/*
 * Makes a construct that sets fire in three ways: on a melee hit in method_7873, on use against an
 * entity in method_7847, and on use against a block in method_7884. On a block, fire goes to the
 * position beside the clicked face. The block path checks canStartFireOn, then the griefing
 * permission, then startFire, and only a real placement costs durability. method_7836 only hands
 * the held stack back through method_22430.
 */
package bond.thematic.mod.item.construct;

import bond.thematic.api.registries.item.construct.UtilityConstructItem;
import bond.thematic.api.registries.item.construct.behavior.FireStarterConstruct;
import bond.thematic.api.util.ThematicHelper;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5712;

public class LighterItem extends UtilityConstructItem implements FireStarterConstruct {
    /**
     * Passed to method_20803 by both the hit path and the entity-use path.
     */
    private static final int BURN_DURATION = 100;

    public LighterItem(FabricItemSettings settings, class_2960 id, int powerCost, int maxDurability, float attackDamage, float attackSpeed, float knockback) {
        super(settings, id, powerCost, maxDurability, attackDamage, attackSpeed, knockback);
    }
    
    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        // A target whose method_5809 is already true is skipped entirely: no fire reset, no sound
        // and no effect. The parent still runs.
        if (target != null && !target.method_5809()) {
            target.method_20803(BURN_DURATION);
            // The world comes from the attacker, while the sound plays at the target's position.
            if (attacker.method_37908() != null) attacker.method_37908().method_43128(null, target.method_23317(), target.method_23318(), target.method_23321(),
                class_3417.field_15145, class_3419.field_15248, 1.0f, 1.0f);
            
            target.method_37222(new class_1293(class_1294.field_5909, 60, 0), attacker);
        }
        return super.method_7873(stack, target, attacker);
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1657 playerEntity = context.method_8036();
        class_1937 world = context.method_8045();
        class_2338 blockPos = context.method_8037();
        class_2680 blockState = world.method_8320(blockPos);
        
        // Both gates must pass; a null player, or a block that fails canStartFireOn, ends at
        // field_5811 without side effects.
        if (playerEntity != null && canStartFireOn(world, blockPos, blockState)) {
            class_2338 firePos = blockPos.method_10093(context.method_8038());
            // Griefing permission is checked where the fire goes. startFire only places fire on
            // the server when the target is air, so on the client this branch never runs.
            if (ThematicHelper.canGrief(playerEntity, firePos, true) && startFire(world, firePos, playerEntity)) {
                class_1799 itemStack = context.method_8041();
                // Durability, sound and the world event happen only after startFire reports that
                // it placed fire.
                itemStack.method_7956(1, playerEntity, p -> p.method_20236(context.method_20287()));
                // The pitch is method_43057() times 0.4 plus 0.8, so a roll of 0.5 gives 1.0.
                world.method_8396(playerEntity, blockPos, class_3417.field_15145, class_3419.field_15245, 1.0F, world.method_8409().method_43057() * 0.4F + 0.8F);
                world.method_33596(playerEntity, class_5712.field_28164, blockPos);
                return class_1269.method_29236(world.field_9236);
            }
        }
        
        return class_1269.field_5811;
    }

    @Override
    public class_1269 method_7847(class_1799 stack, class_1657 user, class_1309 entity, class_1268 hand) {
        // Unlike the hit path, this charges 1 durability per successful use and returns
        // field_5812. An entity already reporting method_5809 gives field_5811.
        if (!entity.method_5809()) {
            entity.method_20803(BURN_DURATION);
            user.method_37908().method_43128(null, entity.method_23317(), entity.method_23318(), entity.method_23321(),
                class_3417.field_15145, class_3419.field_15248, 1.0f, 1.0f);
            
            stack.method_7956(1, user, p -> p.method_20236(hand));
            return class_1269.field_5812;
        }

        return class_1269.field_5811;
    }
    
    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        return class_1271.method_22430(user.method_5998(hand));
    }
    
    @Override
    public boolean startFire(class_1937 world, class_2338 pos, class_1657 player) {
        // The position must satisfy method_22347 and field_9236 must be false. The return value
        // tells callers whether fire was actually placed.
        if (world.method_22347(pos) && !world.field_9236) {
            world.method_8501(pos, class_2246.field_10036.method_9564());
            return true;
        }
        return false;
    }

    @Override
    public boolean canStartFireOn(class_1937 world, class_2338 pos, class_2680 state) {
        // The space check uses method_10084 of the clicked position, while method_26212 is
        // evaluated on the clicked block's own state.
        class_2338 firePos = pos.method_10084();
        return world.method_22347(firePos) && state.method_26212(world, pos);
    }
}
