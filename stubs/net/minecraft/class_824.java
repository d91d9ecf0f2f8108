// Stand-in for Minecraft's BlockEntityRenderDispatcher (class_824): the block entity renderers by type.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_824 {
    public final Map<class_2591<?>, Object> renderers = new HashMap<>();
}
