package bond.thematic.mod.entity.living;

import bond.thematic.mod.entity.ThematicEntities;

import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1347;
import net.minecraft.class_1361;
import net.minecraft.class_1371;
import net.minecraft.class_1376;
import net.minecraft.class_1394;
import net.minecraft.class_1399;
import net.minecraft.class_1937;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

/**
 * A mirage that fights on its own: it takes up whoever attacks its owner, or whom its owner attacks,
 * runs at them and punches for its attack damage at most once every 20 ticks when within 2.5
 * blocks. Unlike a plain mirage it does not freeze in its owner's pose; it falls after one hit, when
 * its owner is gone, or after 600 ticks.
 */
public class MirageWithAIEntity extends MirageEntity {
    private static final int LIFETIME = 600;
    private static final double REACH = 2.5;
    private int punchCooldown = 0;

    public MirageWithAIEntity(class_1937 world) {
        super(ThematicEntities.MIRAGE_AI, world);
    }

    public static class_5132.class_5133 createMirageAIAttributes() {
        // Must be registered with this mirage's entity type before one spawns.
        return class_1308.method_26828()
                .method_26868(class_5134.field_23716, 1.0d)
                .method_26868(class_5134.field_23719, 0.35d)
                .method_26868(class_5134.field_23721, 2.0d)
                .method_26868(class_5134.field_23717, 32.0d);
    }

    /**
     * Unlike a plain mirage, it can be hurt.
     */
    @Override
    public boolean method_5679(class_1282 damageSource) {
        return false;
    }

    @Override
    protected void method_5959() {
        this.field_6201.method_6277(1, new class_1347(this));
        this.field_6201.method_6277(3, new class_1371(this));
        this.field_6201.method_6277(5, new class_1394(this, 0.8));
        this.field_6201.method_6277(6, new class_1361(this, class_1309.class, 8.0f));
        this.field_6201.method_6277(6, new class_1376(this));
        // Retaliation is the only target goal; targets chosen for the owner are set by hand each
        // tick.
        this.field_6185.method_6277(1, new class_1399(this));
    }

    @Override
    public void method_5773() {
        class_1297 owner = this.method_24921();
        // Age removes it on both sides; the dead-owner check runs only on the server.
        if (this.field_6012 > LIFETIME || (!this.method_37908().field_9236 && owner != null && !owner.method_5805())) {
            // The rest of the tick is skipped, so a removed mirage takes no further action.
            this.method_5650(class_1297.class_5529.field_27001);
            return;
        }

        if (!this.method_37908().field_9236 && owner instanceof class_1309 livingOwner)
            fightFor(livingOwner);

        // The base tick is never called; only these two steps run, and the second only while the
        // mirage is not removed.
        this.method_5670();
        if (!this.method_31481())
            this.method_6007();
    }

    private void fightFor(class_1309 owner) {
        // Counts down only while it fights for a living owner.
        if (punchCooldown > 0)
            punchCooldown--;

        class_1309 target = this.method_5968();
        // A dead, missing or owner target is replaced by whoever last hurt the owner, or else whom
        // the owner last attacked.
        if (target == null || !target.method_5805() || target == owner) {
            target = owner.method_6065() != null ? owner.method_6065() : owner.method_6052();
            // Never targets itself or its owner; null clears the target.
            if (target == this || target == owner)
                target = null;
            this.method_5980(target);
        }
        if (target == null || !target.method_5805())
            return;

        this.method_5951(target, 30.0F, 30.0F);
        // Beyond 2.5 blocks it runs at speed 1.2; within reach it punches when ready.
        if (this.method_5739(target) > REACH) {
            this.method_5942().method_6337(target.method_23317(), target.method_23318(), target.method_23321(), 1.2);
        } else if (punchCooldown == 0) {
            // 20 ticks between punches.
            punchCooldown = 20;
            this.method_6104(class_1268.field_5808);
            this.method_6121(target);
        }
    }
}
