// Stand-in for Minecraft's WoodType (class_4719): a named wood set.
package net.minecraft;

public final class class_4719 {
    public static final class_4719 field_21676 = method_24027(new class_4719("oak", class_8177.field_42823));

    private final String name;

    public class_4719(String name, class_8177 setType) {
        this.name = name;
    }

    /**
     * Records nothing here, unlike Minecraft, which registers the type.
     */
    public static class_4719 method_24027(class_4719 type) {
        return type;
    }

    @Override public String toString() { return name; }
}
