// Stand-in for Minecraft's DamageSource (class_1282): the type of a hit plus its direct source and its attacker.
package net.minecraft;

public class class_1282 {
    private final class_6880<class_8110> type;
    private final class_1297 source;
    private final class_1297 attacker;

    public class_1282(class_6880<class_8110> type, class_1297 source, class_1297 attacker) {
        this.type = type;
        this.source = source;
        this.attacker = attacker;
    }

    public class_1297 method_5526() { return source; }
    public class_1297 method_5529() { return attacker; }
    public class_6880<class_8110> method_48793() { return type; }

    public boolean method_49708(class_5321<class_8110> typeKey) { return type.method_40230().map(typeKey::equals).orElse(false); }

    public boolean method_48789(class_6862<class_8110> tag) {
        // Membership comes from the class_8103.MEMBERS table, matched by id path alone; the game
        // asks the type's registry entry.
        return type.method_40230().map(k -> class_8103.MEMBERS.getOrDefault(tag, java.util.Set.of()).contains(k.method_29177().method_12832()))
                .orElse(false);
    }

    public boolean method_48790() {
        return attacker instanceof class_1657 player && player.method_31549().field_7477;
    }

    @Override
    public String toString() { return "DamageSource (" + type + ")"; }
}
