package bond.thematic.api.registries.recipe;

import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.armors.armor.ThematicArmorAlt;
import bond.thematic.mod.Thematic;
import bond.thematic.mod.screen.handler.SuitBenchScreenHandler;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import net.minecraft.class_1799;
import net.minecraft.class_1860;
import net.minecraft.class_1865;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_3956;
import net.minecraft.class_5455;

import org.jetbrains.annotations.NotNull;

/**
 * Represents a recipe for crafting Suits in the SuitBench.
 * Implements various interfaces to provide recipe functionality.
 */
public class SuitRecipe implements Comparable<SuitRecipe>, class_1860<SuitBenchScreenHandler> {

	/**
	 * Codec for serialization and deserialization of SuitRecipe objects.
	 */
	public static final Codec<SuitRecipe> CODEC = RecordCodecBuilder.create(
			instance -> instance.group(
					class_2960.field_25139.fieldOf("id").forGetter(SuitRecipe::method_8114),
					Codec.list(class_1799.field_24671).fieldOf("ingredients").forGetter(recipe -> List.of(recipe.requirements)),
					class_1799.field_24671.fieldOf("result").forGetter(SuitRecipe::getReturnItem)
			).apply(instance, (id, itemStacks, itemStack) -> new SuitRecipe(id, itemStacks, itemStack))
	);

	/**
	 * Identifier returned as this recipe's id; the codec writes it back as "id".
	 */
	private final class_2960 identifier;
	/**
	 * Always exactly 10 entries after construction; unused slots hold the empty stack rather than
	 * null.
	 */
	private final class_1799[] requirements;
	private final class_1799 returnItem;

	/**
	 * Constructor to create a SuitRecipe with specified id, item stack requirement list, and return item.
	 * @param id Identifier of the recipe
	 * @param itemStacks List of item stack requirements
	 * @param itemStack Return item stack
	 */
    public SuitRecipe(class_2960 id, List<class_1799> itemStacks, class_1799 itemStack) {
		this.identifier = id;
		this.returnItem = itemStack;
		// Fixed size of 10: lists longer than 10 are silently truncated, shorter ones padded with
		// empty stacks.
		this.requirements = new class_1799[10];

		for(int i = 0; i < 10; i++) {
			// Indexes past the end of the given list are padded, so an empty list yields ten empty
			// requirements.
			if(itemStacks.size() <= i) {
				requirements[i] = class_1799.field_8037;
			} else {
				this.requirements[i] = itemStacks.get(i);
			}
		}
	}

	/**
	 * Constructor to create an empty SuitRecipe.
	 */
    public SuitRecipe() {
		this.identifier = class_2960.method_43902("empty", "empty");
		this.returnItem = class_1799.field_8037;
		this.requirements = new class_1799[10];
		for(int i = 0; i < 10; i++) {
			this.requirements[i] = class_1799.field_8037;
		}
	}

	/**
	 * Get the buy item at the specified index.
	 * @param index Index of the buy item
	 * @return Buy item stack at the specified index
	 */
    public class_1799 getBuyItem(int index) {
		// Out-of-range indexes, including negatives, return the empty stack instead of throwing.
		if(index < 0 || index >= requirements.length) {
			return class_1799.field_8037;
		}
		return requirements[index];
	}

	/**
	 * Get the array of item stack requirements for the recipe.
	 * @return Array of item stack requirements
	 */
    public class_1799[] getRequirements() {
		// Returns the internal array itself, so writes by a caller change this recipe.
		return requirements;
	}

	/**
	 * Get the return item stack of the recipe.
	 * @return Return item stack
	 */
    public class_1799 getReturnItem() {
		return returnItem;
	}

	/**
	 * Get the armor item associated with the return item.
	 * @return ThematicArmor item associated with the return item
	 */
    public ThematicArmor getArmorItem() {
		// Null when the result is not a ThematicArmor; callers such as the display must handle
		// that.
		if(returnItem.method_7909() instanceof ThematicArmor) { return (ThematicArmor) returnItem.method_7909(); }
		return null;
	}

	/**
	 * Convert the SuitRecipe to an NBT compound tag.
	 * @return NBT compound tag representing the SuitRecipe
	 */
    public class_2487 toNbt() {
		class_2487 nbtCompound = new class_2487();
		// Keys are "buy0" to "buy9" plus "returnItem"; the loop bound relies on the array always
		// having 10 entries.
		for(int i = 0; i < 10; i++) {
			nbtCompound.method_10566("buy" + i, requirements[i].method_7953(new class_2487()));
		}
		nbtCompound.method_10566("returnItem", returnItem.method_7953(new class_2487()));
		return nbtCompound;
	}

	/**
	 * Check if the item stacks match the buy items of the recipe.
	 * @param itemStacks Item stacks to check against the buy items
	 * @return True if the item stacks match, false otherwise
	 */
    public boolean matchesBuyItems(class_1799... itemStacks) {
		// A call must pass all 10 stacks; passing fewer fails even if the given ones match.
		if(itemStacks.length != requirements.length) {
			return false;
		}
		for(int i = 0; i < itemStacks.length; i++) {
			// Compares the stacks with method_7984 slot by slot, so order matters: the same items
			// in other slots do not match.
			if(!class_1799.method_7984(itemStacks[i], requirements[i])) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Get the string representation of the SuitRecipe.
	 * @return String representation of the SuitRecipe
	 */
    @Override
    public String toString() {
		return "SuitRecipe{" +
            "requirements=" + Arrays.toString(requirements) +
            ", returnItem=" + returnItem +
            '}';
	}

	/**
	 * Check if the SuitRecipe is equal to another object.
	 * @param o Object to compare
	 * @return True if equal, false otherwise
	 */
    @Override
    public boolean equals(Object o) {
		if(this == o) return true;
		if(o == null || getClass() != o.getClass()) return false;
		SuitRecipe that = (SuitRecipe) o;
		// Equality uses only the result item, so two recipes with different ingredients but the
		// same output are equal.
		return Objects.equals(returnItem.method_7909(), that.returnItem.method_7909());
	}

	/**
	 * Get the hash code of the SuitRecipe.
	 * @return Hash code of the SuitRecipe
	 */
    @Override
    public int hashCode() {
		// Hashes the same single field as equals to keep the two consistent.
		return Objects.hash(returnItem.method_7909());
	}

	/**
	 * Compare the SuitRecipe to another SuitRecipe for sorting.
	 * @param o SuitRecipe to compare
	 * @return Comparison result
	 */
    @Override
    public int compareTo(@NotNull SuitRecipe o) {
		// Sorts by the result's display name string, so order follows that text, not the id.
		return returnItem.method_7964().getString().compareTo(o.returnItem.method_7964().getString());
	}

	/**
	 * Get the recipe type of the SuitRecipe.
	 * @return Recipe type of the SuitRecipe
	 */
    @Override
    public class_3956<?> method_17716() {
		return Thematic.SUIT_BENCH;
	}

	/**
	 * Check if the SuitRecipe matches the given inventory and world.
	 * @param inventory Inventory to check against
	 * @param world World to check against
	 * @return True if the SuitRecipe matches, false otherwise
	 */
    @Override
    public boolean method_8115(SuitBenchScreenHandler inventory, class_1937 world) {
		// An empty bench never matches, even for a recipe whose requirements are all empty.
		if(inventory.method_5442()) {
			return false;
		}
		if(getReturnItem().method_7909() instanceof ThematicArmorAlt alt) {
			// Alternate suits also need their main armor in slot 11, outside the ten requirement
			// slots checked below.
			if(inventory.method_5438(11).method_7960()) {
				return false;
			}
			ThematicArmor mainArmor = alt.getMainArmor();
			// A null main armor makes the alt recipe uncraftable instead of matching any item.
			if(mainArmor == null || inventory.method_5438(11).method_7909() != mainArmor) {
				return false;
			}
		}
		for(int i = 0; i < this.requirements.length; i++) {
			// Slot i of the bench must match requirement i in position; counts are checked
			// separately below.
			if(!class_1799.method_7984(inventory.method_5438(i), requirements[i])) {
				return false;
			}
			// Extra items are allowed: only a count below the required amount fails.
			if(inventory.method_5438(i).method_7947() < requirements[i].method_7947()) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Craft the SuitRecipe using the given inventory and registry manager.
	 * @param inventory Inventory containing the input items
	 * @param registryManager Registry manager for item registration
	 * @return Result of the crafting process
	 */
    @Override
    public class_1799 method_8116(SuitBenchScreenHandler inventory, class_5455 registryManager) {
		// Returns the stored stack itself, not a new one, so a caller that changes it changes the
		// recipe's result.
		return returnItem;
	}

	/**
	 * Check if the SuitRecipe can fit in the crafting grid.
	 * @param i Width of the crafting grid
	 * @param j Height of the crafting grid
	 * @return True if it fits, false otherwise
	 */
    @Override
    public boolean method_8113(int i, int j) {
		// Always false, so the recipe never fits a standard crafting grid.
		return false;
	}

	/**
	 * Get the output of the SuitRecipe using the given registry manager.
	 * @param registryManager Registry manager for item registration
	 * @return Output of the SuitRecipe
	 */
    @Override
    public class_1799 method_8110(class_5455 registryManager) {
		return returnItem;
	}

	/**
	 * Get the identifier of the SuitRecipe.
	 * @return Identifier of the SuitRecipe
	 */
    @Override
    public class_2960 method_8114() {
		return identifier;
	}

	/**
	 * Get the serializer of the SuitRecipe.
	 * @return Serializer of the SuitRecipe
	 */
    @Override
    public class_1865<?> method_8119() {
		return ThematicRecipes.SUIT_RECIPE;
	}
}
