/*
 * Maps progress through a keyframe segment to the fraction of the value change, one curve per
 * constant, run by invoke. The power, bounce and back families reuse shared helpers or constants.
 * The expo and elastic curves special-case their ends.
 */
package bond.thematic.api.core.util;

/**
 * Easing curves for keyframe interpolation. Each maps the progress t through a segment (0 to 1)
 * onto the fraction of the value change applied at that point. CATMULLROM is interpolated from the
 * neighbouring keyframes instead; as a plain curve it is linear.
 */
public enum Ease {
    LINEAR(t -> t),
    // Jumps to the target value as soon as the segment starts.
    STEP(t -> t > 0f ? 1f : 0f),
    // Holds the start value until the segment ends.
    CONSTANT(t -> t >= 1f ? 1f : 0f),
    /**
     * KeyframeAnimation's channel switches to a spline when the later key is CATMULLROM, but the
     * stretch before the first key still calls invoke and so moves linearly.
     */
    CATMULLROM(t -> t),

    INSINE(t -> 1f - (float) Math.cos(t * Math.PI / 2)),
    OUTSINE(t -> (float) Math.sin(t * Math.PI / 2)),
    INOUTSINE(t -> (float) (-(Math.cos(Math.PI * t) - 1) / 2)),

    INQUAD(t -> power(t, 2)),
    OUTQUAD(t -> out(t, 2)),
    INOUTQUAD(t -> inOut(t, 2)),

    INCUBIC(t -> power(t, 3)),
    OUTCUBIC(t -> out(t, 3)),
    INOUTCUBIC(t -> inOut(t, 3)),

    INQUART(t -> power(t, 4)),
    OUTQUART(t -> out(t, 4)),
    INOUTQUART(t -> inOut(t, 4)),

    INQUINT(t -> power(t, 5)),
    OUTQUINT(t -> out(t, 5)),
    INOUTQUINT(t -> inOut(t, 5)),

    /**
     * Without the guard, progress 0 would give 2^-10, about 0.001, instead of exactly 0.
     */
    INEXPO(t -> t <= 0f ? 0f : (float) Math.pow(2, 10 * t - 10)),
    OUTEXPO(t -> t >= 1f ? 1f : 1f - (float) Math.pow(2, -10 * t)),
    INOUTEXPO(t -> {
        if (t <= 0f) return 0f;
        if (t >= 1f) return 1f;
        return t < 0.5f ? (float) Math.pow(2, 20 * t - 10) / 2 : (2f - (float) Math.pow(2, -20 * t + 10)) / 2;
    }),

    /**
     * The square root needs t from 0 to 1; a larger t makes its argument negative and gives NaN.
     */
    INCIRC(t -> 1f - (float) Math.sqrt(1 - t * t)),
    OUTCIRC(t -> (float) Math.sqrt(1 - (t - 1) * (t - 1))),
    INOUTCIRC(t -> t < 0.5f
            ? (1f - (float) Math.sqrt(1 - 4 * t * t)) / 2
            : ((float) Math.sqrt(1 - (-2 * t + 2) * (-2 * t + 2)) + 1) / 2),

    // The back curves overshoot: they dip below 0 or rise above 1 before settling.
    INBACK(t -> Ease.BACK_C3 * t * t * t - Ease.BACK_C1 * t * t),
    OUTBACK(t -> 1f + Ease.BACK_C3 * power(t - 1, 3) + Ease.BACK_C1 * power(t - 1, 2)),
    INOUTBACK(t -> t < 0.5f
            ? (power(2 * t, 2) * ((Ease.BACK_C2 + 1) * 2 * t - Ease.BACK_C2)) / 2
            : (power(2 * t - 2, 2) * ((Ease.BACK_C2 + 1) * (t * 2 - 2) + Ease.BACK_C2) + 2) / 2),

    INELASTIC(t -> {
        // Both ends are returned exactly; the formula alone leaves a small residue at progress 0
        // from its 2^-10 factor.
        if (t <= 0f || t >= 1f) return t <= 0f ? 0f : 1f;
        return (float) (-Math.pow(2, 10 * t - 10) * Math.sin((10 * t - 10.75) * Ease.ELASTIC_C4));
    }),
    OUTELASTIC(t -> {
        if (t <= 0f || t >= 1f) return t <= 0f ? 0f : 1f;
        return (float) (Math.pow(2, -10 * t) * Math.sin((10 * t - 0.75) * Ease.ELASTIC_C4) + 1);
    }),
    INOUTELASTIC(t -> {
        if (t <= 0f || t >= 1f) return t <= 0f ? 0f : 1f;
        return t < 0.5f
                ? (float) (-(Math.pow(2, 20 * t - 10) * Math.sin((20 * t - 11.125) * Ease.ELASTIC_C5)) / 2)
                : (float) (Math.pow(2, -20 * t + 10) * Math.sin((20 * t - 11.125) * Ease.ELASTIC_C5) / 2 + 1);
    }),

    INBOUNCE(t -> 1f - bounceOut(1f - t)),
    OUTBOUNCE(Ease::bounceOut),
    INOUTBOUNCE(t -> t < 0.5f ? (1f - bounceOut(1f - 2 * t)) / 2 : (1f + bounceOut(2 * t - 1)) / 2);

    private static final float BACK_C1 = 1.70158f;
    private static final float BACK_C2 = BACK_C1 * 1.525f;
    /**
     * With BACK_C1, this makes INBACK end exactly at 1 for t 1: 2.70158 - 1.70158 = 1.
     */
    private static final float BACK_C3 = BACK_C1 + 1f;
    private static final double ELASTIC_C4 = 2 * Math.PI / 3;
    private static final double ELASTIC_C5 = 2 * Math.PI / 4.5;

    /**
     * Takes and returns primitive floats, so curves run without boxing.
     */
    private interface Curve {
        float apply(float t);
    }

    private final Curve curve;

    Ease(Curve curve) {
        this.curve = curve;
    }

    public float invoke(float t) {
        return curve.apply(t);
    }

    private static float power(float t, int n) {
        return (float) Math.pow(t, n);
    }

    private static float out(float t, int n) {
        return 1f - power(1f - t, n);
    }

    private static float inOut(float t, int n) {
        // The halves meet at 0.5 for t 0.5; for example n 2 and t 0.25 give 2 * 0.0625 = 0.125.
        return t < 0.5f ? power(2, n - 1) * power(t, n) : 1f - power(-2 * t + 2, n) / 2;
    }

    private static float bounceOut(float t) {
        // n1 equals d1 squared (2.75 * 2.75 = 7.5625), so the first parabola rises from 0 to
        // exactly 1 at t = 1/2.75.
        float n1 = 7.5625f;
        float d1 = 2.75f;
        if (t < 1f / d1) {
            return n1 * t * t;
        } else if (t < 2f / d1) {
            // Each later segment is centred on its midpoint, so it is 1 at both edges and dips to
            // the added base between: half-width 0.5/2.75 gives 7.5625 * (0.5/2.75)^2 = 0.25, and
            // 0.25 + 0.75 = 1.
            t -= 1.5f / d1;
            return n1 * t * t + 0.75f;
        } else if (t < 2.5f / d1) {
            t -= 2.25f / d1;
            return n1 * t * t + 0.9375f;
        } else {
            t -= 2.625f / d1;
            // The last segment ends at t 1: half-width 0.125/2.75 gives 0.015625, plus 0.984375
            // makes exactly 1.
            return n1 * t * t + 0.984375f;
        }
    }
}
