/*
 * Internal accessor that reads and sets one boolean upper-part flag.
 */
package bond.thematic.api;

import org.jetbrains.annotations.ApiStatus;

@ApiStatus.Internal
public interface IUpperPartHelper {
    boolean isUpperPart();
    void setUpperPart(boolean enabled);
}
