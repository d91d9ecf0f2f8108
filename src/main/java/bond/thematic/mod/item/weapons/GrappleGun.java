/*
 * Fires and retracts a grappling hook from a single item stack. The first server-side use spawns a
 * GrappleHookEntity and writes its runtime entity id into the stack's NBT under "entity"; the next
 * use removes that id and discards the hook. The stored key is the only link between stack and
 * hook, so hasHook reports a hook whenever the key exists, whether or not the entity is still
 * alive. Firing sets a 100-tick cooldown, while retracting ignores the cooldown.
 */
package bond.thematic.mod.item.weapons;

import bond.thematic.api.registries.item.ThematicWeaponEquippable;
import bond.thematic.mod.entity.living.GrappleHookEntity;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2487;

public class GrappleGun extends ThematicWeaponEquippable {

    public GrappleGun(String weaponId, class_1792.class_1793 settings) {
        super(weaponId, settings);
    }

    /**
     * Clears the stored id and removes the hook entity, if a hook still holds that id in the world.
     */
    public static void destroyHook(class_1937 world, class_1799 stack){
        class_2487 nbtCompound = stack.method_7948();
        // The lookup runs before the key check. A missing key reads as 0, and the instanceof test
        // below stops any unrelated entity with that id from being discarded.
        class_1297 entity = world.method_8469(nbtCompound.method_10550("entity"));
        if(nbtCompound.method_10545("entity")){
            nbtCompound.method_10551("entity");
            stack.method_7980(nbtCompound);
        }
        if(entity instanceof GrappleHookEntity)
            entity.method_31472();
    }

    public boolean hasHook(class_1799 stack){
        class_2487 nbtCompound = stack.method_7948();
        return nbtCompound.method_10545("entity");
    }

    public GrappleHookEntity createHook(class_1937 world, class_1799 stack, class_1309 shooter){
        GrappleHookEntity grappleHookEntity = new GrappleHookEntity(shooter, world, stack);
        grappleHookEntity.method_7432(shooter);
        grappleHookEntity.setItemStack(stack);

        class_2487 nbtCompound = stack.method_7948();
        // The entity id is assigned when the entity is constructed, so it can be stored before the
        // hook is spawned into the world.
        nbtCompound.method_10569("entity", grappleHookEntity.method_5628());
        stack.method_7980(nbtCompound);
        return grappleHookEntity;
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 playerEntity, class_1268 hand) {
        class_1799 stack = playerEntity.method_5998(hand);

        if(!world.field_9236){

            if(!hasHook(stack)){
                if (playerEntity.method_7357().method_7904(this)) {
                    return class_1271.method_22431(stack);
                }
                GrappleHookEntity hook = createHook(world, stack, playerEntity);

                // Launches the hook along the player's look at speed 8 with divergence 0.8.
                hook.method_24919(playerEntity, playerEntity.method_36455(), playerEntity.method_36454(), 0.0F, 8.0F, 0.8F);
                world.method_8649(hook);
                playerEntity.method_7357().method_7906(this, 100);

            } else {
                destroyHook(world, stack);
            }
        }

        return super.method_7836(world, playerEntity, hand);
    }
}
