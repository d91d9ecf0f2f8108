// Stand-in for Minecraft's WoodType (class_4719): a named wood set; registered ones are kept.
package net.minecraft;

import java.util.LinkedHashSet;
import java.util.Set;

public final class class_4719 {
    private static final Set<class_4719> VALUES = new LinkedHashSet<>();
    public static final class_4719 field_21676 = method_24027(new class_4719("oak", class_8177.field_42823));

    private final String name;
    private final class_8177 setType;

    public class_4719(String name, class_8177 setType) {
        this.name = name;
        this.setType = setType;
    }

    public static class_4719 method_24027(class_4719 type) {
        VALUES.add(type);
        return type;
    }

    @Override public String toString() { return name; }
}
