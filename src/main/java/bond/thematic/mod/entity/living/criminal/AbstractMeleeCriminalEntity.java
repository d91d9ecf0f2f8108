/*
 * Groups the criminals that fight in melee; it only passes the entity type and world on to
 * AbstractCriminalEntity.
 */
package bond.thematic.mod.entity.living.criminal;

import net.minecraft.class_1299;
import net.minecraft.class_1588;
import net.minecraft.class_1937;

public abstract class AbstractMeleeCriminalEntity extends AbstractCriminalEntity {

    protected AbstractMeleeCriminalEntity(class_1299<? extends class_1588> type, class_1937 world) {
        super(type, world);
    }

}
