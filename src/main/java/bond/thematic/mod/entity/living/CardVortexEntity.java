package bond.thematic.mod.entity.living;

import bond.thematic.api.registries.entity.ThematicPersistentProjectileEntity;
import bond.thematic.api.registries.item.ItemRegistry;
import bond.thematic.mod.entity.ThematicEntities;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_3856;

/**
 * A card of the card vortex, drawn as the kinetic card. Nothing in the mod throws one; it flies and
 * lands like a plain projectile.
 */
public class CardVortexEntity extends ThematicPersistentProjectileEntity implements class_3856 {

    public CardVortexEntity(class_1937 world) {
        super(ThematicEntities.TRIPLE_CARD_ENTITY, world);
    }

    @Override
    public class_1799 method_7495() {
        class_1792 kineticCardItem = ItemRegistry.getWeapon(new class_2960("thematic", "kinetic_card"));
        // Falls back to an empty stack while no kinetic card weapon is registered under that id.
        return kineticCardItem != null ? new class_1799(kineticCardItem) : class_1799.field_8037;
    }

    @Override
    protected class_1799 method_7445() {
        // An empty stack means picking it up gives nothing back.
        return class_1799.field_8037;
    }
}
