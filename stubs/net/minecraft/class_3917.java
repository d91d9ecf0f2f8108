// Stand-in for Minecraft's ScreenHandlerType (class_3917): makes the client's copy of a screen handler.
package net.minecraft;

public class class_3917<T extends class_1703> {
    public static final class_3917<class_1707> field_18664 = register("generic_9x1", (syncId, inventory) -> new class_1707(class_3917.field_18664, syncId, inventory, new class_1277(9), 1));
    public static final class_3917<class_1707> field_18665 = register("generic_9x2", (syncId, inventory) -> new class_1707(class_3917.field_18665, syncId, inventory, new class_1277(18), 2));
    public static final class_3917<class_1707> field_17326 = register("generic_9x3", (syncId, inventory) -> new class_1707(class_3917.field_17326, syncId, inventory, new class_1277(27), 3));
    public static final class_3917<class_1707> field_18666 = register("generic_9x4", (syncId, inventory) -> new class_1707(class_3917.field_18666, syncId, inventory, new class_1277(36), 4));
    public static final class_3917<class_1707> field_18667 = register("generic_9x5", (syncId, inventory) -> new class_1707(class_3917.field_18667, syncId, inventory, new class_1277(45), 5));
    public static final class_3917<class_1707> field_17327 = register("generic_9x6", (syncId, inventory) -> new class_1707(class_3917.field_17327, syncId, inventory, new class_1277(54), 6));

    private final class_3918<T> factory;

    public class_3917(class_3918<T> factory) { this.factory = factory; }

    public T method_17355(int syncId, class_1661 playerInventory) { return factory.create(syncId, playerInventory); }

    private static <T extends class_1703> class_3917<T> register(String id, class_3918<T> factory) {
        return class_2378.method_10230(class_7923.field_41187, new class_2960(id), new class_3917<>(factory));
    }

    @FunctionalInterface
    public interface class_3918<T extends class_1703> {
        T create(int syncId, class_1661 playerInventory);
    }
}
