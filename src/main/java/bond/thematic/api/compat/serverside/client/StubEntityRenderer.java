package bond.thematic.api.compat.serverside.client;

import bond.thematic.api.compat.serverside.StubEntity;

import net.minecraft.class_1059;
import net.minecraft.class_2960;
import net.minecraft.class_5617;
import net.minecraft.class_897;

/**
 * Renderer for the placeholder entities of foreign mods: they have no model here, so only the
 * shadow and name tag of the base renderer remain.
 */
public class StubEntityRenderer extends class_897<StubEntity> {

    public StubEntityRenderer(class_5617.class_5618 ctx) {
        super(ctx);
    }

    @Override
    public class_2960 method_3931(StubEntity entity) {
        // The base class requires a texture id; nothing drawn here samples it.
        return class_1059.field_5275;
    }
}
