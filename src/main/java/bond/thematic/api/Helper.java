/*
 * Empty final class marked internal to the API, with no members.
 */
package bond.thematic.api;

import org.jetbrains.annotations.ApiStatus;

@ApiStatus.Internal
public final class Helper {
}
