/*
 * Holds the mod id string and class_2960 values built from it: each pairs MOD_ID with a path,
 * fixed ones as static fields and texture ones through getters.
 */
package bond.thematic.mod;

import net.minecraft.class_2960;

public final class Constants {
    public static final String MOD_ID = "thematic";

    public static final class_2960 FALL_DISTANCE = new class_2960(MOD_ID, "falldistance");
    public static final class_2960 WALL_JUMP = new class_2960(MOD_ID, "walljump");

    public static final class_2960 SUIT_BENCH_RECIPES = new class_2960(MOD_ID, "suit_bench");

    /**
     * Each texture getter builds a new class_2960 on every call rather than returning a shared
     * instance.
     */
    public static class_2960 getFlashTexture() {return new class_2960(MOD_ID, "textures/gui/flash_bang.png");}
    public static class_2960 getGreenFlashTexture() {return new class_2960(MOD_ID, "textures/gui/willpower_flash.png");}
    public static class_2960 getYelloFlashTexture() {return new class_2960(MOD_ID, "textures/gui/fear_flash.png");}
    public static class_2960 getRedFlashTexture() {return new class_2960(MOD_ID, "textures/gui/red_flash.png");}


}
