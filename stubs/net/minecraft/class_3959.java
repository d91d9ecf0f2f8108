// Stand-in for Minecraft's RaycastContext (class_3959): the segment of a block raycast.
package net.minecraft;

public class class_3959 {
    public final class_243 start;
    public final class_243 end;

    /**
     * Shape type, fluid handling and entity are ignored here; Minecraft uses them to pick block
     * and fluid shapes.
     */
    public class_3959(class_243 start, class_243 end, class_3960 shapeType, class_242 fluidHandling, class_1297 entity) {
        this.start = start;
        this.end = end;
    }

    public enum class_242 {
        field_1348, field_1345, field_1347
    }

    public enum class_3960 {
        field_17558, field_17559, field_23142
    }
}
