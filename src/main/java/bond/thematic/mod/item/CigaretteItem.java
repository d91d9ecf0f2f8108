/*
 * Head-slot armor item, rendered through GeckoLib, that puffs occasional smoke from the wearer's
 * eyes while worn on the server. Using it from the hand moves one cigarette onto the head when no
 * cigarette is already worn. The item displaced from the head goes to the emptied hand, the
 * inventory, or the ground. The periodic firing is driven separately by the server tick handler,
 * which checks only for this item in the head slot.
 */
package bond.thematic.mod.item;

import bond.thematic.api.registries.armors.armor.ThematicArmorMaterial;
import bond.thematic.mod.Thematic;
import bond.thematic.mod.item.client.CigaretteArmorRenderer;
import bond.thematic.mod.item.client.CigaretteRenderer;
import bond.thematic.mod.item.weapons.BypassItem;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1738;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_572;
import net.minecraft.class_756;

import org.jetbrains.annotations.NotNull;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.client.RenderProvider;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public class CigaretteItem extends class_1738 implements GeoItem, BypassItem {

    private final Supplier<Object> renderProvider = GeoItem.makeRenderer(this);
    private final AnimatableInstanceCache animationCache = GeckoLibUtil.createInstanceCache(this);
    private static final int MAX_CHARGES = 5;
    
    public CigaretteItem() {
        super(new ThematicArmorMaterial(), class_1738.class_8051.field_41934, new class_1792.class_1793().method_7889(1).method_7895(5).method_24359());
    }

    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        super.method_7888(stack, world, entity, slot, selected);
        if (entity instanceof class_1657 player) {
            spawnSmokeParticles(player);
        }
    }

    public void spawnSmokeParticles(class_1657 player) {
        // field_9236 marks a client world; smoke is spawned only from the server so every client
        // sees it.
        if (player.method_37908().field_9236) return;

        if (player.method_6118(class_1304.field_6169).method_7909() != this) return;
        class_3218 serverWorld = (class_3218) player.method_37908();

        // The puff origin is offset from the eye position by 0.25 on x and z and 0.1 upward.
        class_243 smokePos = player.method_33571().method_1031(0.25, 0.1, 0.25);
        // A roughly 10% chance per tick gives about two puffs a second at 20 ticks per second.
        if (Thematic.random().nextFloat() > 0.9) {
            serverWorld.method_14199(
                    class_2398.field_11251,
                    smokePos.field_1352, smokePos.field_1351, smokePos.field_1350,
                    1, // count
                    0.05, 0.05, 0.05, // delta
                    0.02 // speed
            );
        }
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {

    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return animationCache;
    }

    @Override
    public void createRenderer(Consumer<Object> consumer) {
        // The provider owns one armor renderer and one item renderer and reuses them on every
        // request.
        consumer.accept(new RenderProvider() {
            private final CigaretteArmorRenderer armorRenderer = new CigaretteArmorRenderer();
            private final CigaretteRenderer itemRenderer = new CigaretteRenderer();

            @Override
            public @NotNull class_572<class_1309> getHumanoidArmorModel(class_1309 livingEntity, class_1799 itemStack, class_1304 equipmentSlot, class_572<class_1309> original) {
                // prepForRender is called before the shared renderer is returned, so it draws the
                // current entity, stack and slot.
                this.armorRenderer.prepForRender(livingEntity, itemStack, equipmentSlot, original);
                
                return this.armorRenderer;
            }
            
            @Override
            public class_756 getCustomRenderer() {
                return this.itemRenderer;
            }
        });
    }

    @Override
    public Supplier<Object> getRenderProvider() {
        return renderProvider;
    }
    
    @Override
    public boolean method_7886(class_1799 stack) {
        return false;
    }
    
    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // This is the current head item, which may be empty or another item.
        class_1799 stack = user.method_6118(class_1304.field_6169);
        class_1799 heldStack = user.method_5998(hand);
        
        // If no cigarette is worn and one is in hand, put it in head slot
        if ((stack.method_7960() || stack.method_7909() != this) && !heldStack.method_7960() && heldStack.method_7909() == this) {
            // A one-count copy goes to the head and the held stack shrinks by one, so holding
            // exactly one leaves the hand empty.
            class_1799 newStack = heldStack.method_46651(1);
            heldStack.method_7934(1);
            // Any other item in the head slot takes the hand the last cigarette left empty, else it is
            // returned to the inventory, or dropped if that is full.
            user.method_5673(class_1304.field_6169, newStack);
            if (heldStack.method_7960()) {
                user.method_6122(hand, stack);
                // The result must carry the swapped-in item, otherwise the emptied stack would
                // overwrite the hand again.
                heldStack = stack;
            } else if (!stack.method_7960() && !user.method_31548().method_7394(stack)) {
                user.method_7328(stack, false);
            }
        }
        
        // Always reports success, even when no swap happened.
        return class_1271.method_22427(heldStack);
    }

}
