// Stand-in for Minecraft's DamageTypes (class_8111): registry keys of the vanilla damage types the mod names.
package net.minecraft;

public interface class_8111 {
    // The intermediary-to-id pairing below is inferred from how the mod uses each key.
    class_5321<class_8110> field_42321 = of("explosion");
    class_5321<class_8110> field_42328 = of("player_explosion");
    class_5321<class_8110> field_42329 = of("thorns");
    class_5321<class_8110> field_42331 = of("player_attack");

    static class_5321<class_8110> of(String id) {
        return class_5321.method_29179(class_7924.field_42534, new class_2960(id));
    }
}
