// Stand-in for Point Blank's SoundRegistry.
package com.vicmatskiv.pointblank.registry;

import java.util.function.Supplier;

import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

// The gun sounds the mod names, each looked up by its "pointblank:" id in the sound registry; while Point Blank is
// absent none is registered and each supplier gives null.
public final class SoundRegistry {
    public static final Supplier<class_3414> AA12 = sound("aa12");
    public static final Supplier<class_3414> AK47 = sound("ak47");
    public static final Supplier<class_3414> C14 = sound("c14");
    public static final Supplier<class_3414> GLOCK17 = sound("glock17");
    public static final Supplier<class_3414> LAMG = sound("lamg");
    public static final Supplier<class_3414> M4A1 = sound("m4a1");
    public static final Supplier<class_3414> P90 = sound("p90");
    public static final Supplier<class_3414> SCARL = sound("scarl");
    public static final Supplier<class_3414> SMAW_TURN = sound("smaw_turn");
    public static final Supplier<class_3414> UMP45 = sound("ump45");
    public static final Supplier<class_3414> VECTOR = sound("vector");
    public static final Supplier<class_3414> WA2000 = sound("wa2000");
    public static final Supplier<class_3414> XM29_GRENADE = sound("xm29_grenade");
    public static final Supplier<class_3414> XM3 = sound("xm3");

    private SoundRegistry() {}

    private static Supplier<class_3414> sound(String name) {
        return () -> class_7923.field_41172.method_10223(new class_2960("pointblank", name));
    }
}
