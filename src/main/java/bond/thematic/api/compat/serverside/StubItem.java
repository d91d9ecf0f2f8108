package bond.thematic.api.compat.serverside;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;

import org.jetbrains.annotations.Nullable;

/**
 * Placeholder item used by {@link ForeignRegistryStub} for an item of a mod that is not installed;
 * its tooltip names that mod.
 */
public class StubItem extends class_1792 {
    private final String modName;

    public StubItem(String modName) {
        super(new class_1792.class_1793());
        this.modName = modName;
    }

    /**
     * Replaces the whole tooltip, so no other lines are added for this item.
     */
    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        // The text is literal rather than a translation key, so it reads the same in every
        // language.
        tooltip.add(class_2561.method_43470("Placeholder for an item from " + modName).method_27692(class_124.field_1080));
    }
}
