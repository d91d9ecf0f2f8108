package bond.thematic.mod.item.construct;

import bond.thematic.api.registries.item.construct.EntityConstructThrowable;

import net.minecraft.class_1299;
import net.minecraft.class_1937;

/**
 * A thrown construct butcher knife, drawn from the "construct_butcher_knife" item assets. Nothing in
 * the mod throws one.
 */
public class EntityButcherKnife extends EntityConstructThrowable {

    // The entity type builder hands its factory the type without the entity class filled in.
    @SuppressWarnings("unchecked")
    public EntityButcherKnife(class_1299<?> type, class_1937 world) {
        // The type passed in must be the one registered for this class, because the cast checks
        // nothing at run time.
        super((class_1299<? extends EntityButcherKnife>) type, world);
    }
}
