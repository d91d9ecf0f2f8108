// Stand-in for Minecraft's ResourcePack (class_3262): namespaces and files under assets/ or data/.
package net.minecraft;

import java.util.Set;
import java.util.function.BiConsumer;

public interface class_3262 extends AutoCloseable {
    String method_14409();

    Set<String> method_14406(class_3264 type);

    /** Every file under type/namespace/prefix, with its identifier namespace:path. */
    void method_14408(class_3264 type, String namespace, String prefix, BiConsumer<class_2960, class_3298.Opener> consumer);

    /** pack.mcmeta sections are not read: no metadata. */
    default <T> T method_14407(String section) { return null; }

    default void close() {}
}
