// Stand-in for Minecraft's InGameHud (class_329): the in-game overlay; knows its client and draws nothing.
package net.minecraft;

public class class_329 {
    private final class_310 field_2035;
    private final class_918 field_2024;
    private int field_2011;
    private int field_2029;

    public class_329(class_310 client, class_918 itemRenderer) {
        this.field_2035 = client;
        this.field_2024 = itemRenderer;
    }

    public class_327 method_1756() {
        return field_2035.field_1772;
    }
}
