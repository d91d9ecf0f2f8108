/*
 * Adds gun setup to the stacks that GiveItemPermanentlyAbility hands out. getStacks takes the
 * parent's result and passes each non-empty stack through applyGunNbt. applyGunNbt changes only
 * stacks whose item is a GunItem: it writes a chosen fire-mode id and three fixed marker keys into
 * the stack's tag. All other stacks come back unchanged.
 */
package bond.thematic.mod.abilities;

import com.vicmatskiv.pointblank.item.FireMode;
import com.vicmatskiv.pointblank.item.FireModeInstance;
import com.vicmatskiv.pointblank.item.GunItem;
import com.vicmatskiv.pointblank.util.MiscUtil;

import java.util.List;
import java.util.Optional;

import net.minecraft.class_1799;
import net.minecraft.class_2487;

/**
 * Extends GiveItemPermanentlyAbility but auto-applies gun NBT (fire mode, thematic tags)
 * to every given gun stack.
 */
public class GiveGunAbility extends GiveItemPermanentlyAbility {

    public GiveGunAbility(String id, String... items) {
        super(id, items);
    }

    /**
     * Modifies the given stack and returns that same stack. The fire mode is picked in this order:
     * the first AUTOMATIC entry in getMainFireModes, then the first BURST entry, then the first
     * listed mode, and finally whatever GunItem.getFireModeInstance reports. For example, modes
     * [SINGLE, BURST] select the BURST entry.
     */
    private class_1799 applyGunNbt(class_1799 stack) {
        if (!(stack.method_7909() instanceof GunItem gunItem)) return stack;
        List<FireModeInstance> modes = gunItem.getMainFireModes();
        // Prefer automatic, then burst, then the first available mode
        FireModeInstance auto = null;
        for (FireModeInstance m : modes) {
            if (m.getType() == FireMode.AUTOMATIC) { auto = m; break; }
        }
        if (auto == null) {
            for (FireModeInstance m : modes) {
                if (m.getType() == FireMode.BURST) { auto = m; break; }
            }
        }
        if (auto == null) auto = !modes.isEmpty() ? modes.get(0) : GunItem.getFireModeInstance(stack);
        class_2487 tag = MiscUtil.getOrCreateTag(stack);
        // If every fallback gave null, "fmid" is skipped, but the three marker keys below are
        // still written.
        if (auto != null) {
            tag.method_25927("fmid", auto.getId());
        }
        tag.method_10556("initialized", true);
        tag.method_10556("ThematicOneClip", true);
        tag.method_10582("ThematicComponentTypePerm", getId());
        // The edited tag is written back explicitly after the edits.
        MiscUtil.setTag(stack, tag);
        return stack;
    }

    @Override
    public Optional<class_1799[]> getStacks(String[] items) {
        // An empty Optional from the parent passes through untouched. A new array keeps every
        // slot, and null or empty entries are copied across as they are.
        return super.getStacks(items).map(stacks -> {
            class_1799[] result = new class_1799[stacks.length];
            for (int i = 0; i < stacks.length; i++) {
                class_1799 s = stacks[i];
                result[i] = (s != null && !s.method_7960()) ? applyGunNbt(s) : s;
            }
            return result;
        });
    }
}
