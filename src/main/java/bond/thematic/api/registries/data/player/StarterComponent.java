package bond.thematic.api.registries.data.player;

import bond.thematic.api.registries.armors.armor.ArmorRegistry;
import bond.thematic.api.registries.armors.armor.ThematicArmor;

import dev.onyxstudios.cca.api.v3.component.sync.AutoSyncedComponent;

import net.minecraft.class_1657;
import net.minecraft.class_2487;

import org.jetbrains.annotations.Nullable;

/**
 * The starter suit a player chose on the welcome screen, by card index; -1 until one is chosen.
 * Callers sync it after changing it.
 */
public class StarterComponent implements AutoSyncedComponent {
    /**
     * Armor ids of the starter suits, in the order of the welcome screen's cards.
     */
    private static final String[] STARTERS = {"steve", "alex", "toby", "herobrine"};

    private final class_1657 player;
    /**
     * -1 means no starter chosen.
     */
    private int selectedStarter = -1;

    public StarterComponent(class_1657 player) {
        this.player = player;
    }

    public boolean hasSelectedStarter() {
        // Any index of 0 or more counts, even one past STARTERS, for which getStarter returns
        // null.
        return selectedStarter >= 0;
    }

    public void setSelectedStarter(int selectedStarter) {
        // Not range checked; getStarter copes with an index outside STARTERS.
        this.selectedStarter = selectedStarter;
    }

    /**
     * The chosen starter suit, or null when none is chosen or the index names no registered suit.
     */
    @Nullable
    public ThematicArmor getStarter() {
        if (selectedStarter < 0 || selectedStarter >= STARTERS.length) return null;
        return ArmorRegistry.getArmor(STARTERS[selectedStarter]);
    }

    @Override
    public void readFromNbt(class_2487 tag) {
        // Without a saved value the player counts as not having chosen.
        this.selectedStarter = tag.method_10545("SelectedStarter") ? tag.method_10550("SelectedStarter") : -1;
    }

    @Override
    public void writeToNbt(class_2487 tag) {
        tag.method_10569("SelectedStarter", this.selectedStarter);
    }
}
