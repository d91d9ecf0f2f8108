// Stand-in for Minecraft's HoneycombItem (class_5953): waxes copper; holds the waxed-to-unwaxed block map (empty: the stand-in registers no waxed blocks).
package net.minecraft;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;
import java.util.function.Supplier;

public class class_5953 extends class_1792 {
    private static final BiMap<class_2248, class_2248> WAXED_TO_UNWAXED = HashBiMap.create();
    public static final Supplier<BiMap<class_2248, class_2248>> field_29561 = () -> WAXED_TO_UNWAXED;

    public class_5953(class_1792.class_1793 settings) { super(settings); }
}
