/*
 * Holds per-entity ability state as named NBT elements and syncs it to clients through the
 * component framework. set records each change both in syncedData, the full current state, and in
 * dirtyData, the changes since the last write. writeToNbt sends either just the dirty entries or,
 * after a remove or reset, every entry plus a reset marker. readFromNbt clears both maps when it
 * sees that marker and then merges the received keys. On the server, get fills missing per-ability
 * defaults through ensureInitialized the first time a key is absent.
 */
package bond.thematic.api.registries.data.ability;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ITemporarilyActiveAbility;
import bond.thematic.api.ability.IToggleAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.Thematic;

import dev.onyxstudios.cca.api.v3.component.sync.AutoSyncedComponent;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2481;
import net.minecraft.class_2487;
import net.minecraft.class_2489;
import net.minecraft.class_2520;

import org.slf4j.Logger;

public class AbilityDataComponent implements AutoSyncedComponent {
    private static final Logger LOGGER = Thematic.LOGGER;
    
        private final class_1309 livingEntity;
        /**
         * Insertion-ordered, so a full write emits keys in the order they were first set.
         */
        private final LinkedHashMap<String, class_2520> syncedData = new LinkedHashMap<>();
        private final LinkedHashMap<String, class_2520> dirtyData = new LinkedHashMap<>();
        /**
         * Set by remove and reset and cleared by the next writeToNbt, which then sends the full
         * state with the marker key.
         */
        private boolean fullResetRequired = false;
  
    public AbilityDataComponent(class_1309 livingEntity) {
        this.livingEntity = livingEntity;
        LOGGER.debug("[AbilityDataComponent] CREATED for entity: {} (Server: {})",
                getEntityName(), !livingEntity.method_37908().field_9236);
        }

    /**
     * Guards against the name lookup throwing while the entity is still being set up, since the
     * constructor logs through this method.
     */
    private String getEntityName() {
        try {
            return livingEntity.method_5477() != null ?
                    livingEntity.method_5477().getString() : "Unknown";
        } catch (Exception e) {
            return "InitializingEntity";
        }
    }


    public void set(String key, class_2520 value) {
        set(key, value, true);
    }

    /**
     * An unchanged value returns before anything is marked dirty or synced. Passing false lets
     * callers batch several keys and send them with one sync() afterwards.
     */
    public void set(String key, class_2520 value, boolean syncImmediately) {
        if (key == null) {
            LOGGER.warn("[AbilityDataComponent] Attempted to set null key! Entity: {} Value: {}",
                    getEntityName(), value);
            return;
        }

            class_2520 currentValue = syncedData.get(key);
            if (Objects.equals(currentValue, value)) return;

            // Checked after the equality test, so this is true only for a key never stored before;
            // it only affects logging.
            boolean isFirstTime = !syncedData.containsKey(key);

            syncedData.put(key, value);
            dirtyData.put(key, value);

            if (isFirstTime) {
                LOGGER.debug("[AbilityDataComponent] INIT: {} = {} for {}",
                        key, value, getEntityName());
            }

            if (syncImmediately) {
                EntityComponents.ABILITY_DATA.sync(livingEntity);
            }
        }
    public void sync() {
        EntityComponents.ABILITY_DATA.sync(livingEntity);
    }


    /**
     * The null put into dirtyData is never written, because writeToNbt skips null values. Removal
     * reaches receivers through fullResetRequired instead: the next write sends the marker plus
     * all remaining keys, so the receiver clears and rebuilds without this key.
     */
    public void remove(String key) {
        if (key == null) return;
            syncedData.remove(key);
        dirtyData.put(key, null);
        fullResetRequired = true;
        EntityComponents.ABILITY_DATA.sync(livingEntity);
    }

    public class_2520 get(String key) {
        if (key == null) return null;

        try {
            class_2520 value = syncedData.get(key);
            // Only when field_9236 is false does a missing key trigger ensureInitialized and a
            // second lookup; any exception along the way yields null.
            if (value == null && !livingEntity.method_37908().field_9236) {
                ensureInitialized();
                value = syncedData.get(key);
}
            return value;
        } catch (Exception e) {
            return null;
        }
    }

    public void readFromNbt(class_2487 tag) {
        // The marker wipes both maps before the merge, so keys the sender no longer has disappear
        // here too.
        if (tag.method_10545("__THEMATIC_FULL_RESET__")) {
            LOGGER.debug("[AbilityDataComponent] FULL_RESET received for {} (Server: {})",
                    getEntityName(), !livingEntity.method_37908().field_9236);
            syncedData.clear();
            dirtyData.clear();
        }

        // Without the marker this is a merge: listed keys are replaced and unlisted keys keep
        // their old values.
        for (String key : tag.method_10541()) {
            if ("__THEMATIC_FULL_RESET__".equals(key)) continue;

            class_2520 element = tag.method_10580(key);
            if (element == null) {
                syncedData.remove(key);
                LOGGER.debug("Removed key '{}' on client based on null from server for entity: {}",
                        key, getEntityName());
            } else {
                syncedData.put(key, element);
            }
        }
    }

    public void writeToNbt(class_2487 tag) {
        // Captured before the flag is cleared, so the branch below and the log still see that this
        // write is a full reset.
        boolean wasFullReset = fullResetRequired;
        if (fullResetRequired) {
            tag.method_10556("__THEMATIC_FULL_RESET__", true);
            LOGGER.debug("[AbilityDataComponent] WRITE_TO_NBT: Including FULL_RESET flag for {}",
                    getEntityName());
            fullResetRequired = false;
        }

        // Sends only the changes when possible; with a pending reset or no dirty entries, every
        // entry in syncedData is written instead. For example, after one set the tag holds one
        // key, while after a remove it holds the marker plus all remaining keys.
        if (!wasFullReset && !dirtyData.isEmpty()) {
            for (Map.Entry<String, class_2520> entry : dirtyData.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    tag.method_10566(entry.getKey(), entry.getValue());
                }
            }
        } else {
            for (Map.Entry<String, class_2520> entry : syncedData.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    tag.method_10566(entry.getKey(), entry.getValue());
                }
            }
        }

        LOGGER.debug("[AbilityDataComponent] WRITE_TO_NBT: Wrote {} keys {} for {}",
                tag.method_10546(), wasFullReset ? "[FULL_RESET]" : "[INCREMENTAL]", getEntityName());
        // Cleared after every write, so the next incremental write holds only changes made after
        // this one.
        dirtyData.clear();
    }

    public void reset(ThematicArmor armor, boolean fullReset, class_1799 armorStack) {
        int previousSyncedCount = syncedData.size();
        int abilitiesReset = 0;

        // An ThematicArmor item in armorStack overrides the armor argument, so the hooks below run
        // for the worn armor.
        if (armorStack.method_7909() instanceof ThematicArmor originalArmor) {
            armor = originalArmor;
        }

        if (armor != null) {
            // Only abilities whose resetOnEquip is true are processed; toggle-off and deactivate
            // hooks fire before the maps are cleared below.
            for (ThematicAbility ability : armor.getAbilities()) {
                if (ability == null || !ability.resetOnEquip()) continue;

                if (AbilityUtils.isToggled(livingEntity, ability.getId())) {
                    ability.toggleOffEvent(livingEntity);
                }

                if (livingEntity instanceof class_1657 player
                        && ability instanceof IToggleAbility toggleAbility
                        && toggleAbility.isToggled(livingEntity)) {
                    toggleAbility.onToggleOff(player, armorStack);
                }

                if (AbilityUtils.isActive(livingEntity, ability.getId())
                        && ability instanceof ITemporarilyActiveAbility temporarilyActiveAbility
                        && livingEntity instanceof class_1657 playerEntity) {
                    temporarilyActiveAbility.onDeactivate(playerEntity, playerEntity.method_6118(class_1304.field_6174));
                }

                String abilityId = ability.getId();
                set(abilityId + "Cooldown", class_2489.method_23241(0.0), false);
                set(abilityId + "IsActive", class_2481.method_23234(ability.getType() == IAbilityLike.AbilityType.PASSIVE), false);
                set(abilityId + "_toggle", class_2481.method_23234(false), false);
                set(abilityId + "HeldDown", class_2481.method_23234(false), false);
                abilitiesReset++;
            }
        }

        // Wipes all state, including the defaults just set, and flags a full reset so the next
        // write tells receivers to clear as well.
        syncedData.clear();
        dirtyData.clear();
        fullResetRequired = true;



        LOGGER.debug("[AbilityDataComponent] RESET ({}): Cleared {} entries. Reset {} abilities for {} (Server: {})",
                fullReset ? "FULL" : "NORMAL",
                previousSyncedCount,
                abilitiesReset,
                getEntityName(),
                !livingEntity.method_37908().field_9236);

        // Pushes the reset at once only when field_9236 is false; elsewhere the maps are cleared
        // locally with no sync.
        if (!livingEntity.method_37908().field_9236) {
            EntityComponents.ABILITY_DATA.sync(livingEntity);
        }
}

/**
 * Adds four default keys per ability of the current armor wherever they are missing, e.g. 8
 * entries for two abilities on an empty map. Entries are added unsynced and then sent with one
 * sync() only if something was added. Exceptions are logged, not thrown, so get can call this
 * safely.
 */
public void ensureInitialized() {
    try {
        ThematicArmor armor = ThematicHelper.getArmor(livingEntity);
        if (armor == null) {
            return;
        }

        int initializedCount = 0;
        for (ThematicAbility ability : armor.getAbilities()) {
            if (ability == null || ability.getId() == null) continue;

            String abilityId = ability.getId();

            if (!syncedData.containsKey(abilityId + "HeldDown")) {
                set(abilityId + "HeldDown", class_2481.method_23234(false), false);
                initializedCount++;
            }
            if (!syncedData.containsKey(abilityId + "Cooldown")) {
                set(abilityId + "Cooldown", class_2489.method_23241(0.0), false);
                initializedCount++;
            }
            if (!syncedData.containsKey(abilityId + "IsActive")) {
                set(abilityId + "IsActive", class_2481.method_23234(ability.getType() == IAbilityLike.AbilityType.PASSIVE), false);
                initializedCount++;
            }
            if (!syncedData.containsKey(abilityId + "_toggle")) {
                set(abilityId + "_toggle", class_2481.method_23234(false), false);
                initializedCount++;
            }
        }

        if (initializedCount > 0) {
            LOGGER.debug("[AbilityDataComponent] ENSURE_INITIALIZED: Added {} missing entries for {}",
                    initializedCount, getEntityName());
            sync();
        }
    } catch (Exception e) {
        Thematic.LOGGER.error("[AbilityDataComponent] Ensure initialized failed", e);
    }
}

    /**
     * Uses the armor from ThematicHelper and the stack from method_6118 with
     * class_1304.field_6174, so a ThematicArmor item in that stack takes precedence.
     */
    public void reset() {
        reset(ThematicHelper.getArmor(livingEntity), false, livingEntity.method_6118(class_1304.field_6174));
    }

    /**
     * Passes class_1799.field_8037 as the stack, so the given armor is used unless that stack's
     * item is itself a ThematicArmor.
     */
    public void reset(ThematicArmor armor) {
        reset(armor, false, class_1799.field_8037);
    }

}
