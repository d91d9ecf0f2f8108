/*
 * Parses the string with URI.create, which throws IllegalArgumentException on malformed input, and
 * hands it to the system opener from class_156.
 */
package bond.thematic.mod.impl;

import bond.thematic.api.util.ISystemOpener;

import java.net.URI;

import net.minecraft.class_156;

public class SystemOpenerImpl implements ISystemOpener {
    @Override
    public void openUri(String uri) {
        class_156.method_668().method_673(URI.create(uri));
    }
}
