// Stand-in for Pehkui's ScaleRegistries: the scale types by id ("pehkui:base", ...).
package virtuoel.pehkui.api;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_2960;

public class ScaleRegistries {
    public static final Map<class_2960, ScaleType> SCALE_TYPES = new LinkedHashMap<>();

    static {
        // Loading ScaleTypes registers the built-in types, so they are here whichever class is used first.
        try {
            Class.forName(ScaleTypes.class.getName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
