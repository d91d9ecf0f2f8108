// Stand-in for Minecraft's Ingredient (class_1856): the stacks a recipe slot accepts.
package net.minecraft;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import java.util.ArrayList;
import java.util.List;

public final class class_1856 {
    public static final class_1856 field_9017 = new class_1856(List.of());

    private final List<class_1799> stacks;

    private class_1856(List<class_1799> stacks) { this.stacks = List.copyOf(stacks); }

    public class_1799[] method_8105() { return stacks.toArray(new class_1799[0]); }

    /** True when the stack's item is one of the accepted items. */
    public boolean method_8093(class_1799 stack) {
        if (stack == null) return false;
        if (stacks.isEmpty()) return stack.method_7960();
        for (class_1799 s : stacks) if (s.method_31574(stack.method_7909())) return true;
        return false;
    }

    public void method_8088(class_2540 buf) {
        buf.method_10804(stacks.size());
        for (class_1799 s : stacks) buf.method_10793(s);
    }

    public static class_1856 method_8086(class_2540 buf) {
        int size = buf.method_10816();
        List<class_1799> stacks = new ArrayList<>();
        for (int i = 0; i < size; i++) stacks.add(buf.method_10819());
        return new class_1856(stacks);
    }

    /**
     * Reads {"item": id}, or an array of such objects. Tags ({"tag": id}) read as accepting nothing,
     * since no tag contents are loaded here.
     */
    public static class_1856 method_52177(JsonElement json) {
        if (json == null || json.isJsonNull()) throw new JsonSyntaxException("Item cannot be null");
        List<class_1799> stacks = new ArrayList<>();
        if (json.isJsonObject()) {
            readEntry(json.getAsJsonObject(), stacks);
        } else if (json.isJsonArray()) {
            JsonArray array = json.getAsJsonArray();
            if (array.isEmpty()) throw new JsonSyntaxException("Item array cannot be empty, at least one item must be defined");
            for (JsonElement e : array) readEntry(e.getAsJsonObject(), stacks);
        } else {
            throw new JsonSyntaxException("Expected item to be object or array of objects");
        }
        return new class_1856(stacks);
    }

    private static void readEntry(JsonObject json, List<class_1799> stacks) {
        if (json.has("item") && json.has("tag")) throw new JsonParseException("An ingredient entry is either a tag or an item, not both");
        if (json.has("item")) {
            String id = json.get("item").getAsString();
            class_1792 item = class_7923.field_41178.method_17966(new class_2960(id))
                    .orElseThrow(() -> new JsonSyntaxException("Unknown item '" + id + "'"));
            stacks.add(new class_1799(item));
        } else if (!json.has("tag")) {
            throw new JsonParseException("An ingredient entry needs either a tag or an item");
        }
    }
}
