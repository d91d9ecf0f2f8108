/*
 * Defines a billy club mode that fires a GrappleHookEntity and tracks it through an "entity"
 * integer in the stack's NBT. Use toggles on the server: with no stored id it spawns a hook and
 * starts a 100-tick cooldown, and with one it removes the hook and clears the id. hasHook,
 * destroyHook and createHook all read or write that same key, so the stored id is the only link
 * between the item and its hook. After either branch, use continues into the parent's behaviour.
 */
package bond.thematic.mod.item.weapons;

import bond.thematic.mod.entity.living.GrappleHookEntity;

import com.google.common.collect.ImmutableMultimap;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_5134;

public class BillyClubGrapple extends BillyClubWeapon {
    private static final double ATTACK_DAMAGE = 8.0;
    private static final double ATTACK_SPEED = -0.5;
    private static final float HOOK_SPEED = 8.0F;
    private static final float HOOK_SPREAD = 0.8F;

    public BillyClubGrapple(String weaponId, class_1792.class_1793 settings) {
        super(weaponId, settings, createAttributes());
    }

    private static ImmutableMultimap<class_1320, class_1322> createAttributes() {
        ImmutableMultimap.Builder<class_1320, class_1322> builder = ImmutableMultimap.builder();
        builder.put(class_5134.field_23721, new class_1322(field_8006, "Tool modifier", ATTACK_DAMAGE, class_1322.class_1323.field_6328));
        builder.put(class_5134.field_23723, new class_1322(field_8001, "Tool modifier", ATTACK_SPEED, class_1322.class_1323.field_6328));
        return builder.build();
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);

        // Handle hook creation/destruction
        if (!world.field_9236) {
            // The cooldown blocks only firing; an existing hook can still be removed while the
            // item is on cooldown.
            if (!hasHook(stack)) {
                // Don't create hook if on cooldown
                if (user.method_7357().method_7904(this)) {
                    return class_1271.method_22431(stack);
                }

                // createHook writes the id into the stack before the hook is aimed and spawned, so
                // hasHook already reports true on the next use.
                GrappleHookEntity hook = createHook(world, stack, user);
                hook.method_24919(user, user.method_36455(), user.method_36454(), 0.0F, HOOK_SPEED, HOOK_SPREAD);
                world.method_8649(hook);

                // Add 5-second cooldown
                user.method_7357().method_7906(this, 100);
            } else {
                destroyHook(world, stack);
            }
        }

        // Reached on both sides and after both branches, so apart from the cooldown return the
        // caller always gets the parent's result.
        return super.method_7836(world, user, hand);
    }

    /**
     * method_7948 can create the tag on a stack that had none; the answer depends only on the
     * "entity" key.
     */
    public static boolean hasHook(class_1799 stack) {
        class_2487 nbt = stack.method_7948();
        return nbt.method_10545("entity");
    }

    /**
     * Clears the stored id whether or not the entity is still in the world, so a hook that has
     * already gone leaves no stale key behind.
     */
    public static void destroyHook(class_1937 world, class_1799 stack) {
        class_2487 nbt = stack.method_7948();
        // Id lookup happens before the key check; a missing key reads as 0, and the entity is
        // discarded only if the world finds a grapple hook with that id.
        class_1297 entity = world.method_8469(nbt.method_10550("entity"));
        if (nbt.method_10545("entity")) {
            nbt.method_10551("entity");
            stack.method_7980(nbt);
        }
        if (entity instanceof GrappleHookEntity) {
            entity.method_31472();
        }
    }

    /**
     * The id from method_5628 is what destroyHook later looks up, so the hook has to be spawned
     * into the same world it was built with for removal to find it.
     */
    public GrappleHookEntity createHook(class_1937 world, class_1799 stack, class_1309 shooter) {
        GrappleHookEntity hook = new GrappleHookEntity(shooter, world, stack);
        hook.method_7432(shooter);
        hook.setItemStack(stack);

        // Store hook entity id in item
        class_2487 nbt = stack.method_7948();
        nbt.method_10569("entity", hook.method_5628());
        stack.method_7980(nbt);

        return hook;
    }
}
