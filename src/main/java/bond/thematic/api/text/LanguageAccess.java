/*
 * Two mutable static hooks mapping string keys to class_2561 values; both are null until assigned.
 */
package bond.thematic.api.text;

import java.util.function.BiConsumer;
import java.util.function.Function;

import net.minecraft.class_2561;

public class LanguageAccess {
    public static BiConsumer<String, class_2561> textConsumer;
    public static Function<String, class_2561> textProvider;
}
