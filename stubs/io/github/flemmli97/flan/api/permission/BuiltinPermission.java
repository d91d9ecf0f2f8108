// Stand-in for Flan's BuiltinPermission: ids of the claim permissions.
package io.github.flemmli97.flan.api.permission;

import net.minecraft.class_2960;

public class BuiltinPermission {
    public static final class_2960 PLACE = new class_2960("flan", "place");
}
