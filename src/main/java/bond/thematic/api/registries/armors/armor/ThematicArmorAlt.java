/*
 * A ThematicArmor variant registered under an alternate id and optionally linked to a main armor,
 * which supplies its collection display text. The first constructor links the main armor at once;
 * the second leaves it null until setBase is called.
 */
package bond.thematic.api.registries.armors.armor;

import bond.thematic.api.registries.armors.Collection;

import java.util.function.Consumer;

import net.minecraft.class_2561;
import net.minecraft.class_5250;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ThematicArmorAlt extends ThematicArmor {
    @NotNull
    public final String altID;
    @Nullable
    protected ThematicArmor armor;

    /**
     * @param armor The main armor item
     * @param altID The alternate ID
     */
    public ThematicArmorAlt(@NotNull ThematicArmor armor, @NotNull String altID) {
        super(armor.getCollectionType(), altID);
        // The check runs after super because a constructor must call super first, so an empty id
        // has already reached the superclass before the exception is thrown.
        if (altID.isEmpty()) {
            throw new IllegalArgumentException("Alternate ID cannot be null or empty");
        }
        this.armor = armor;
        this.altID = altID;
    }

    /**
     * The main armor stays null here, so getCollection uses the superclass result until setBase
     * links one.
     */
    public ThematicArmorAlt(@NotNull Collection collection, @NotNull String altID) {
        super(collection, altID);
        this.altID = altID;
    }

    @Override
    @NotNull
    public class_5250 getCollection() {
        // When linked, the text is built from the main armor's method_7876 value rather than from
        // this item's own collection.
        if(getMainArmor() != null) {
            return class_2561.method_43471(getMainArmor().method_7876());
        }
        return super.getCollection();
    }

    public void setBase(@NotNull ThematicArmor armor) {
        this.armor = armor;
    }

    @Override
    public void createRenderer(@Nullable Consumer<Object> consumer) {
        super.createRenderer(consumer);
    }

    @Nullable
    public ThematicArmor getMainArmor() {
        return armor;
    }

    @NotNull
    public String getAltID() {
        return altID;
    }
}
