// Stand-in for Minecraft's ItemGroup (class_1761): a creative tab with its icon and the stacks its entry collector adds.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Supplier;

public class class_1761 {
    private final class_7914 entryCollector;
    private final Supplier<class_1799> iconSupplier;

    class_1761(class_7914 entryCollector, Supplier<class_1799> iconSupplier) {
        this.entryCollector = entryCollector;
        this.iconSupplier = iconSupplier;
    }

    /** The tab's icon, from its icon supplier, as the creative screen asks for it. */
    public class_1799 method_7747() { return iconSupplier.get(); }

    private final List<class_1799> displayStacks = new ArrayList<>();

    /** Refills the tab's stacks from its entry collector, as the creative screen has it do when it opens. */
    public void method_47306(class_8128 displayContext) {
        displayStacks.clear();
        // Duplicates are kept here; Minecraft throws on a stack added twice.
        entryCollector.accept(displayContext, displayStacks::add);
    }

    public Collection<class_1799> method_47313() { return displayStacks; }

    public enum class_7915 {
    }

    /** What the tab is being filled for; nothing of it is read here. */
    public static final class class_8128 {
    }

    @FunctionalInterface
    public interface class_7704 {
        void method_45420(class_1799 stack);

        default void method_45421(class_1935 item) { method_45420(new class_1799(item)); }
    }

    @FunctionalInterface
    public interface class_7914 {
        void accept(class_8128 displayContext, class_7704 entries);
    }

    public static class class_7913 {
        private class_7914 entryCollector = (context, entries) -> { };
        private Supplier<class_1799> iconSupplier;

        public class_7913(class_7915 row, int column) { }

        /**
         * Ignored here, so the tab has no name, unlike Minecraft.
         */
        public class_7913 method_47321(class_2561 displayName) {
            return this;
        }

        public class_7913 method_47320(Supplier<class_1799> iconSupplier) {
            this.iconSupplier = iconSupplier;
            return this;
        }

        public class_7913 method_47317(class_7914 entryCollector) {
            this.entryCollector = entryCollector;
            return this;
        }

        public class_1761 method_47324() { return new class_1761(entryCollector, iconSupplier); }
    }
}
