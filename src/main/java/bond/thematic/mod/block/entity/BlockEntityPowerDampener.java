/*
 * Keeps a dampener's blocked ability names and its radius and saves them with the block entity.
 * Every mutator funnels into changed(), which flags the entity and then, on a server world only,
 * sends one S2CSyncDampenerDataPacket. The packet carries the position, range and a copy of the
 * list, and goes to each server player in that world.
 */
package bond.thematic.mod.block.entity;

import bond.thematic.api.network.ThematicNetwork;
import bond.thematic.api.network.packet.S2CSyncDampenerDataPacket;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1657;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2519;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3222;

/**
 * Holds which abilities the dampener blocks and the radius it blocks them in. Operators change both
 * through ServerNetwork; every change is saved and sent to the players of the world.
 */
public class BlockEntityPowerDampener extends class_2586 {

    /**
     * Radius for new dampeners and for saved data that has no "Range" key.
     */
    public static final int DEFAULT_RANGE = 16;

    private final List<String> blockedAbilities = new ArrayList<>();
    private int range = DEFAULT_RANGE;

    public BlockEntityPowerDampener(class_2338 pos, class_2680 state) {
        super(ThematicBlockEntities.POWER_DAMPENER_ENTITY, pos, state);
    }

    public List<String> getBlockedAbilities() {
        return blockedAbilities;
    }

    public int getRange() {
        return range;
    }

    public void addBlockedAbility(String ability) {
        // Skips names already present, so adding the same ability twice stores and syncs it once.
        if (!blockedAbilities.contains(ability)) {
            blockedAbilities.add(ability);
            changed();
        }
    }

    public void removeBlockedAbility(String ability) {
        // List.remove reports whether a match existed, so removing an absent name sends nothing.
        if (blockedAbilities.remove(ability)) changed();
    }

    public void setRange(int range) {
        // Negative values clamp to 0, e.g. setRange(-5) stores 0; unlike the list methods this
        // syncs even when the value is unchanged.
        this.range = Math.max(0, range);
        changed();
    }

    private void changed() {
        this.method_5431();
        // Client copies and entities not yet in a world stop after flagging; only the server
        // broadcasts.
        if (this.field_11863 == null || this.field_11863.field_9236) return;
        // The list is copied into the packet, so later edits here do not alter a packet already
        // built.
        S2CSyncDampenerDataPacket packet = new S2CSyncDampenerDataPacket(this.field_11867, range, List.copyOf(blockedAbilities));
        for (class_1657 player : this.field_11863.method_18456()) {
            if (player instanceof class_3222 serverPlayer) {
                ThematicNetwork.THEMATIC_NETWORK.serverHandle(serverPlayer).send(packet);
            }
        }
    }

    @Override
    public void method_11014(class_2487 nbt) {
        super.method_11014(nbt);
        // Missing "Range" falls back to DEFAULT_RANGE (16) rather than 0.
        this.range = nbt.method_10545("Range") ? nbt.method_10550("Range") : DEFAULT_RANGE;
        // Cleared first so loading onto an existing entity replaces the list instead of appending
        // to it.
        blockedAbilities.clear();
        // Type 8 selects string entries.
        class_2499 list = nbt.method_10554("BlockedAbilities", 8);
        for (int i = 0; i < list.size(); i++) {
            blockedAbilities.add(list.method_10608(i));
        }
    }

    @Override
    protected void method_11007(class_2487 nbt) {
        super.method_11007(nbt);
        nbt.method_10569("Range", range);
        class_2499 list = new class_2499();
        for (String ability : blockedAbilities) {
            list.add(class_2519.method_23256(ability));
        }
        nbt.method_10566("BlockedAbilities", list);
    }
}
