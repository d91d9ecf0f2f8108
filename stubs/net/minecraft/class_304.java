// Stand-in for Minecraft's KeyBinding (class_304): holds its key, category, pressed state and pending click count.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 {
    // Every binding made, so that input can reach the ones bound to a key.
    private static final List<class_304> ALL = new ArrayList<>();

    private final String field_1660;
    private final String field_1659;
    private final class_3675.class_306 defaultKey;
    public class_3675.class_306 field_1655;
    private boolean pressed;
    private int timesPressed;

    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        this.field_1660 = translationKey;
        this.field_1659 = category;
        this.defaultKey = type.method_1447(code);
        this.field_1655 = defaultKey;
        ALL.add(this);
    }

    // Input reaching the client: a press of a key counts one click on every binding bound to it.
    public static void method_1420(class_3675.class_306 key) {
        // Minecraft maps each key to a single binding and counts the click only on that one.
        for (class_304 binding : ALL) {
            if (binding.field_1655.equals(key)) binding.timesPressed++;
        }
    }

    public boolean method_1434() {
        return pressed;
    }

    public void method_23481(boolean pressed) {
        this.pressed = pressed;
    }

    public boolean method_1436() {
        if (timesPressed == 0) return false;
        timesPressed--;
        return true;
    }

    public String method_1431() {
        return field_1660;
    }

    public String method_1423() {
        return field_1659;
    }

    public boolean method_1435(class_304 other) {
        return field_1655.equals(other.field_1655);
    }

    public boolean method_1417(int keyCode, int scanCode) {
        // scanCode is ignored here, unlike Minecraft.
        return field_1655.method_1444() == keyCode;
    }

    public class_2561 method_16007() {
        return field_1655.method_27445();
    }
}
