// Stand-in for Minecraft's Text (class_2561): content, style and siblings; getString gives the plain text.
package net.minecraft;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.ArrayList;
import java.util.List;

public interface class_2561 {
    class_7417 method_10851();

    class_2583 method_10866();

    List<class_2561> method_10855();

    default String getString() {
        StringBuilder b = new StringBuilder(method_10851().plainString());
        for (class_2561 sibling : method_10855()) b.append(sibling.getString());
        return b.toString();
    }

    default class_5250 method_27661() {
        class_5250 copy = new class_5250(method_10851(), new ArrayList<>(method_10855()), method_10866());
        return copy;
    }

    default class_5481 method_30937() {
        return this::getString;
    }

    static class_2561 method_30163(String text) { return method_43470(text); }

    static class_5250 method_43470(String text) { return new class_5250(new class_7417.Literal(text), new ArrayList<>(), class_2583.field_24360); }

    static class_5250 method_43471(String key) { return method_43469(key); }

    static class_5250 method_43469(String key, Object... args) {
        return new class_5250(new class_7417.Translatable(key, args), new ArrayList<>(), class_2583.field_24360);
    }

    static class_5250 method_43473() { return method_43470(""); }

    /** Reads texts from their JSON form (a string, an array, or an object with text/translate/extra/color/bold/italic). */
    class class_2562 {
        public static class_5250 method_10877(String json) {
            return json == null ? null : read(JsonParser.parseString(json));
        }

        private static class_5250 read(JsonElement e) {
            if (e == null || e.isJsonNull()) return null;
            if (e.isJsonPrimitive()) return method_43470(e.getAsString());
            if (e.isJsonArray()) {
                JsonArray a = e.getAsJsonArray();
                // An empty array gives empty text here, while Minecraft's serializer throws a
                // JsonParseException.
                class_5250 first = a.isEmpty() ? method_43473() : read(a.get(0));
                for (int i = 1; i < a.size(); i++) first.method_10852(read(a.get(i)));
                return first;
            }
            JsonObject o = e.getAsJsonObject();
            // Translate arguments under "with" are ignored here, and an object with neither text
            // nor translate gives empty text, where Minecraft reads further content keys or
            // throws.
            class_5250 text = o.has("translate") ? method_43471(o.get("translate").getAsString())
                    : method_43470(o.has("text") ? o.get("text").getAsString() : "");
            class_2583 style = class_2583.field_24360;
            if (o.has("color")) {
                String c = o.get("color").getAsString();
                if (c.startsWith("#")) style = style.method_27703(class_5251.method_27717(Integer.parseInt(c.substring(1), 16)));
                else for (class_124 f : class_124.values()) if (f.name().equals(c) || f.toString().equals(c)) style = style.method_27706(f);
            }
            // A false flag stays unset here, while Minecraft stores it as false.
            if (o.has("bold") && o.get("bold").getAsBoolean()) style = style.method_27706(class_124.field_1067);
            if (o.has("italic") && o.get("italic").getAsBoolean()) style = style.method_27706(class_124.field_1056);
            text.method_10862(style);
            if (o.has("extra")) for (JsonElement x : o.getAsJsonArray("extra")) text.method_10852(read(x));
            return text;
        }
    }
}
