package bond.thematic.mod.block.entity.screen;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_465;

/**
 * Screen of a block's inventory: a centred panel drawn from the texture
 * "thematic:textures/gui/container/<name>.png", the slots over it and the hovered stack's tooltip.
 */
@Environment(EnvType.CLIENT)
public class InventoryScreen<T extends class_1703> extends class_465<T> {

    protected final class_2960 texture;

    /**
     * {@code height} is the panel height; the player inventory title sits 94 pixels above its
     * bottom edge, as in the vanilla containers.
     */
    public InventoryScreen(T handler, class_1661 inventory, class_2561 title, String name, int height) {
        super(handler, inventory, title);
        // The name picks the texture file, so "crate" gives
        // thematic:textures/gui/container/crate.png.
        this.texture = class_2960.method_43902("thematic", "textures/gui/container/" + name + ".png");
        this.field_2779 = height;
        // For example, a panel 166 high puts the title at y 72.
        this.field_25270 = height - 94;
    }

    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        context.method_25302(texture, left(), top(), 0, 0, this.field_2792, this.field_2779);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // The background goes first and the tooltip last, so nothing is drawn over the tooltip.
        this.method_25420(context);
        super.method_25394(context, mouseX, mouseY, delta);
        this.method_2380(context, mouseX, mouseY);
    }

    protected int left() {
        // Centres the panel, with integer division rounding down: a width of 427 and a panel of
        // 176 give 125.
        return (this.field_22789 - this.field_2792) / 2;
    }

    protected int top() {
        // Same centring on the vertical axis, using the panel height set in the constructor.
        return (this.field_22790 - this.field_2779) / 2;
    }
}
