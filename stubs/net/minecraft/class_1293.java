// Stand-in for Minecraft's StatusEffectInstance (class_1293): an effect with duration, amplifier and display flags.
package net.minecraft;

public class class_1293 {
    private final class_1291 type;
    private int duration;
    private int amplifier;
    private boolean ambient;
    private boolean showParticles;
    private boolean showIcon;

    public class_1293(class_1291 type, int duration) {
        this(type, duration, 0);
    }

    public class_1293(class_1291 type, int duration, int amplifier) {
        this(type, duration, amplifier, false, true);
    }

    public class_1293(class_1291 type, int duration, int amplifier, boolean ambient, boolean showParticles) {
        this(type, duration, amplifier, ambient, showParticles, showParticles);
    }

    public class_1293(class_1293 that) {
        this(that.type, that.duration, that.amplifier, that.ambient, that.showParticles, that.showIcon);
    }

    public class_1293(class_1291 type, int duration, int amplifier, boolean ambient, boolean showParticles, boolean showIcon) {
        this.type = type;
        this.duration = duration;
        this.amplifier = amplifier;
        this.ambient = ambient;
        this.showParticles = showParticles;
        this.showIcon = showIcon;
    }

    public class_1291 method_5579() { return type; }
    public int method_5584() { return duration; }
    public int method_5578() { return amplifier; }

    /** Takes over a stronger or longer instance of the same effect; true when something changed. */
    public boolean method_5590(class_1293 that) {
        boolean changed = false;
        // No hidden effect is kept: a weaker, longer instance is dropped and a stronger, shorter
        // one loses the old, whereas the game stores the other to resume it later.
        if (that.amplifier > amplifier) {
            amplifier = that.amplifier;
            duration = that.duration;
            changed = true;
        } else if (that.amplifier == amplifier && that.duration > duration) {
            duration = that.duration;
            changed = true;
        }
        if (that.ambient != ambient || that.showParticles != showParticles || that.showIcon != showIcon) {
            ambient = that.ambient;
            showParticles = that.showParticles;
            showIcon = that.showIcon;
            changed = true;
        }
        return changed;
    }

    /** One tick: applies the effect when due and counts down; false once it has run out. */
    public boolean method_5585(class_1309 entity) {
        // No hidden effect resumes when this runs out, unlike the game.
        if (duration > 0) {
            if (type.method_5552(duration, amplifier)) type.method_5572(entity, amplifier);
            duration--;
        }
        return duration > 0;
    }

    @Override
    public String toString() { return type + " x " + (amplifier + 1) + ", Duration: " + duration; }
}
