/*
 * Stores named on/off flags for one living entity and keeps clients in sync through the TOGGLES
 * component key. All writes go through setToggle, which skips unchanged values so a sync is only
 * requested when a flag actually changes. The whole map is saved and restored as one nested
 * compound under "toggles".
 */
package bond.thematic.api.registries.data.ability;

import bond.thematic.api.registries.data.EntityComponents;

import dev.onyxstudios.cca.api.v3.component.sync.AutoSyncedComponent;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1309;
import net.minecraft.class_2487;

public class ToggleComponent implements AutoSyncedComponent {
    private final class_1309 livingEntity;
    private final Map<String, Boolean> toggles = new HashMap<>();

    public ToggleComponent(class_1309 livingEntity) {
        this.livingEntity = livingEntity;
    }

    /**
     * Unset keys fall back to the caller's default, so callers passing different defaults can
     * disagree about the same unset key.
     */
    public boolean isEnabled(String key, boolean defaultValue) {
        return toggles.getOrDefault(key, defaultValue);
    }


    public void setToggle(String key, boolean value) {
        if (toggles.containsKey(key) && toggles.get(key) == value) {
            return;  // If the value hasn't changed, do nothing.
        }
        toggles.put(key, value);
        EntityComponents.TOGGLES.sync(livingEntity);
    }

    public void toggle(String key) {
        // An unset key counts as enabled here, so the first toggle of a new key stores false.
        boolean current = toggles.getOrDefault(key, true);
        setToggle(key, !current);
    }

    @Override
    public void readFromNbt(class_2487 tag) {
        // Clearing first drops keys absent from the incoming tag instead of keeping stale local
        // values.
        toggles.clear();
        class_2487 togglesTag = tag.method_10562("toggles");
        for (String key : togglesTag.method_10541()) {
            toggles.put(key, togglesTag.method_10577(key));
        }
    }

    @Override
    public void writeToNbt(class_2487 tag) {
        class_2487 togglesTag = new class_2487();
        for (Map.Entry<String, Boolean> entry : toggles.entrySet()) {
            togglesTag.method_10556(entry.getKey(), entry.getValue());
        }
        tag.method_10566("toggles", togglesTag);
    }
}
