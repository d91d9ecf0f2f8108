/*
 * Gives the Joker card weapon a custom item renderer: createRenderer hands the consumer a GeckoLib
 * RenderProvider whose renderer is a ThematicWeaponRenderer for the "playing_card" resource in the
 * mod's namespace.
 */
package bond.thematic.mod.item.weapons;

import bond.thematic.api.registries.item.ThematicWeapon;
import bond.thematic.api.registries.item.client.ThematicWeaponRenderer;

import java.util.function.Consumer;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_2960;
import net.minecraft.class_756;

import software.bernie.geckolib.animatable.client.RenderProvider;

public class JokerCardWeapon extends ThematicWeapon {
    public JokerCardWeapon(String weaponId, FabricItemSettings settings) {
        super(weaponId, settings);
    }

    @Override
    public void createRenderer(Consumer<Object> consumer) {
        consumer.accept(new RenderProvider() {
            // The renderer is built once per provider in the field initializer, so each
            // getCustomRenderer call returns the same instance.
            private final ThematicWeaponRenderer renderer = new ThematicWeaponRenderer(class_2960.method_43902(modId, "playing_card"));
            @Override
            public class_756 getCustomRenderer() {
                return this.renderer;
            }
        });
    }
}
