/*
 * A living placeholder mob whose behaviour consists of the four goals added in method_5959. Its
 * stats come from createStubAttributes, which ForeignRegistryStub registers as the type's default
 * attributes.
 */
package bond.thematic.api.compat.serverside;

import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1314;
import net.minecraft.class_1347;
import net.minecraft.class_1361;
import net.minecraft.class_1376;
import net.minecraft.class_1379;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

/**
 * Placeholder entity used by {@link ForeignRegistryStub} for the
 * foreign-mod compat layer. It swims, wanders and looks at nearby players.
 *
 * <p>Its renderer is registered in {@link ForeignRegistryStub#initClient()}.</p>
 */
public class StubEntity extends class_1314 {

    public StubEntity(class_1299<? extends class_1314> entityType, class_1937 world) {
        super(entityType, world);
        this.method_5977(false);
    }

    /**
     * Starts from the base mob attributes and sets max health to 20, movement speed to 0.25 and
     * follow range to 16.
     */
    public static class_5132.class_5133 createStubAttributes() {
        return class_1308.method_26828()
                .method_26868(class_5134.field_23716, 20.0)
                .method_26868(class_5134.field_23719, 0.25)
                .method_26868(class_5134.field_23717, 16.0);
    }

    @Override
    protected void method_5959() {
        // Lower numbers run at higher priority: swimming first, then wandering at 0.6 speed, then
        // looking at players within 6 blocks, then idly looking around.
        this.field_6201.method_6277(0, new class_1347(this));
        this.field_6201.method_6277(1, new class_1379(this, 0.6D));
        this.field_6201.method_6277(2, new class_1361(this, class_1657.class, 6.0f));
        this.field_6201.method_6277(3, new class_1376(this));
    }
}
