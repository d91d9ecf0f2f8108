package bond.thematic.mod.entity;

import bond.thematic.api.registries.entity.ThematicPersistentProjectileEntity;

import net.minecraft.class_1799;
import net.minecraft.class_1937;

/**
 * The hook of a construct fishing rod, drawn as the vanilla fishing hook. Nothing in the mod casts
 * one; it flies and lands like a plain projectile.
 */
public class ConstructFishingBobberEntity extends ThematicPersistentProjectileEntity {

    /**
     * Has only the world constructor; there is no way to give it an owner or a heading here.
     */
    public ConstructFishingBobberEntity(class_1937 world) {
        super(ThematicEntities.CONSTRUCT_FISHING_BOBBER_TYPE, world);
    }

    @Override
    protected class_1799 method_7445() {
        // An empty stack means picking the hook up gives the player nothing back.
        return class_1799.field_8037;
    }
}
