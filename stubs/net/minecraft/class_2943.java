// Stand-in for Minecraft's TrackedDataHandlerRegistry (class_2943): the kinds of value a data tracker holds.
package net.minecraft;

public class class_2943 {
    public static final Handler<Integer> field_13327 = new Handler<>("int");
    public static final Handler<Float> field_13320 = new Handler<>("float");
    public static final Handler<String> field_13326 = new Handler<>("string");
    public static final Handler<class_1799> field_13322 = new Handler<>("item_stack");
    public static final Handler<Boolean> field_13323 = new Handler<>("boolean");
    public static final Handler<class_2338> field_13324 = new Handler<>("block_pos");

    /** The kind of a tracked value (Minecraft's TrackedDataHandler); values are kept as they are, not serialised. */
    public static final class Handler<T> {
        private final String name;

        public Handler(String name) { this.name = name; }

        @Override public String toString() { return name; }
    }
}
