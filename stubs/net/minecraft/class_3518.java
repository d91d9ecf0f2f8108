// Stand-in for Minecraft's JsonHelper (class_3518).
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

public class class_3518 {
    public static JsonObject method_15296(JsonObject object, String name) {
        JsonElement e = object.get(name);
        if (e == null) throw new JsonSyntaxException("Missing " + name + ", expected to find a JsonObject");
        // This message shows the element itself, where Minecraft's names its type.
        if (!e.isJsonObject()) throw new JsonSyntaxException("Expected " + name + " to be a JsonObject, was " + e);
        return e.getAsJsonObject();
    }
}
