/*
 * Keeps one static ISystemOpener: setOpener replaces it and getOpener returns the last one set, or
 * null if none has been set.
 */
package bond.thematic.api.util;

public class ThematicSystem
{
    private static ISystemOpener opener;

    public static void setOpener(ISystemOpener systemOpener)
    {
        opener = systemOpener;
    }

    public static ISystemOpener getOpener()
    {
        return opener;
    }
}
