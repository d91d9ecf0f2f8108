package bond.thematic.api.text;

import net.minecraft.class_7417;

/**
 * Custom text content implementation.
 */
public interface CustomTextContent extends class_7417 {
    
    /**
     * Gets the serializer for this custom content type.
     *
     * @return the serializer
     */
    CustomTextContentSerializer<?> serializer();
}
