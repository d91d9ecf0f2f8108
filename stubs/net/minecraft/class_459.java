// Stand-in for Minecraft's ControlsListWidget (class_459): one row per key binding of the client's options.
package net.minecraft;

public class class_459 extends class_350<class_459.class_462> {
    public class_459(class_6599 parent, class_310 client) {
        super(client, parent.field_22789 + 45, parent.field_22790, 20, parent.field_22790 - 32, 20);
        // Unlike Minecraft, bindings are neither sorted nor grouped under category rows here.
        for (class_304 binding : client.field_1690.field_1839) {
            method_25321(new class_462(binding, class_2561.method_43471(binding.method_1431())));
        }
    }

    // KeyBindingEntry: a binding and the name shown for it.
    public class class_462 extends class_350.class_351<class_462> {
        private final class_304 field_2740;
        private final class_2561 field_2741;

        class_462(class_304 binding, class_2561 bindingName) {
            this.field_2740 = binding;
            this.field_2741 = bindingName;
        }

        @Override
        public void method_25343(class_332 context, int index, int y, int x, int entryWidth, int entryHeight,
                                 int mouseX, int mouseY, boolean hovered, float tickDelta) {
        }
    }
}
