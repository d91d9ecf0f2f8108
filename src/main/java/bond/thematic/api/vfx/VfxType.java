package bond.thematic.api.vfx;

/**
 * Each constant has one case in VfxRenderers.render. A new constant without a matching case draws
 * nothing, because the switch has no default.
 */
public enum VfxType {
    /** Expanding flat perimeter ring. */
    RING,
    /** Hemispherical dome with sinusoidal waves. */
    DOME,
    /** Full sphere with surface waves. */
    SPHERE,
    /** Vertical wavy cylinder that grows in height. */
    COLUMN,
    /** Slender core beam with parametric wave wobble. */
    BEAM,
    /** Vertical wavy cylinder with strong swirl. */
    TORNADO,
    /** Two crossed wavy ribbons. */
    HELIX,
    /** Short, fast-growing radial burst with cubic fade. */
    BURST,
    /** Faint low hemispherical shell. */
    ATMOSPHERIC,
    /** Smoke cloud with soft drift and fade (bombs, fire-extinguisher). */
    SMOKE_CLOUD
}
