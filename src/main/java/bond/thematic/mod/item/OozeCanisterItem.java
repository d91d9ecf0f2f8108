/*
 * Canister item with two forms chosen by filled. A filled canister places the ooze block on the
 * face of the block it targets. An empty canister removes a targeted still ooze fluid. Either way,
 * a user not in creative mode gets back the item registered under oppositeItem. Block changes and
 * game events happen only off the client, while the sound plays on both sides. Rendering uses
 * GeckoLib's render provider with no animation controllers.
 */
package bond.thematic.mod.item;

import bond.thematic.api.registries.block.BlockRegistry;
import bond.thematic.mod.item.client.OozeCanisterRenderer;
import bond.thematic.mod.registries.block.ThematicFluids;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1935;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_239;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3610;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_5712;
import net.minecraft.class_756;
import net.minecraft.class_7923;

import org.jetbrains.annotations.NotNull;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.client.RenderProvider;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public class OozeCanisterItem extends class_1792 implements GeoItem {
    private final boolean filled;
    /**
     * Registry id of the item handed back after use, meant to be this canister's other form.
     */
    private final class_2960 oppositeItem;
    
    protected final Supplier<Object> renderProvider = GeoItem.makeRenderer(this);
    protected final AnimatableInstanceCache animatableInstanceCache = GeckoLibUtil.createInstanceCache(this);
    
    public OozeCanisterItem(class_1792.class_1793 settings, boolean filled, class_2960 oppositeItem) {
        super(settings);
        this.filled = filled;
        this.oppositeItem = oppositeItem;
    }
    
    public boolean isFilled() {
        return filled;
    }
    
    @Override
    @NotNull
    public class_1271<class_1799> method_7836(@NotNull class_1937 world, @NotNull class_1657 user, @NotNull class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        
        if (filled) {
            // Try to place ooze block
            class_3965 hitResult = method_7872(world, user, class_3959.class_242.field_1348);
            
            if (hitResult.method_17783() == class_239.class_240.field_1332) {
                class_2338 pos = hitResult.method_17777();
                class_2350 side = hitResult.method_17780();
                // The target is the neighbouring block on the hit face, e.g. hitting the top of
                // (0,64,0) places at (0,65,0).
                class_2338 placePos = pos.method_10093(side);
                
                // Both the aimed block and the placement spot must pass the world's and the
                // player's permission checks.
                if (world.method_8505(user, pos) && user.method_7343(placePos, side, stack)) {
                    class_2680 existingState = world.method_8320(placePos);
                    // Only an air or replaceable spot is overwritten, so solid blocks already
                    // there are never destroyed.
                    if (existingState.method_26215() || existingState.method_45474()) {
                        if (!world.method_8608()) {
                            world.method_8501(placePos, BlockRegistry.OOZE_BLOCK.method_9564());
                            world.method_33596(user, class_5712.field_28166, placePos);
                        }
                        
                        // Played on both sides so the user hears it immediately without waiting
                        // for the server.
                        world.method_8396(user, placePos, class_3417.field_14834, class_3419.field_15245, 1.0f, 1.0f);
                        
                        if (!user.method_31549().field_7477) {
                            // The whole held stack is replaced by one new item, so holding three
                            // filled canisters leaves one empty canister. An id missing from the
                            // registry becomes whatever the registry returns for it.
                            return class_1271.method_22427(new class_1799((class_1935) class_7923.field_41178.method_10223(oppositeItem)));
                        }
                        
                        // Creative users keep the stack unchanged.
                        return class_1271.method_22427(stack);
                    }
                }
            }
            
            // Fails when the ray hits no block or when a permission or placement check rejects the
            // spot.
            return class_1271.method_22431(stack);
        } else {
            // Try to pick up ooze block
            class_3965 hitResult = method_7872(world, user, class_3959.class_242.field_1345);
            
            if (hitResult.method_17783() == class_239.class_240.field_1332) {
                class_2338 pos = hitResult.method_17777();
                
                if (world.method_8505(user, pos)) {
                    class_2680 state = world.method_8320(pos);
                    // Check for our custom ooze fluid block by checking if it has our fluid
                    class_3610 fluidState = state.method_26227();
                    // Only the still fluid matches, so flowing ooze is ignored and the use fails.
                    if (!fluidState.method_15769() && fluidState.method_15772() == ThematicFluids.STILL) {
                        if (!world.method_8608()) {
                            // Clears the block to the default state of class_2246.field_10124 on
                            // the server only.
                            world.method_8501(pos, class_2246.field_10124.method_9564());
                            world.method_33596(user, class_5712.field_28167, pos);
                        }
                        
                        world.method_8396(user, pos, class_3417.field_15126, class_3419.field_15245, 1.0f, 1.0f);
                        
                        // As with placing, survival users swap the whole stack for one
                        // opposite-form canister.
                        if (!user.method_31549().field_7477) {
                            return class_1271.method_22427(new class_1799((class_1935) class_7923.field_41178.method_10223(oppositeItem)));
                        }
                        
                        return class_1271.method_22427(stack);
                    }
                }
            }
            
            // Fails when no block is hit, modification is denied, or the block holds no still
            // ooze.
            return class_1271.method_22431(stack);
        }
    }
    
    @Override
    public boolean method_7870(@NotNull class_1799 stack) {
        return false;
    }
    
    @Override
    public void registerControllers(@NotNull AnimatableManager.ControllerRegistrar controllerRegistrar) {}
    
    @Override
    @NotNull
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return animatableInstanceCache;
    }
    
    @Override
    @NotNull
    public Supplier<Object> getRenderProvider() {
        return renderProvider;
    }
    
    @Override
    public void createRenderer(@NotNull Consumer<Object> consumer) {
        consumer.accept(new RenderProvider() {
            // One renderer instance per provider, reused for every render call.
            private final OozeCanisterRenderer renderer = new OozeCanisterRenderer();
            
            @Override
            public class_756 getCustomRenderer() {
                return this.renderer;
            }
        });
    }
}
