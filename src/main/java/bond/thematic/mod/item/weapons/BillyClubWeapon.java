/*
 * Shared base for the billy club modes: each subclass passes in its own attack modifier map, which
 * is served only for slot field_6173, while other slots use ThematicWeapon's modifiers.
 */
package bond.thematic.mod.item.weapons;

import bond.thematic.api.registries.item.ThematicWeapon;

import com.google.common.collect.Multimap;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1304;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;

public abstract class BillyClubWeapon extends ThematicWeapon {
    /**
     * Held as given by the subclass; each subclass here passes the immutable multimap built by its
     * createAttributes.
     */
    protected final Multimap<class_1320, class_1322> attributeModifiers;

    public BillyClubWeapon(String weaponId, class_1792.class_1793 settings, Multimap<class_1320, class_1322> attributeModifiers) {
        super(weaponId, settings);
        this.attributeModifiers = attributeModifiers;
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // Delegates unchanged, so subclasses that call super reach ThematicWeapon's use behaviour.
        return super.method_7836(world, user, hand);
    }

    @Override
    public Multimap<class_1320, class_1322> method_7844(class_1304 slot) {
        return slot == class_1304.field_6173 ? attributeModifiers : super.method_7844(slot);
    }
}
