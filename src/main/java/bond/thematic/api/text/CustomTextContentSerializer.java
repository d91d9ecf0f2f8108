package bond.thematic.api.text;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;

/**
 * Serializer for custom text content implementations.
 */
public interface CustomTextContentSerializer<T extends CustomTextContent> {
    
    /**
     * Deserializes the custom content from JSON.
     *
     * @param json the JSON object
     * @param context the deserialization context
     * @return the deserialized content
     */
    T deserialize(JsonObject json, JsonDeserializationContext context);
    
    /**
     * Serializes the custom content to JSON.
     *
     * @param content the content to serialize
     * @param json the JSON object to write to
     * @param context the serialization context
     */
    void serialize(T content, JsonObject json, JsonSerializationContext context);
}
