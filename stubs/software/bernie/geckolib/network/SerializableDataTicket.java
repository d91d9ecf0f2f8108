// Stand-in for GeckoLib's SerializableDataTicket: a data ticket that may be synced; here all data stays in-process.
package software.bernie.geckolib.network;

import net.minecraft.class_2960;
import software.bernie.geckolib.core.object.DataTicket;

public class SerializableDataTicket<D> extends DataTicket<D> {
    public SerializableDataTicket(String id, Class<? extends D> objectType) {
        super(id, objectType);
    }

    public static SerializableDataTicket<Boolean> ofBoolean(class_2960 id) {
        return new SerializableDataTicket<>(id.toString(), Boolean.class);
    }

    public static SerializableDataTicket<Integer> ofInt(class_2960 id) {
        return new SerializableDataTicket<>(id.toString(), Integer.class);
    }
}
