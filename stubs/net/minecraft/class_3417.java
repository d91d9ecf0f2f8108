// Stand-in for Minecraft's SoundEvents (class_3417): the vanilla sounds the mod names, registered under their ids.
// Where the stand-in does not know the vanilla id, the sound is registered under its field name.
package net.minecraft;

public class class_3417 {
    public static final class_3414 field_14545 = register("field_14545");
    public static final class_3414 field_14562 = register("field_14562");
    public static final class_3414 field_14588 = register("field_14588");
    public static final class_3414 field_14600 = register("entity.arrow.shoot");
    public static final class_3414 field_14606 = register("item.trident.riptide_1");
    public static final class_6880.class_6883<class_3414> field_14624 = reference("field_14624");
    public static final class_3414 field_14625 = register("entity.player.attack.weak");
    public static final class_3414 field_14627 = register("entity.experience_orb.pickup");
    public static final class_3414 field_14670 = register("field_14670");
    public static final class_3414 field_14675 = register("item.axe.strip");
    public static final class_3414 field_14698 = register("item.trident.return");
    public static final class_3414 field_14703 = register("field_14703");
    public static final class_3414 field_14706 = register("entity.player.attack.sweep");
    public static final class_3414 field_14709 = register("entity.player.levelup");
    public static final class_3414 field_14717 = register("item.trident.riptide_2");
    public static final class_3414 field_14737 = register("field_14737");
    public static final class_3414 field_14738 = register("field_14738");
    public static final class_3414 field_14765 = register("field_14765");
    public static final class_3414 field_14785 = register("field_14785");
    public static final class_3414 field_14786 = register("field_14786");
    public static final class_3414 field_14792 = register("field_14792");
    public static final class_3414 field_14806 = register("item.trident.riptide_3");
    public static final class_3414 field_14815 = register("field_14815");
    public static final class_3414 field_14833 = register("field_14833");
    public static final class_3414 field_14834 = register("item.bucket.empty");
    public static final class_3414 field_14840 = register("entity.player.attack.strong");
    public static final class_3414 field_14865 = register("entity.lightning_bolt.thunder");
    public static final class_3414 field_14891 = register("field_14891");
    public static final class_3414 field_14896 = register("item.trident.thunder");
    public static final class_3414 field_14914 = register("entity.player.attack.nodamage");
    public static final class_3414 field_14917 = register("field_14917");
    public static final class_3414 field_14956 = register("entity.lightning_bolt.impact");
    public static final class_3414 field_14959 = register("field_14959");
    public static final class_3414 field_14962 = register("field_14962");
    public static final class_3414 field_14970 = register("field_14970");
    public static final class_3414 field_14993 = register("field_14993");
    public static final class_3414 field_14999 = register("entity.player.attack.knockback");
    public static final class_3414 field_15001 = register("item.trident.throw");
    public static final class_6880.class_6883<class_3414> field_15015 = reference("ui.button.click");
    public static final class_3414 field_15016 = register("entity.player.attack.crit");
    public static final class_3414 field_15019 = register("field_15019");
    public static final class_3414 field_15045 = register("field_15045");
    public static final class_3414 field_15076 = register("field_15076");
    public static final class_3414 field_15102 = register("field_15102");
    public static final class_3414 field_15115 = register("field_15115");
    public static final class_3414 field_15126 = register("item.bucket.fill");
    public static final class_3414 field_15145 = register("item.flintandsteel.use");
    public static final class_3414 field_15150 = register("field_15150");
    public static final class_3414 field_15152 = register("entity.generic.explode");
    public static final class_3414 field_15184 = register("field_15184");
    public static final class_3414 field_15187 = register("field_15187");
    public static final class_3414 field_15193 = register("field_15193");
    public static final class_3414 field_15195 = register("field_15195");
    public static final class_3414 field_15213 = register("item.trident.hit");
    public static final class_3414 field_15222 = register("field_15222");
    public static final class_3414 field_15239 = register("field_15239");
    public static final class_3414 field_19199 = register("field_19199");
    public static final class_3414 field_19344 = register("field_19344");
    public static final class_3414 field_24062 = register("field_24062");
    public static final class_3414 field_26982 = register("field_26982");
    public static final class_3414 field_27853 = register("field_27853");
    public static final class_3414 field_29541 = register("item.axe.scrape");
    public static final class_3414 field_29542 = register("item.axe.wax_off");
    public static final class_3414 field_14550 = register("field_14550");
    public static final class_3414 field_15081 = register("field_15081");
    public static final class_3414 field_21076 = register("field_21076");
    public static final class_3414 field_14581 = register("item.armor.equip_generic");

    private static class_3414 register(String id) {
        class_2960 identifier = new class_2960(id);
        return class_2378.method_10230(class_7923.field_41172, identifier, class_3414.method_47908(identifier));
    }

    private static class_6880.class_6883<class_3414> reference(String id) {
        class_3414 sound = register(id);
        return new class_6880.class_6883<>(class_7923.field_41172.method_29113(sound).orElseThrow(), sound);
    }
}
