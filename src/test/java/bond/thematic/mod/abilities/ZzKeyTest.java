package bond.thematic.mod.abilities;

import bond.thematic.TestGame;
import bond.thematic.api.util.AbilityUtils;
import net.minecraft.class_1297;
import org.junit.jupiter.api.Test;

class ZzKeyTest {
    @Test
    void explore() {
        var p = Suit.wear("canarybike");
        Suit.press("canarybike");
        class_1297 bike = AbilityUtils.getEntity(p, "linkedEntity", p.method_37908());
        ((net.minecraft.class_1309) bike).method_6033(0);
        System.out.println("XX bike alive " + bike.method_5805() + " dead " + ((net.minecraft.class_1309) bike).method_29504());
        Suit.tick(1);
        System.out.println("XX after death tick active " + AbilityUtils.isActive(p, "canarybike") + " cd " + AbilityUtils.getCooldown(p, "canarybike") + " linked " + AbilityUtils.getEntity(p, "linkedEntity", p.method_37908()));
        Suit.tick(40);
        Suit.press("canarybike");
        System.out.println("XX after press active " + AbilityUtils.isActive(p, "canarybike") + " linked " + AbilityUtils.getEntity(p, "linkedEntity", p.method_37908()) + " around " + Suit.around());
        Suit.press("canarybike");
        System.out.println("XX after press2 active " + AbilityUtils.isActive(p, "canarybike") + " linked " + AbilityUtils.getEntity(p, "linkedEntity", p.method_37908()) + " around " + Suit.around());
        Suit.takeOff();
    }
}
