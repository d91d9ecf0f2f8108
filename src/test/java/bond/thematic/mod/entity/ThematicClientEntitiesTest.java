/*
 * Checks from the client side that every thematic entity type, and a chosen set of block entity
 * types, has a renderer. For each entity type, the test makes an entity and asks its renderer for
 * the model and texture paths, and the paths must fit the shapes in GEO and TEXTURE. Problems are
 * collected into a list rather than failing at the first one, so a single run reports every broken
 * type. The statue check then confirms that a statue's model and texture paths come from its
 * block's id.
 */
package bond.thematic.mod.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import bond.thematic.TestGame;
import bond.thematic.api.registries.block.BlockRegistry;
import bond.thematic.mod.block.entity.ThematicBlockEntities;
import bond.thematic.mod.block.entity.statue.BlockEntityStatue;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_2338;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_7923;
import net.minecraft.class_897;
import org.junit.jupiter.api.Test;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoBlockRenderer;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

class ThematicClientEntitiesTest {
    /**
     * Model paths sit under geo/ or models/ and use only lowercase letters, digits, underscores,
     * slashes and dots, ending in .json. For example, geo/block/batman_statue.geo.json fits.
     */
    private static final String GEO = "(geo|models)/[a-z0-9_/.]+\\.json";
    private static final String TEXTURE = "textures/[a-z0-9_/.]+\\.png";

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    void everyEntityTypeHasARendererThatFindsItsAssets() {
        class_310 client = TestGame.client();
        List<String> faults = new ArrayList<>();
        for (class_1299<?> type : class_7923.field_41177) {
            class_2960 id = class_7923.field_41177.method_10221(type);
            // Only the mod's own namespace is checked, because vanilla types are not this mod's
            // concern.
            if (!id.method_12836().equals("thematic")) continue;
            class_897 renderer = client.method_1561().renderers.get(type);
            if (renderer == null) {
                faults.add(id + ": no renderer");
                continue;
            }
            try {
                class_1297 entity = type.method_5883(client.field_1687);
                if (renderer instanceof GeoEntityRenderer geo) {
                    // Only GeckoLib renderers have a separate model resource, and the cast assumes
                    // that their entities are GeoAnimatable. If that cast fails, the catch below
                    // records it as a fault.
                    String model = geo.getGeoModel().getModelResource((GeoAnimatable) entity).method_12832();
                    if (!model.matches(GEO)) faults.add(id + ": model " + model);
                }
                class_2960 texture = renderer.method_3931(entity);
                // A null texture is let through. Only a path that is present but wrongly formed
                // counts as a fault.
                if (texture != null && !texture.method_12832().matches(TEXTURE)) faults.add(id + ": texture " + texture);
            } catch (RuntimeException e) {
                faults.add(id + ": " + e);
            }
        }
        assertEquals(List.of(), faults);
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    void theClientStartBuildsTheBlockEntityRenderers() {
        class_310 client = TestGame.client();
        List<String> missing = new ArrayList<>();
        for (class_2591<?> type : List.of(ThematicBlockEntities.SUIT_BENCH_ENTITY, ThematicBlockEntities.MANNEQUIN_ENTITY,
                ThematicBlockEntities.THEMATIC_SIGNS, ThematicBlockEntities.BLACK_CANARY_STATUE, ThematicBlockEntities.LOCKED_CRATE)) {
            if (!client.method_31975().renderers.containsKey(type)) missing.add(String.valueOf(class_7923.field_41181.method_10221(type)));
        }
        assertEquals(List.of(), missing);

        // A statue's block id picks its model and texture.
        BlockEntityStatue statue = (BlockEntityStatue) ThematicBlockEntities.BATMAN_STATUE.method_11032(new class_2338(5001, 64, 5001),
                BlockRegistry.BATMAN_STATUE.method_9564());
        GeoBlockRenderer renderer = assertInstanceOf(GeoBlockRenderer.class, client.method_31975().renderers.get(ThematicBlockEntities.BATMAN_STATUE));
        assertEquals(new class_2960("thematic", "geo/block/batman_statue.geo.json"), renderer.getGeoModel().getModelResource(statue));
        assertEquals(new class_2960("thematic", "textures/block/batman_statue.png"), renderer.getGeoModel().getTextureResource(statue));
    }
}
