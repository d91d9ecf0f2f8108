package bond.thematic.mod.entity.living;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1937;
import net.minecraft.class_2487;

/**
 * The invisible seat of a chair block: whoever sits down rides it, and it goes away as soon as no
 * one is sitting on it.
 */
public class ChairEntity extends class_1297 {

    public ChairEntity(class_1299<? extends ChairEntity> entityType, class_1937 world) {
        super(entityType, world);
        this.method_5875(true);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // Waits past the first tick so the sitter has time to mount, then removes itself on the
        // server once no one rides it.
        if (!this.method_37908().field_9236 && this.field_6012 > 1 && !this.method_5782())
            this.method_31472();
    }

    @Override
    protected void method_5693() {
    }

    @Override
    protected void method_5749(class_2487 nbt) {
    }

    @Override
    protected void method_5652(class_2487 nbt) {
    }
}
