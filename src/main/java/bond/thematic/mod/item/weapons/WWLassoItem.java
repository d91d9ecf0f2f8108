/*
 * Makes a single-stack lasso weapon. On the server, using it hands off to the "lasso_grab"
 * ability; it renders through its own lasso renderer.
 */
package bond.thematic.mod.item.weapons;

import bond.thematic.api.registries.item.ThematicWeaponEquippable;
import bond.thematic.mod.abilities.AbilityRegistry;
import bond.thematic.mod.abilities.LassoAbility;
import bond.thematic.mod.item.weapons.client.WWLassoRenderer;

import java.util.function.Consumer;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_756;

import org.jetbrains.annotations.NotNull;

import software.bernie.geckolib.animatable.client.RenderProvider;

public class WWLassoItem extends ThematicWeaponEquippable{
    public WWLassoItem(String weaponId, class_1792.class_1793 settings) {
        super(weaponId, settings.method_7889(1));
    }

    @Override
    public class_1271<class_1799> method_7836(@NotNull class_1937 world, @NotNull class_1657 player, @NotNull class_1268 hand) {
        class_1799 stack = player.method_5998(hand);

        if (!world.field_9236) {
            // The registry result is cast to LassoAbility; a null result skips the press.
            LassoAbility lassoAbility = (LassoAbility) AbilityRegistry.getAbility("lasso_grab");


            if (lassoAbility != null && lassoAbility.canPress(player, stack)) {
                lassoAbility.press(player, stack);
                return class_1271.method_22427(stack);
            }
        }


        return class_1271.method_22428(stack);
    }

    @Override
    public void createRenderer(Consumer<Object> consumer) {
        consumer.accept(new RenderProvider() {
            // One renderer per provider, returned on every request.
            private final WWLassoRenderer renderer = new WWLassoRenderer();

            @Override
            public class_756 getCustomRenderer() {
                return this.renderer;
            }
        });
    }
}
