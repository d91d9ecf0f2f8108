/*
 * Shows a screen with two tabs, installed packs and collections, whose rows can be searched and
 * switched on or off. The tab buttons and the search box all lead into refreshList. It clears the
 * scrolling list and refills it from PackManager or Thematic's collections, filtered by the
 * lowercased query. Rows are inner classes of the list, which is an inner class of the screen, so
 * a click can toggle state through PackManager and then rebuild every row. The Done button returns
 * to the screen that opened this one.
 */
package bond.thematic.mod.screen;

import bond.thematic.api.registries.armors.Collection;
import bond.thematic.api.registries.armors.PackManager;
import bond.thematic.mod.Thematic;

import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_350;
import net.minecraft.class_364;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_6382;

import org.jetbrains.annotations.Nullable;

public class AddonPackBrowserScreen extends class_437 {
    private static final class_2960 BACKGROUND_TEXTURE = class_2960.method_43902("thematic", "textures/gui/pack_browser_bg.png");
    private final class_437 parent;
    private PackListWidget list;
    private class_342 searchBox;
    /**
     * Starts on the installed tab; re-initializing the same screen keeps whichever tab was last
     * chosen.
     */
    private Tab currentTab = Tab.INSTALLED;

    public AddonPackBrowserScreen(class_437 parent) {
        super(class_2561.method_43471("screen.thematic.pack_browser"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        // Leaves 60 pixels of the screen width outside the list.
        int contentWidth = this.field_22789 - 60;
        int contentHeight = this.field_22790 - 100;

        int tabY = 40;

        // The two tab buttons sit at x 30 and 115, each 80 wide, leaving a 5-pixel gap between
        // them.
        this.method_37063(class_4185.method_46430(class_2561.method_43471("tab.thematic.installed"), b -> {
            this.currentTab = Tab.INSTALLED;
            refreshList();
        }).method_46434(30, tabY, 80, 20).method_46431());

        this.method_37063(class_4185.method_46430(class_2561.method_43471("tab.thematic.collections"), b -> {
            this.currentTab = Tab.COLLECTIONS;
            refreshList();
        }).method_46434(115, tabY, 80, 20).method_46431());

        // Right-aligned: starting at width - 150 with a width of 120 leaves 30 pixels to the right
        // edge.
        this.searchBox = new class_342(this.field_22793, this.field_22789 - 150, tabY, 120, 20, class_2561.method_43471("search.thematic.packs"));
        this.searchBox.method_47404(class_2561.method_43471("search.thematic.packs.placeholder"));
        // Every text change re-filters the list immediately.
        this.searchBox.method_1863(s -> refreshList());
        this.method_37063(this.searchBox);

        // The list spans y 70 to height - 40 with 40-pixel rows, and it must exist before the
        // final refreshList call below.
        this.list = new PackListWidget(this.field_22787, contentWidth, this.field_22790, 70, this.field_22790 - 40, 40);
        this.list.method_25333(30);
        this.method_37063(this.list);

        this.method_37063(class_4185.method_46430(class_2561.method_43471("gui.done"), b -> this.field_22787.method_1507(parent))
                .method_46434(this.field_22789 / 2 - 100, this.field_22790 - 30, 200, 20).method_46431());

        refreshList();
    }

    private void refreshList() {
        this.list.clear();
        // Matching is a case-insensitive substring test: a query of "Ooze" keeps a pack named "my
        // ooze pack", and an empty query keeps everything. Installed packs match on their name and
        // collections on their ID.
        String query = this.searchBox.method_1882().toLowerCase();

        if (this.currentTab == Tab.INSTALLED) {
            for (PackManager.LocalPackInfo pack : PackManager.getLocalPacks()) {
                if (query.isEmpty() || pack.name().toLowerCase().contains(query)) {
                    this.list.add(this.list.new LocalPackEntry(pack));
                }
            }
        } else {
            for (Collection collection : Thematic.getCollections()) {
                if (query.isEmpty() || collection.getID().toLowerCase().contains(query)) {
                    this.list.add(this.list.new CollectionEntry(collection));
                }
            }
        }
    }

    /**
     * Public wrapper around refreshList for callers outside this screen.
     */
    public void refresh() {
        refreshList();
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Draw order matters: the background, then the centered title, then a translucent panel
        // from (25, 65) to (width - 25, height - 40) just behind the list, and finally the widgets
        // on top via super.
        this.method_25420(context);

        context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 15, 0xFFFFFF);

        context.method_25294(25, 65, this.field_22789 - 25, this.field_22790 - 40, 0x80000000);

        super.method_25394(context, mouseX, mouseY, delta);
    }

    enum Tab {
        INSTALLED, COLLECTIONS
    }

    /**
     * Non-static so that its entries can reach the screen's font and refreshList.
     */
    class PackListWidget extends class_350<PackListWidget.PackEntry> {
        public PackListWidget(class_310 client, int width, int height, int top, int bottom, int itemHeight) {
            super(client, width, height, top, bottom, itemHeight);
        }

        public void clear() {
            this.method_25339();
        }

        public void add(PackEntry entry) {
            this.method_25321(entry);
        }

        @Override
        public int method_25322() {
            return this.field_22742 - 20;
        }

        @Override
        protected int method_25329() {
            return this.method_25342() + this.field_22742 - 6;
        }

        @Override
        public void method_37020(class_6382 builder) {

        }

        @Nullable
        @Override
        public class_364 method_25399() {
            return super.method_25336();
        }

        /**
         * Common base so that one list can hold both local pack rows and collection rows.
         */
        abstract class PackEntry extends class_350.class_351<PackEntry> {
        }

        class LocalPackEntry extends PackEntry {
            private final PackManager.LocalPackInfo pack;

            public LocalPackEntry(PackManager.LocalPackInfo pack) {
                this.pack = pack;
            }

            /**
             * Draws the bold name and the colored status on two lines. It also draws a 60 by 20
             * box ending 10 pixels from the right edge that brightens when the row is hovered; the
             * box is only drawn and has no click area of its own.
             */
            @Override
            public void method_25343(class_332 context, int index, int y, int x, int entryWidth, int entryHeight, int mouseX, int mouseY, boolean hovered, float tickDelta) {
                context.method_27535(AddonPackBrowserScreen.this.field_22793, class_2561.method_43470(pack.name()).method_27692(class_124.field_1067), x + 5, y + 5, 0xFFFFFF);
                context.method_27535(AddonPackBrowserScreen.this.field_22793, class_2561.method_43470(pack.enabled() ? "Enabled" : "Disabled").method_27692(pack.enabled() ? class_124.field_1060 : class_124.field_1061), x + 5, y + 18, 0xAAAAAA);

                int buttonX = x + entryWidth - 70;
                context.method_25294(buttonX, y + 10, buttonX + 60, y + 30, hovered ? 0x60FFFFFF : 0x30FFFFFF);
                context.method_25300(AddonPackBrowserScreen.this.field_22793, pack.enabled() ? "Disable" : "Enable", buttonX + 30, y + 15, 0xFFFFFF);
            }

            /**
             * A click anywhere on the row, with any button, flips the pack and then rebuilds all
             * rows so the labels show the new state; returning true consumes the click.
             */
            @Override
            public boolean method_25402(double mouseX, double mouseY, int button) {
                PackManager.togglePack(pack.name(), !pack.enabled());
                refreshList();
                return true;
            }
        }

        class CollectionEntry extends PackEntry {
            private final Collection collection;

            public CollectionEntry(Collection collection) {
                this.collection = collection;
            }

            @Override
            public void method_25343(class_332 context, int index, int y, int x, int entryWidth, int entryHeight, int mouseX, int mouseY, boolean hovered, float tickDelta) {
                // Unlike local packs, whose status comes from the stored pack info, a collection's
                // state is read from PackManager every frame.
                boolean enabled = PackManager.isCollectionEnabled(collection.getID());

                context.method_27535(AddonPackBrowserScreen.this.field_22793, class_2561.method_43470(collection.getID()).method_27695(class_124.field_1067, class_124.field_1075), x + 5, y + 5, 0xFFFFFF);
                context.method_27535(AddonPackBrowserScreen.this.field_22793, class_2561.method_43470(enabled ? "Active" : "Hidden").method_27692(enabled ? class_124.field_1060 : class_124.field_1080), x + 5, y + 18, 0xAAAAAA);

                int buttonX = x + entryWidth - 70;
                context.method_25294(buttonX, y + 10, buttonX + 60, y + 30, hovered ? 0x60FFFFFF : 0x30FFFFFF);
                context.method_25300(AddonPackBrowserScreen.this.field_22793, enabled ? "Disable" : "Enable", buttonX + 30, y + 15, 0xFFFFFF);
            }

            @Override
            public boolean method_25402(double mouseX, double mouseY, int button) {
                // Writes the opposite of the current state, which is read again at click time.
                PackManager.toggleCollection(collection.getID(), !PackManager.isCollectionEnabled(collection.getID()));
                refreshList();
                return true;
            }
        }
    }
}
