// Stand-in for Minecraft's EntityRenderDispatcher (class_898): the camera and the renderers by entity type.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import org.joml.Quaternionf;

public class class_898 {
    public final class_4184 field_4686;
    public final Map<class_1299<?>, class_897<?>> renderers = new HashMap<>();

    public class_898(class_4184 camera) {
        this.field_4686 = camera;
    }

    /** A client resource reload builds the renderer of every entity type. */
    public void method_14491(class_3300 manager) {
        renderers.clear();
        renderers.putAll(class_5619.method_32176(new class_5617.class_5618(this, class_310.method_1551().method_1480(), class_310.method_1551().method_1554())));
    }

    @SuppressWarnings("unchecked")
    public <T extends class_1297> class_897<? super T> method_3953(T entity) {
        return (class_897<? super T>) renderers.get(entity.method_5864());
    }

    public Quaternionf method_24197() {
        return field_4686.method_23767();
    }
}
