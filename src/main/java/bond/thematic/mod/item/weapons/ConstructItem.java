/*
 * A weapon whose only addition to its superclass is a GeckoLib render provider that draws it with
 * a ConstructWeaponRenderer keyed by the item's identifier.
 */
package bond.thematic.mod.item.weapons;

import bond.thematic.api.registries.item.ThematicWeapon;
import bond.thematic.mod.item.weapons.client.ConstructWeaponRenderer;

import java.util.function.Consumer;

import net.minecraft.class_1792;
import net.minecraft.class_756;

import software.bernie.geckolib.animatable.client.RenderProvider;

/**
 * A weapon drawn as a willpower construct: its own model, in the construct texture.
 */
public class ConstructItem extends ThematicWeapon {

    public ConstructItem(String weaponId, class_1792.class_1793 settings) {
        super(weaponId, settings);
    }

    @Override
    public void createRenderer(Consumer<Object> consumer) {
        consumer.accept(new RenderProvider() {
            // Built once per provider and returned for every render call.
            private final ConstructWeaponRenderer renderer = new ConstructWeaponRenderer(getIdentifier());

            @Override
            public class_756 getCustomRenderer() {
                return this.renderer;
            }
        });
    }
}
