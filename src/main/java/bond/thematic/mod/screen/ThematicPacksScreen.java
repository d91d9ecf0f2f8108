/*
 * Lists the locally known hero packs as buttons that switch each one on or off, plus buttons to
 * refresh the list, reload client resources and close. The pack list is fetched at construction
 * and again after each toggle or refresh. Then method_41843 builds the buttons again, so their
 * labels show the new state.
 */
package bond.thematic.mod.screen;

import bond.thematic.api.registries.armors.PackManager;

import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public class ThematicPacksScreen extends class_437 {
    private static final class_2960 TEXTURE = class_2960.method_43902("thematic", "textures/gui/packs_bg.png");
    private List<PackManager.LocalPackInfo> packs;

    public ThematicPacksScreen() {
        super(class_2561.method_43470("Thematic Hero Packs"));
        refreshPacks();
    }

    private void refreshPacks() {
        this.packs = PackManager.getLocalPacks();
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        int x = this.field_22789 / 2 - 100;
        int y = 40;

        for (PackManager.LocalPackInfo pack : packs) {
            // The label marks each pack green when enabled and red when disabled. Buttons are 200
            // wide and placed 24 pixels apart, starting at y 40.
            String label = pack.name() + (pack.enabled() ? " §a[Enabled]" : " §c[Disabled]");
            this.method_37063(class_4185.method_46430(class_2561.method_43470(label), (button) -> {
                // Asks for the opposite of the state that was captured when this button was built.
                PackManager.togglePack(pack.name(), !pack.enabled());
                refreshPacks();
                this.method_41843();
            }).method_46434(x, y, 200, 20).method_46431());
            y += 24;
        }

        this.method_37063(class_4185.method_46430(class_2561.method_43470("§bRefresh List"), (button) -> {
            refreshPacks();
            this.method_41843();
        }).method_46434(this.field_22789 / 2 - 101, this.field_22790 - 52, 100, 20).method_46431());

        this.method_37063(class_4185.method_46430(class_2561.method_43470("§eReload Resources"), (button) -> {
            class_310.method_1551().method_1521();
        }).method_46434(this.field_22789 / 2 + 1, this.field_22790 - 52, 100, 20).method_46431());

        this.method_37063(class_4185.method_46430(class_2561.method_43470("Done"), (button) -> {
            this.method_25419();
        }).method_46434(this.field_22789 / 2 - 100, this.field_22790 - 28, 200, 20).method_46431());
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        this.method_25420(context);
        super.method_25394(context, mouseX, mouseY, delta);
        // Small title
        context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 15, 0xFFFFFF);
    }
}
