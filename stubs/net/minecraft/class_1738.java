// Stand-in for Minecraft's ArmorItem (class_1738): an item worn in one armour slot, made of a material.
package net.minecraft;

public class class_1738 extends class_1792 {
    protected final class_8051 field_41933;
    protected final class_1741 field_7881;

    public class_1738(class_1741 material, class_8051 type, class_1792.class_1793 settings) {
        super(settings.method_7898(material.method_48402(type)));
        this.field_7881 = material;
        this.field_41933 = type;
    }

    public class_1304 method_7685() { return field_41933.method_48399(); }

    public int method_7837() { return field_7881.method_7699(); }

    /** Puts the held armour on and the worn piece, if any, into the hand. */
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // Unlike Minecraft, this swaps even a worn piece with Curse of Binding.
        class_1799 held = user.method_5998(hand);
        class_1304 slot = method_7685();
        class_1799 worn = user.method_6118(slot);
        user.method_5673(slot, held.method_7972());
        user.method_6122(hand, worn.method_7960() ? class_1799.field_8037 : worn.method_7972());
        return class_1271.method_29237(worn.method_7960() ? class_1799.field_8037 : worn, world.method_8608());
    }

    public enum class_8051 {
        field_41934(class_1304.field_6169),
        field_41935(class_1304.field_6174);

        private final class_1304 slot;

        class_8051(class_1304 slot) {
            this.slot = slot;
        }

        public class_1304 method_48399() { return slot; }
    }
}
