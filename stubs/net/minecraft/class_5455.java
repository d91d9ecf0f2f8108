// Stand-in for Minecraft's DynamicRegistryManager (class_5455): registries by key.
package net.minecraft;

import java.util.Optional;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public interface class_5455 {
    Logger field_25918 = LoggerFactory.getLogger(class_5455.class);

    /** Holds no registry. */
    class_5455 field_40585 = new class_5455() {
        public <E> Optional<class_2378<E>> method_33310(class_5321<? extends class_2378<? extends E>> key) { return Optional.empty(); }
    };

    <E> Optional<class_2378<E>> method_33310(class_5321<? extends class_2378<? extends E>> key);

}
