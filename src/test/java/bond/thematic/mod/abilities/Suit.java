package bond.thematic.mod.abilities;

import bond.thematic.TestGame;
import bond.thematic.api.ability.AbilityCodec;
import bond.thematic.api.ability.AbilityOptions;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.callbacks.PlayerTickCallback;
import bond.thematic.api.network.ThematicNetwork;
import bond.thematic.api.network.packet.C2SAbility;
import bond.thematic.api.registries.armors.armor.ArmorRegistry;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.util.ThematicHelper;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;
import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.api.ModContainer;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3259;
import net.minecraft.class_3262;
import net.minecraft.class_3264;
import net.minecraft.class_6861;

/**
 * The test player in the shipped steve suit, given the abilities under test; presses come as the key packet the
 * client sends, ticks as the game runs them. Everything lives around (2050, 64, 2050).
 */
public final class Suit {
    public static final double X = 2050, Y = 64, Z = 2050;
    /**
     * These are the ids added by wear, kept so takeOff can remove each of them from the shared
     * suit.
     */
    private static final List<String> added = new ArrayList<>();

    private Suit() {
    }

    public static ThematicArmor steve() {
        return ArmorRegistry.getArmor("steve");
    }

    /** Puts the steve suit on the player at (X, Y, Z), with the first ability under the given options. */
    public static class_3222 wear(String id, AbilityOptions options, String... more) {
        TestGame.game();
        class_3222 player = TestGame.player();
        player.method_5808(X, Y, Z, 0, 0);
        // The first ability goes on key ability_1 with the given options, and the rest go on
        // ability_2 with default options.
        steve().addAbility(new AbilityCodec(id, "key.thematic.ability_1", options, null));
        added.add(id);
        for (String other : more) {
            steve().addAbility(new AbilityCodec(other, "key.thematic.ability_2", new AbilityOptions(), null));
            added.add(other);
        }
        // The suit is put on after the abilities are added. One tick then runs so the suit's tick
        // has happened before the test acts.
        player.method_5673(class_1304.field_6174, new class_1799(steve()));
        tick(1);
        return player;
    }

    public static class_3222 wear(String... ids) {
        // This needs at least one id, and the first id is the one that takes options.
        return wear(ids[0], new AbilityOptions(), Arrays.copyOfRange(ids, 1, ids.length));
    }

    /** The player's own copy of an ability of the suit. */
    public static ThematicAbility ability(String id) {
        return ThematicHelper.getAbility(TestGame.player(), id);
    }

    /**
     * Presses the ability's key: the packet the client sends, handled by the server as it arrives; what the handler
     * leaves for the server thread (a toggle goes through the pool first) runs in the game tick after it.
     */
    public static void press(String id) {
        ThematicNetwork.THEMATIC_NETWORK.clientHandle().send(new C2SAbility(true, List.of(id)));
        // This waits up to five seconds for the common pool to go idle, so a toggle's work has
        // finished before the tick.
        ForkJoinPool.commonPool().awaitQuiescence(5, TimeUnit.SECONDS);
        TestGame.game().tick();
    }

    /** Game ticks, each ending with the suit wearer's tick event that the player's tick fires (through a mixin). */
    public static void tick(int n) {
        for (int i = 0; i < n; i++) {
            TestGame.game().tick();
            class_3222 player = TestGame.player();
            ThematicArmor armor = ThematicHelper.getArmor(player);
            // This fires only while a thematic suit is worn. Without one, only the game tick runs.
            if (armor != null) PlayerTickCallback.EVENT.invoker().interact(armor, ThematicHelper.getArmorStack(player), player);
        }
    }

    public static class_3218 world() {
        return TestGame.player().method_51469();
    }

    /** Spawns an entity of that type at an offset from the player. */
    public static <T extends class_1297> T spawn(class_1299<T> type, double dx, double dz) {
        T entity = type.method_5883(world());
        entity.method_5808(X + dx, Y, Z + dz, 0, 0);
        world().method_8649(entity);
        return entity;
    }

    /** The entities other than the player within 40 blocks of (X, Y, Z). */
    public static List<class_1297> around() {
        List<class_1297> list = new ArrayList<>();
        for (class_1297 e : world().method_27909()) {
            // Only X and Z are checked, so entities at any height count.
            if (e != TestGame.player() && Math.abs(e.method_23317() - X) < 40 && Math.abs(e.method_23321() - Z) < 40) list.add(e);
        }
        return list;
    }

    /** Takes the suit off and clears what the abilities left on the player and around it. */
    public static void takeOff() {
        class_3222 player = TestGame.player();
        // The player is shared across tests, so its ability data, target lock and toggles are all
        // cleared.
        EntityComponents.ABILITY_DATA.get(player).reset();
        EntityComponents.TARGET.get(player).lockTarget(null);
        EntityComponents.TOGGLES.get(player).readFromNbt(new class_2487());
        // Codecs with the remove flag set take the ability off the suit again.
        for (String id : added) steve().addAbility(new AbilityCodec(id, null, null, null, true));
        added.clear();
        player.method_31548().method_5448();
        player.method_6012();
        // The player is brought back to full health and at rest, the entities around are
        // discarded, and one tick lets everything settle.
        player.method_6033(player.method_6063());
        player.method_18799(class_243.field_1353);
        for (class_1297 entity : around()) entity.method_31472();
        tick(1);
    }

    /** The game's data packs with the given folder as the last pack. */
    public static class_6861 data(Path dir) {
        List<class_3262> packs = new ArrayList<>();
        for (ModContainer mod : FabricLoader.getInstance().getAllMods()) {
            // Each mod's root becomes a pack, so the shipped ability files stay in the data.
            mod.findPath("").ifPresent(root -> packs.add(new class_3259(mod.getMetadata().getId(), root, true)));
        }
        // The test folder is added last, after every mod's own data.
        packs.add(new class_3259("t_abilities", dir, false));
        return new class_6861(class_3264.field_14190, packs);
    }
}
