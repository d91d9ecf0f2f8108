package bond.thematic.mod.entity.living;

import bond.thematic.mod.entity.ThematicEntities;

import net.minecraft.class_1309;
import net.minecraft.class_1937;

/**
 * The winged helmet thrown like a boomerang: it flies and hits like a thrown shield, then comes back
 * to its thrower.
 */
public class GarrickHelmetEntity extends ThrownShieldEntity {

    /**
     * For creation without a thrower.
     */
    public GarrickHelmetEntity(class_1937 world) {
        super(ThematicEntities.GARRICK_HELMET, world);
    }

    /**
     * Only damage is set here; flight, hits and return come from the thrown shield.
     */
    public GarrickHelmetEntity(class_1937 world, class_1309 owner, float damage) {
        super(ThematicEntities.GARRICK_HELMET, world, owner);
        this.method_7438(damage);
    }
}
