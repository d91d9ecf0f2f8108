package bond.thematic.api.registries.item;

import bond.thematic.api.registries.armors.gadget.ThematicGadget;
import bond.thematic.api.registries.entity.ThrowableEntity;
import bond.thematic.api.util.ThematicHelper;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1299;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;

/**
 * The item of one gadget type. It is used from the gadget inventory by the suit's inventory
 * ability, or straight from the hand; either way the gadget definition does the work and sets the
 * cooldown.
 */
public class ThematicGadgetItem extends class_1792 implements InventoryUseItem {
    private final class_1299<ThrowableEntity> entityType;
    private final ThematicGadget gadget;

    // The gadget id is also the id the item is registered under.
    public ThematicGadgetItem(String gadgetId, class_1792.class_1793 settings, class_1299<ThrowableEntity> entityType, ThematicGadget gadget) {
        super(settings);
        this.entityType = entityType;
        this.gadget = gadget;
    }

    /**
     * A new thrown gadget, owned by the thrower and carrying a copy of the stack; the caller aims
     * and spawns it.
     */
    public ThrowableEntity createThrowable(class_1937 world, class_1799 stack, class_1657 thrower) {
        // Copying the stack keeps later changes to the held stack, such as a decrement, out of the
        // thrown entity.
        return new ThrowableEntity(entityType, world, thrower, stack.method_7972(), gadget);
    }

    @Override
    public void use(class_1937 world, class_1657 user, class_1799 stack) {
        // Gadgets act on the server only; disabled ones do nothing.
        if (world.field_9236 || gadget.isDisabled()) return;
        gadget.useGadget(ThematicHelper.getArmor(user), ThematicHelper.getArmorStack(user), user, stack);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        // While the item is cooling down, the use fails and the gadget never runs. The gadget sets
        // this cooldown itself.
        if (user.method_7357().method_7904(this)) {
            return class_1271.method_22431(stack);
        }
        use(world, user, stack);
        // The result is success on both sides, but only the client side swings the hand.
        return class_1271.method_29237(stack, world.field_9236);
    }
}
