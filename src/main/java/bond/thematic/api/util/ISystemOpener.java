/*
 * Single-method interface that takes a URI string to open.
 */
package bond.thematic.api.util;

public interface ISystemOpener {
    void openUri(String uri);
}
