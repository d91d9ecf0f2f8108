// Stand-in for Patchouli's ClientBookRegistry: the page types books may use, by type id.
package vazkii.patchouli.client.book;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2960;

public class ClientBookRegistry {
    public static final ClientBookRegistry INSTANCE = new ClientBookRegistry();

    public final Map<class_2960, Class<? extends BookPage>> pageTypes = new HashMap<>();

    private ClientBookRegistry() {}
}
