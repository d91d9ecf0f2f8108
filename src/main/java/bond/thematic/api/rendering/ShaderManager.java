package bond.thematic.api.rendering;

import ladysnake.satin.api.managed.ManagedShaderEffect;
import ladysnake.satin.api.managed.ShaderEffectManager;

import net.minecraft.class_2960;

/**
 * All effects are created as static fields, so the first use of this class registers every one
 * with Satin.
 */
public class ShaderManager {

    /**
     * This is the only shader outside the thematic namespace; method_12829 parses the path as-is.
     */
    public static final ManagedShaderEffect blurShader = ShaderEffectManager.getInstance().manage(class_2960.method_12829("shaders/post/phosphor.json"));

    // Raytraced sphere shader for performant sphere rendering
    public static final ManagedShaderEffect rayTracedSphereShader = ShaderEffectManager.getInstance()
            .manage(class_2960.method_43902("thematic", "shaders/post/sphere_raytraced.json"));

    // Heat vision shader for augmented sight
    public static final ManagedShaderEffect heatVisionShader = ShaderEffectManager.getInstance()
            .manage(class_2960.method_43902("thematic", "shaders/post/heat_vision.json"));

    // Player glow shader for backlighting players
    public static final ManagedShaderEffect playerGlowShader = ShaderEffectManager.getInstance()
            .manage(class_2960.method_43902("thematic", "shaders/post/player_glow.json"));

    // Enhanced red glow effect
    public static final ManagedShaderEffect redGlowEnhanceShader = ShaderEffectManager.getInstance()
            .manage(class_2960.method_43902("thematic", "shaders/post/red_glow_enhance.json"));

    // Bloom effect shader
    public static final ManagedShaderEffect bloomEnhanceShader = ShaderEffectManager.getInstance()
            .manage(class_2960.method_43902("thematic", "shaders/post/bloom_enhance.json"));

    // Daredevil vision shader for enhanced hearing mode
    public static final ManagedShaderEffect daredevilVisionShader = ShaderEffectManager.getInstance()
            .manage(class_2960.method_43902("thematic", "shaders/post/daredevil_vision.json"));

    // X-Ray vision shader
    public static final ManagedShaderEffect xrayVisionShader = ShaderEffectManager.getInstance()
            .manage(class_2960.method_43902("thematic", "shaders/post/xray_vision.json"));

    /**
     * This is empty on purpose: calling it loads the class, which runs the static field
     * initializers above.
     */
    public static void initialize() {
        // Force static initialization of all the shaders
    }

    /**
     * Each call passes the id to manage again; it does not look through the fields above.
     */
    public static ManagedShaderEffect getShader(class_2960 shaderId) {
        return ShaderEffectManager.getInstance().manage(shaderId);
    }

    /**
     * Checks if the ray traced sphere shader is available
     *
     * @return true if the shader is ready to use
     */
    public static boolean isRayTracedSphereReady() {
        // The field is final and assigned at class load, so this reports whether manage gave back
        // a value, not whether the shader compiled.
        return rayTracedSphereShader != null;
    }

    /**
     * Checks if the heat vision shader is available
     *
     * @return true if the shader is ready to use
     */
    public static boolean isHeatVisionReady() {
        return heatVisionShader != null;
    }

    /**
     * Checks if the player glow shader is available
     *
     * @return true if the shader is ready to use
     */
    public static boolean isPlayerGlowReady() {
        return playerGlowShader != null;
    }

    /**
     * Checks if the red glow enhancement shader is available
     *
     * @return true if the shader is ready to use
     */
    public static boolean isRedGlowEnhanceReady() {
        return redGlowEnhanceShader != null;
    }

    /**
     * Checks if the bloom enhancement shader is available
     *
     * @return true if the shader is ready to use
     */
    public static boolean isBloomEnhanceReady() {
        return bloomEnhanceShader != null;
    }

    /**
     * Checks if the X-ray vision shader is available
     *
     * @return true if the shader is ready to use
     */
    public static boolean isXRayVisionReady() {
        return xrayVisionShader != null;
    }
}
