package bond.thematic.mod.inventory;

import bond.thematic.mod.entity.living.MirageEntity;

import net.minecraft.class_1799;
import net.minecraft.class_2371;
import net.minecraft.class_2487;
import net.minecraft.class_2499;

/**
 * The armor a mirage wears: four slots indexed by the equipment slot's entity index (feet 0 to
 * head 3), saved as a list of stacks each tagged with its "Slot".
 */
public class MirageInventory {

    /**
     * Four slots, each starting as the empty stack.
     */
    public final class_2371<class_1799> armor = class_2371.method_10213(4, class_1799.field_8037);
    private final MirageEntity mirage;

    public MirageInventory(MirageEntity mirage) {
        this.mirage = mirage;
    }

    public class_2499 writeNbt(class_2499 nbtList) {
        for (int i = 0; i < armor.size(); ++i) {
            // Empty slots are not written, which is why reading treats absent slots as empty.
            if (!armor.get(i).method_7960()) {
                class_2487 nbt = new class_2487();
                nbt.method_10567("Slot", (byte) i);
                armor.get(i).method_7953(nbt);
                nbtList.add(nbt);
            }
        }
        return nbtList;
    }

    /**
     * Slots missing from the list come back empty; entries outside 0 to 3 are skipped.
     */
    public void readNbt(class_2499 nbtList) {
        armor.clear();
        for (int i = 0; i < nbtList.size(); ++i) {
            class_2487 nbt = nbtList.method_10602(i);
            // The & 255 reads the byte as unsigned, so a stored -1 becomes 255 and fails the bound
            // check.
            int slot = nbt.method_10571("Slot") & 255;
            if (slot < armor.size()) {
                armor.set(slot, class_1799.method_7915(nbt));
            }
        }
    }
}
