// Stand-in for Minecraft's GameEvent (class_5712): named game events; nothing listens to them here.
package net.minecraft;

public class class_5712 {
    public static final class_5712 field_28158 = new class_5712("elytra_glide");
    public static final class_5712 field_28162 = new class_5712("projectile_land");
    public static final class_5712 field_28164 = new class_5712("block_place");
    public static final class_5712 field_28166 = new class_5712("fluid_place");
    public static final class_5712 field_28167 = new class_5712("fluid_pickup");
    public static final class_5712 field_28733 = new class_5712("block_change");

    private final String id;

    /**
     * Takes only an id, unlike Minecraft, where a game event also has a notification radius.
     */
    public class_5712(String id) {
        this.id = id;
    }

    @Override
    public String toString() { return "Game Event{ " + id + "}"; }

    /** Who or what caused an event. */
    public record class_7397(class_1297 sourceEntity, class_2680 affectedState) {
        public static class_7397 method_43286(class_1297 sourceEntity, class_2680 affectedState) {
            return new class_7397(sourceEntity, affectedState);
        }
    }
}
