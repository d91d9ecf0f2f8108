package bond.thematic.api.compat.serverside;

import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_4970;

import org.jetbrains.annotations.Nullable;

/**
 * Placeholder block used by {@link ForeignRegistryStub}. Creates a
 * {@link StubBlockEntity} once a block entity type has been assigned;
 * otherwise it has no block entity.
 */
public class StubBlock extends class_2248 implements class_2343 {

    /**
     * The type stays null until ForeignRegistryStub assigns it, and stays null for blocks that
     * have no block entity.
     */
    @Nullable
    private class_2591<StubBlockEntity> blockEntityType;

    public StubBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    /** Called by {@link ForeignRegistryStub} after the BE type is registered. */
    void setBlockEntityType(class_2591<StubBlockEntity> type) {
        this.blockEntityType = type;
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        // Returns null until a type is set, so blocks placed earlier or blocks without an entity
        // get no block entity.
        return blockEntityType != null ? new StubBlockEntity(blockEntityType, pos, state) : null;
    }
}
