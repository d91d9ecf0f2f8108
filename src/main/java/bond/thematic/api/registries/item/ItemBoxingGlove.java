package bond.thematic.api.registries.item;

import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.mod.abilities.AbilityRegistry;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;

/**
 * Spring-loaded boxing glove: using it runs the "boxing_glove" ability on the closest target.
 * The ability's own cooldown decides how often it works.
 */
public class ItemBoxingGlove extends class_1792 {

    public ItemBoxingGlove(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);

        // Only the server runs the ability; the client always gets a pass.
        if (!world.field_9236 && AbilityRegistry.getAbility("boxing_glove") instanceof IPressableAbility ability
                && ability.canPress(user, stack)) {
            ability.onPress(user, stack);
            // Success only when the ability actually fired; otherwise, including a missing or
            // non-pressable ability, the result is a pass.
            return class_1271.method_22427(stack);
        }
        return class_1271.method_22430(stack);
    }
}
