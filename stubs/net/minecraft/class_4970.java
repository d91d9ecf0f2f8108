// Stand-in for Minecraft's AbstractBlock (class_4970): block settings and the overridable block hooks,
// which are neutral here; its state class holds property values.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.ToIntFunction;

/**
 * Block behaviour read from a settings object that is built by chained calls or copied from
 * another block, with each state delegating its queries to its block.
 */
public abstract class class_4970 {
    protected final class_2251 settings;
    protected final boolean collidable;

    public class_4970(class_2251 settings) {
        this.settings = settings;
        this.collidable = settings.collidable;
    }

    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) { return class_259.method_1077(); }

    public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return collidable ? state.method_26172(world, pos, context) : class_259.method_1073();
    }

    public class_2464 method_9604(class_2680 state) { return class_2464.field_11458; }

    public class_3610 method_9545(class_2680 state) { return class_3612.field_15906.method_15785(); }

    public boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) { return true; }

    public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world, class_2338 pos, class_2338 neighborPos) {
        return state;
    }

    public class_2680 method_9598(class_2680 state, class_2470 rotation) { return state; }

    public class_2680 method_9569(class_2680 state, class_2415 mirror) { return state; }

    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        return class_1269.field_5811;
    }

    /**
     * Does nothing here; Minecraft's version removes the block entity when the state is replaced
     * by a different block.
     */
    public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) { }

    public void method_9548(class_2680 state, class_1937 world, class_2338 pos, class_1297 entity) { }

    public void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) { }

    public void method_9565(class_2680 state, class_3218 world, class_2338 pos, class_1799 tool, boolean dropExperience) { }

    public class_2498 method_9573(class_2680 state) { return settings.soundGroup; }

    public class_3908 method_17454(class_2680 state, class_1937 world, class_2338 pos) { return null; }

    /** Block settings: strength, opacity, collision, sounds, light. */
    public static class class_2251 {
        float hardness;
        float resistance;
        boolean opaque = true;
        boolean collidable = true;
        boolean toolRequired;
        boolean air;
        boolean replaceable;
        boolean randomTicks;
        class_2498 soundGroup = class_2498.field_11544;
        ToIntFunction<class_2680> luminance = state -> 0;

        protected class_2251() { }

        public static class_2251 method_9637() { return new class_2251(); }

        public static class_2251 method_9630(class_4970 block) {
            class_2251 s = new class_2251();
            s.copy(block.settings);
            return s;
        }

        /** Takes every setting of another. */
        protected void copy(class_2251 o) {
            class_2251 s = this;
            s.hardness = o.hardness;
            s.resistance = o.resistance;
            s.opaque = o.opaque;
            s.collidable = o.collidable;
            s.toolRequired = o.toolRequired;
            s.air = o.air;
            s.replaceable = o.replaceable;
            s.soundGroup = o.soundGroup;
            s.luminance = o.luminance;
            s.randomTicks = o.randomTicks;
        }

        public class_2251 method_22488() {
            this.opaque = false;
            return this;
        }

        public class_2251 method_9634() {
            this.collidable = false;
            this.opaque = false;
            return this;
        }

        public class_2251 method_9632(float strength) { return method_9629(strength, strength); }

        public class_2251 method_9629(float hardness, float resistance) {
            this.hardness = hardness;
            this.resistance = Math.max(0.0f, resistance);
            return this;
        }

        public class_2251 method_29292() {
            this.toolRequired = true;
            return this;
        }

        public class_2251 method_9631(ToIntFunction<class_2680> luminance) {
            this.luminance = luminance;
            return this;
        }

        public class_2251 method_26250() {
            this.air = true;
            return this;
        }

        public class_2251 method_9640() {
            this.randomTicks = true;
            return this;
        }

        public class_2251 method_51371() {
            this.replaceable = true;
            return this;
        }
    }

    /** A block with one value for each of its properties. */
    public abstract static class class_4971 {
        protected final class_2248 owner;
        protected final Map<class_2769<?>, Comparable<?>> values;

        protected class_4971(class_2248 owner, Map<class_2769<?>, Comparable<?>> values) {
            this.owner = owner;
            this.values = values;
        }

        public class_2248 method_26204() { return owner; }

        public boolean method_27852(class_2248 block) { return owner == block; }

        /**
         * Every tag test is false in this stub, unlike Minecraft, which checks whether the block
         * belongs to the tag.
         */
        public boolean method_26164(class_6862<class_2248> tag) { return false; }

        public boolean method_28498(class_2769<?> property) { return values.containsKey(property); }

        public <T extends Comparable<T>> T method_11654(class_2769<T> property) {
            Comparable<?> value = values.get(property);
            if (value == null) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + owner);
            return property.method_11902().cast(value);
        }

        public <T extends Comparable<T>, V extends T> class_2680 method_11657(class_2769<T> property, V value) {
            if (!values.containsKey(property)) throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + owner);
            Map<class_2769<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
            changed.put(property, value);
            return owner.method_9595().stateFor(changed);
        }

        public boolean method_26215() { return owner.settings.air; }

        public boolean method_45474() { return owner.settings.replaceable; }

        public boolean method_31709() { return owner instanceof class_2343; }

        public float method_26214(class_1922 world, class_2338 pos) { return owner.settings.hardness; }

        public boolean method_26212(class_1922 world, class_2338 pos) {
            return owner.settings.opaque && owner.collidable && !owner.settings.air;
        }

        public boolean method_26216(class_1922 world, class_2338 pos) { return method_26212(world, pos); }

        /**
         * Ignores the direction and uses the whole-block solid test, whereas Minecraft tests the
         * face of the collision shape on that side.
         */
        public boolean method_26206(class_1922 world, class_2338 pos, class_2350 direction) { return method_26212(world, pos); }

        public boolean method_51366() { return owner.collidable && !owner.settings.air; }

        public class_3610 method_26227() { return owner.method_9545((class_2680) this); }

        public class_2464 method_26217() { return owner.method_9604((class_2680) this); }

        public class_265 method_26172(class_1922 world, class_2338 pos, class_3726 context) {
            return owner.method_9530((class_2680) this, world, pos, context);
        }

        public class_265 method_26220(class_1922 world, class_2338 pos) {
            return owner.method_9549((class_2680) this, world, pos, class_3726.method_16194());
        }

        public class_2680 method_26186(class_2470 rotation) { return owner.method_9598((class_2680) this, rotation); }

        public boolean method_26184(class_4538 world, class_2338 pos) { return owner.method_9558((class_2680) this, world, pos); }

        public class_3908 method_26196(class_1937 world, class_2338 pos) { return owner.method_17454((class_2680) this, world, pos); }

        public String toString() { return owner + (values.isEmpty() ? "" : values.toString()); }
    }
}
