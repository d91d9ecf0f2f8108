/*
 * Holds the mod's status-effect instances as static fields, built at class load, and registers
 * them in init. init first hooks the launch handler, then registers each effect under the thematic
 * namespace, then fills FLASH_EFFECTS with the four flash variants. init is meant to run once: the
 * launch handler guards itself, but a second call would register the same ids again and add the
 * flash effects to the list twice.
 */
package bond.thematic.api.registries.effect;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1294;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4081;
import net.minecraft.class_7923;

public class ThematicStatusEffects extends class_1294 {

    /**
     * Empty until init runs; afterwards it holds FLASHED, RED_FLASHED, GREEN_FLASHED and
     * YELLOW_FLASHED in that order.
     */
    public static final List<ThematicStatusEffect> FLASH_EFFECTS = new ArrayList<>();

    /**
     * These fields are not final. init registers whatever instances they hold when it runs, so a
     * later reassignment would leave a field and the registry pointing at different objects.
     */
    public static ThematicStatusEffect SPEED_SCREEN = new ThematicSpeedScreen(class_4081.field_18272, 0xFEFEFE);
    public static ThematicStatusEffect STUN = new ThematicStunEffect(class_4081.field_18272, 0xABABAB);
    public static ThematicStatusEffect SHOCK = new ThematicShockEffect(class_4081.field_18272, 0xFFF704);
    public static ThematicStatusEffect FROZEN = new ThematicFrozenEffect(class_4081.field_18272, 0x04BEFF);
    public static ThematicStatusEffect IMMOBILE = new ThematicImmobileEffect(class_4081.field_18272, 0xFFD8D8);
    public static ThematicStatusEffect BLUR = new ThematicSpeedBlur(class_4081.field_18272, 0xFEFEFE);
    public static ThematicStatusEffect SPEED_STUN = new ThematicSpeedStun(class_4081.field_18272, 0xFFF704);
    public static ThematicStatusEffect BLEED = new ThematicBleedEffect(class_4081.field_18272, 0xFFD8D8);
    public static ThematicStatusEffect SUFFOCATE = new ThematicSuffocateEffect(class_4081.field_18272, 0xFFD8D8);
    public static ThematicStatusEffect CRIPPLE = new ThematicCrippleEffect(class_4081.field_18272, 0xFFD8D8);
    public static ThematicStatusEffect LIFE_STEAL = new ThematicLifeStealEffect(class_4081.field_18271, 0xFFFFFF);
    public static ThematicStatusEffect DEADLY = new ThematicDeadlyEffect(class_4081.field_18271, 0xFFFFFF);
    /**
     * Each ThematicNoEffect here is a separate instance, so each one can take its own registry id.
     */
    public static ThematicStatusEffect ANIM = new ThematicNoEffect(class_4081.field_18271, 0xFFFFFF);
    public static ThematicStatusEffect FLASHED = new ThematicNoEffect(class_4081.field_18272, 0xFFFFFF);
    public static ThematicStatusEffect RED_FLASHED = new ThematicNoEffect(class_4081.field_18272, 0xFFFFFF);
    public static ThematicStatusEffect GREEN_FLASHED = new ThematicNoEffect(class_4081.field_18272, 0xFFFFFF);
    public static ThematicStatusEffect YELLOW_FLASHED = new ThematicNoEffect(class_4081.field_18272, 0xFFFFFF);
    public static ThematicStatusEffect MOTION = new ThematicMotionEffect(class_4081.field_18273, 0xABABAB);
    /**
     * Removed by LaunchGroundedHandler when a listed ability launches a target.
     */
    public static ThematicStatusEffect GROUNDED = new ThematicGroundedEffect(class_4081.field_18273, 0xABABAB);
    public static ThematicStatusEffect LAUGHING = new ThematicLaughEffect(class_4081.field_18272, 0xAEFF3A);
    public static ThematicStatusEffect QUESTIONING = new ThematicQuestionEffect(class_4081.field_18272, 0xAEFF3A);

    public static ThematicStatusEffect CONFUSION = new ThematicNoEffect(class_4081.field_18272, 0x99cc33);
    public static ThematicStatusEffect INVENTORY_SCRAMBLE = new ThematicNoEffect(class_4081.field_18272, 0x99cc33);

    /**
     * Same class as BLEED, so INVADED deals its amplifier as damage each tick, but under its own
     * id and color.
     */
    public static ThematicStatusEffect INVADED = new ThematicBleedEffect(class_4081.field_18272, 0x800080);
    public static ThematicStatusEffect DISABLE = new ThematicDisableEffect(class_4081.field_18272, 0x99cc33);
    public static ThematicStatusEffect GAMBIT = new ThematicGambitEffect(class_4081.field_18272, 0xFAC3ED);

    public static ThematicStatusEffect RECHARGE = new ThematicNoEffect(class_4081.field_18271, 0xFAC3ED);
    public static ThematicStatusEffect SPEED_FORCE = new ThematicSpeedForceEffect(class_4081.field_18271, 0xFFFF00);
    public static ThematicStatusEffect PRONE = new ThematicProneStunEffect(class_4081.field_18272, 0xFFD8D8);

    public static void init() {
        // Hooked before any registration; the handler's own flag keeps this step from repeating.
        LaunchGroundedHandler.register();

        registerStatusEffect("grounded", GROUNDED);
        registerStatusEffect("cripple", CRIPPLE);
        registerStatusEffect("anim", ANIM);
        registerStatusEffect("stun", STUN);
        registerStatusEffect("shock", SHOCK);
        registerStatusEffect("frozen", FROZEN);

        registerStatusEffect("blur", BLUR);
        // Ids do not always match field names: SPEED_SCREEN registers as speed_blur, while BLUR
        // takes blur.
        registerStatusEffect("speed_blur", SPEED_SCREEN);
        registerStatusEffect("speed_stun", SPEED_STUN);
        registerStatusEffect("bleed", BLEED);
        registerStatusEffect("flashed", FLASHED);
        registerStatusEffect("red_flashed", RED_FLASHED);
        registerStatusEffect("green_flashed", GREEN_FLASHED);
        registerStatusEffect("yellow_flashed", YELLOW_FLASHED);
        registerStatusEffect("motion", MOTION);
        registerStatusEffect("laughing", LAUGHING);
        registerStatusEffect("questioning", QUESTIONING);

        registerStatusEffect("confusion", CONFUSION);
        registerStatusEffect("invaded", INVADED);
        registerStatusEffect("disable", DISABLE);
        registerStatusEffect("life_steal", LIFE_STEAL);
        // DEADLY registers as deadly_knuckles.
        registerStatusEffect("deadly_knuckles", DEADLY);

        // INVENTORY_SCRAMBLE registers as scramble.
        registerStatusEffect("scramble", INVENTORY_SCRAMBLE);
        registerStatusEffect("suffocate", SUFFOCATE);

        registerStatusEffect("gambit", GAMBIT);
        registerStatusEffect("recharge", RECHARGE);
        registerStatusEffect("speed_force", SPEED_FORCE);

        registerStatusEffect("immobile", IMMOBILE);
        registerStatusEffect("prone", PRONE);

        // Filled after registration, so the list only holds effects that already have ids.
        FLASH_EFFECTS.add(FLASHED);
        FLASH_EFFECTS.add(RED_FLASHED);
        FLASH_EFFECTS.add(GREEN_FLASHED);
        FLASH_EFFECTS.add(YELLOW_FLASHED);
    }

    /**
     * Builds the id from the fixed namespace and the given name, so bleed becomes thematic:bleed,
     * then adds the effect to the status-effect registry.
     */
    public static void registerStatusEffect(String name, ThematicStatusEffect statusEffect) {
        class_2378.method_10230(class_7923.field_41174, class_2960.method_43902("thematic", name), statusEffect);
    }
}
