package bond.thematic.api.util.hotreload;

import net.minecraft.class_3264;

/**
 * Duck interface cho resource manager: expose type và recreate().
 */
public interface ResourceManagerAccess
{
    /**
     * Duck interface methods use the thematic$ prefix so they cannot collide with names already on
     * the target class.
     */
    class_3264 thematic$getType();

    void thematic$recreate();
}
