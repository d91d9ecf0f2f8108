// Stand-in for Minecraft's EntityAnchorArgumentType (class_2183); its EntityAnchor says whether a look target is
// taken from the feet or the eyes.
package net.minecraft;

public class class_2183 {
    public enum class_2184 {
        /**
         * Only one anchor exists here, while Minecraft's has two, feet and eyes.
         */
        field_9851
    }
}
