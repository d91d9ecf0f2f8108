// Stand-in for Minecraft's ShapedRecipe (class_1869): only its JSON result reader is used.
package net.minecraft;

import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

public class class_1869 {
    /** Reads {"item": id, "count": n} into a stack. */
    public static class_1799 method_35228(JsonObject json) {
        String id = json.get("item").getAsString();
        class_1792 item = class_7923.field_41178.method_17966(new class_2960(id))
                .orElseThrow(() -> new JsonSyntaxException("Unknown item '" + id + "'"));
        int count = json.has("count") ? json.get("count").getAsInt() : 1;
        if (count < 1) throw new JsonSyntaxException("Invalid output count: " + count);
        return new class_1799(item, count);
    }
}
