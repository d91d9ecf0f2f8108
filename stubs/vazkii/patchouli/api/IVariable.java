// Stand-in for Patchouli's IVariable: a JSON value from a book, read back as the type asked for.
package vazkii.patchouli.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import net.minecraft.class_2561;

public interface IVariable {
    JsonElement unwrap();

    /** The value as a String or as plain text; other types are not supported. */
    @SuppressWarnings("unchecked")
    default <T> T as(Class<T> type) {
        String value = unwrap().isJsonPrimitive() ? unwrap().getAsString() : unwrap().toString();
        if (type == String.class)
            return (T) value;
        if (type == class_2561.class)
            return (T) class_2561.method_43470(value);
        throw new IllegalArgumentException("Cannot read a book variable as " + type.getName());
    }

    static IVariable wrap(String value) {
        JsonElement element = new JsonPrimitive(value);
        return () -> element;
    }
}
