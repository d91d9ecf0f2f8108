package bond.thematic.api.network.packet;

import java.util.Collections;
import java.util.List;

/**
 * Packet sent from Client → Server when a player presses an ability key.
 *
 * <p><b>Single-ability example:</b></p>
 * <pre>
 * C2SAbility packet = new C2SAbility(true, List.of("fire_attack"));
 * </pre>
 *
 * <p><b>Multiple-ability example:</b></p>
 * <pre>
 * C2SAbility packet = new C2SAbility(true, List.of("fire_attack", "freeze_attack"));
 * </pre>
 *
 * @param isPressed Whether the key is pressed (true) or released (false)
 * @param abilities List of ability IDs involved
 * @param autoSwap Whether to auto-swap to the relevant ability slot before executing
 */
public record C2SAbility(boolean isPressed, List<String> abilities, boolean autoSwap) {
    
    /**
     * Constructor without autoSwap parameter.
     * Defaults autoSwap to true.
     */
    public C2SAbility(boolean isPressed, List<String> abilities) {
        // With this constructor, autoSwap is always true.
        this(isPressed, abilities, true);
    }
    
    /**
     * A null abilities list becomes an empty list, so callers can iterate it without a null check.
     */
    public C2SAbility {
        // Ensure list is never null
        abilities = abilities != null ? abilities : Collections.emptyList();
    }
    
    /**
     * Get the abilities list.
     * @return List of ability IDs
     */
    @Override
    public List<String> abilities() {
        // The compact constructor already replaced null, so this check only repeats that
        // guarantee.
        return abilities != null ? abilities : Collections.emptyList();
    }
}
