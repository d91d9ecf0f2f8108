package bond.thematic.api.registries.armors.projectile;

import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.registries.data.ability.PersistentDataComponent;
import bond.thematic.api.registries.entity.ThrowableEntity;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1676;
import net.minecraft.class_1937;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2481;

/**
 * An arrow or gadget whose hit sets off an effect at the hit position, with the projectile's owner as
 * the attacker. The radius, duration and amplifier come from the implementing arrow or gadget.
 */
public interface IEffectLike {

    double radius();

    double duration();

    double amplifier();

    void applyEffect(class_1937 world, class_243 pos, class_1309 attacker, class_239 hitResult);

    default void handleArrowCollision(class_1297 projectile, class_239 hitResult) {
        // This form always removes the projectile after the hit.
        handleArrowCollision(projectile, hitResult, true);
    }

    /**
     * Runs the effect on the server for a block or entity hit (a miss does nothing), marks the
     * projectile as collided and, when asked, removes it. Without a living owner no effect runs.
     */
    default void handleArrowCollision(class_1297 projectile, class_239 hitResult, boolean discard) {
        // A miss returns before markCollided, so the projectile stays unmarked and in the world.
        if (projectile.method_37908().field_9236 || hitResult.method_17783() == class_239.class_240.field_1333)
            return;

        // With no owner, or an owner that is not living, the effect is skipped, but the projectile
        // is still marked and removed as asked.
        if (projectile instanceof class_1676 thrown && thrown.method_24921() instanceof class_1309 attacker)
            applyEffect(projectile.method_37908(), hitResult.method_17784(), attacker, hitResult);

        // Marked even when no effect ran, so a fire-once projectile without a living owner stays
        // spent afterwards.
        markCollided(projectile);
        if (discard)
            projectile.method_31472();
    }

    default void handleGadgetCollision(ThrowableEntity projectile, class_239 hitResult) {
        // Gadgets take the same path and are always removed.
        handleArrowCollision(projectile, hitResult, true);
    }

    /**
     * True once the projectile has had a handled collision; kept in its persistent data under
     * "collided".
     */
    default boolean alreadyCollided(class_1297 projectile) {
        PersistentDataComponent data = EntityComponents.PERSISTENT_DATA_COMPONENT.getNullable(projectile);
        // Only a byte tag equal to 1 counts; a missing component, a missing key or another tag
        // type all read as not collided.
        return data != null && data.get("collided") instanceof class_2481 nbtByte && nbtByte.method_10698() == 1;
    }

    default void markCollided(class_1297 projectile) {
        PersistentDataComponent data = EntityComponents.PERSISTENT_DATA_COMPONENT.getNullable(projectile);
        // Without the component nothing is stored, so alreadyCollided keeps returning false for
        // that projectile.
        if (data != null)
            data.set("collided", class_2481.method_23234(true));
    }
}
