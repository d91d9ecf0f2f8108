// Stand-in for Minecraft's WorldChunk (class_2818): one 16x16 column of a world and its block entities.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2818 {
    private final Map<class_2338, class_2586> blockEntities = new LinkedHashMap<>();

    public class_2818(class_1937 world, class_1923 pos) {
    }

    public void method_12007(class_2586 blockEntity) { blockEntities.put(blockEntity.method_11016(), blockEntity); }

    public Map<class_2338, class_2586> method_12214() { return blockEntities; }
}
