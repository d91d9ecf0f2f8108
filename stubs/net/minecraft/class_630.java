// Stand-in for Minecraft's ModelPart (class_630): holds its children by name, pivot and rotation; renders nothing.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public final class class_630 {
    public float field_3657;
    public float field_3656;
    public float field_3655;
    public float field_3654;
    public float field_3675;
    public float field_3674;
    public float field_37938 = 1.0f;
    public float field_37939 = 1.0f;
    public float field_37940 = 1.0f;
    private final Map<String, class_630> children;

    public class_630(Map<String, class_630> children) {
        this.children = new LinkedHashMap<>(children);
    }

    public void method_17138(class_630 part) {
        this.field_3675 = part.field_3675;
        this.field_3654 = part.field_3654;
        this.field_3674 = part.field_3674;
        this.field_3657 = part.field_3657;
        this.field_3656 = part.field_3656;
        this.field_3655 = part.field_3655;
    }

    // No model data is loaded here, so a child the code asks for is created empty on first use.
    public class_630 method_32086(String name) {
        // Minecraft throws here for a name the part lacks.
        return children.computeIfAbsent(name, n -> new class_630(Map.of()));
    }
}
