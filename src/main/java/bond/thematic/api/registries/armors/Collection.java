package bond.thematic.api.registries.armors;

import bond.thematic.api.registries.armors.armor.ArmorRegistry;
import bond.thematic.api.registries.armors.armor.ThematicArmor;

import java.util.ArrayList;

/**
 * Defines a Collection type
 */
public class Collection {
	
	private final String collectionID; //unique ID to reference collection by
	private CollectionCodec metadata;
	
	public Collection(String collectionID) {
		this.collectionID = collectionID;
	}
	
	/**
	 * Server-side initialization hook. <br/>
	 * Useful to populate collection data if needed.
	 */
	public void initServer() {
	}
	
	/**
	 * Client-side initialization hook. <br/>
	 * Useful to populate collection data if needed.
	 */
	public void initClient() {
	}
	
	/**
	 * Lookups by this ID in getIncludedArmors ignore case.
	 */
	public String getID() { return collectionID; }
	public void setMetadata(CollectionCodec data) { this.metadata = data; }
	public CollectionCodec getMetadata() { return metadata; }
	
	/**
	 * Returns true or false if one or more of the armors included are marked as {@link ThematicArmor#isWip()}
	 */
	public boolean isWip() {
		// Rebuilds the armor list on every call, so this scans the whole registry each time.
		for (ThematicArmor ta : getIncludedArmors()) {
			if (ta.isWip()) return true;
		}
		
		return false;
	}
	
	/**
	 * Does a lookup on the current ArmorRegistry and returns a List of the ThematicArmors included in the collection
	 */
	public  ArrayList<ThematicArmor> getIncludedArmors() {
		// Armors with no collection type are skipped; a collection matching no armor gives an
		// empty list.
		ArrayList<ThematicArmor> armorList = new ArrayList<>();
		
		for (ThematicArmor ta : ArmorRegistry.getArmors()) {
			if (ta.getCollectionType() != null)
				if (ta.getCollectionType().collectionID.equalsIgnoreCase(collectionID))
					armorList.add(ta);
		}
		
		return armorList;
	}
}
