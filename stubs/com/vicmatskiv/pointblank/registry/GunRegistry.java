// Stand-in for Point Blank's GunRegistry.
package com.vicmatskiv.pointblank.registry;

import java.util.function.Supplier;

import com.vicmatskiv.pointblank.item.GunItem;

import net.minecraft.class_2960;
import net.minecraft.class_7923;

// The guns the mod names, each looked up by its "pointblank:" id in the item registry; while Point Blank is absent no
// such gun is registered and each supplier gives null.
public final class GunRegistry {
    public static final Supplier<GunItem> AA12 = gun("aa12");
    public static final Supplier<GunItem> AK47 = gun("ak47");
    public static final Supplier<GunItem> C14 = gun("c14");
    public static final Supplier<GunItem> G3 = gun("g3");
    public static final Supplier<GunItem> GLOCK18 = gun("glock18");
    public static final Supplier<GunItem> HK416 = gun("hk416");
    public static final Supplier<GunItem> LAMG = gun("lamg");
    public static final Supplier<GunItem> M16A1 = gun("m16a1");
    public static final Supplier<GunItem> M32MGL = gun("m32mgl");
    public static final Supplier<GunItem> M4A1 = gun("m4a1");
    public static final Supplier<GunItem> P90 = gun("p90");
    public static final Supplier<GunItem> SCARL = gun("scarl");
    public static final Supplier<GunItem> SMAW = gun("smaw");
    public static final Supplier<GunItem> UMP45 = gun("ump45");
    public static final Supplier<GunItem> VECTOR = gun("vector");
    public static final Supplier<GunItem> WA2000 = gun("wa2000");
    public static final Supplier<GunItem> XM3 = gun("xm3");

    private GunRegistry() {}

    private static Supplier<GunItem> gun(String name) {
        return () -> class_7923.field_41178.method_10223(new class_2960("pointblank", name)) instanceof GunItem gun ? gun : null;
    }
}
