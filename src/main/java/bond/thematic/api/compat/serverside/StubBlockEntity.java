package bond.thematic.api.compat.serverside;

import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;

/**
 * Generic placeholder block entity without any behaviour of its own.
 */
public class StubBlockEntity extends class_2586 {

    /**
     * The type is taken as given. A null type comes only from a holder that has not been filled
     * yet.
     */
    public StubBlockEntity(class_2591<?> type, class_2338 pos, class_2680 state) {
        super(type, pos, state);
    }
}
