/*
 * Interface that returns a class_2561 for a given custom content key.
 */
package bond.thematic.api.text;

import net.minecraft.class_2561;

public interface TextLanguage {
    class_2561 getText(String customContentKey);
}
