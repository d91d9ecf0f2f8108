// Stand-in for Flan's ClaimHandler: no claims exist here, so every action is allowed.
package io.github.flemmli97.flan.api;

import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

public class ClaimHandler {
    public static boolean canInteract(class_3222 player, class_2338 pos, class_2960 permission) {
        // Always true here, whereas Flan checks the claim at pos.
        return true;
    }
}
