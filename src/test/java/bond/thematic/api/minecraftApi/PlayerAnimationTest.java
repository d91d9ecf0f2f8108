package bond.thematic.api.minecraftApi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bond.thematic.TestGame;
import bond.thematic.api.IPlayer;
import bond.thematic.api.TransformType;
import bond.thematic.api.animation.AnimationApplier;
import bond.thematic.api.core.util.Vec3f;
import bond.thematic.api.layered.AnimationStack;
import bond.thematic.api.network.packet.S2CAnimPacket;
import bond.thematic.api.registries.anims.AnimationManager;
import com.mojang.authlib.GameProfile;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;
import net.fabricmc.fabric.impl.resource.loader.ResourceManagerHelperImpl;
import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.api.ModContainer;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3259;
import net.minecraft.class_3262;
import net.minecraft.class_3264;
import net.minecraft.class_630;
import net.minecraft.class_638;
import net.minecraft.class_6861;
import net.minecraft.class_742;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Player animations: a Bedrock-layout file read on a client resource reload, sent by the server for another player and
 * written into that player's model parts (what the player and biped-model mixins do each tick and frame).
 */
class PlayerAnimationTest {
    /**
     * Multiplier from degrees to radians.
     */
    private static final float DEG = (float) (Math.PI / 180);
    /**
     * wave holds its last frame after its 1 s length, eases the arm to its 0.5 s key and moves the
     * body 16 pixels over 1 s; nod has no loop setting and its last key is at 0.25 s.
     */
    private static final String WAVE = """
            {"format_version": "1.8.0", "animations": {
              "animation.t_client.wave": {"loop": "hold_on_last_frame", "animation_length": 1.0, "bones": {
                "right_arm": {"rotation": {"0.0": [0, 0, 0], "0.5": {"vector": [90, 30, 0], "easing": "easeInQuad"}, "1.0": [90, 30, 0]}},
                "body": {"position": {"0.0": [0, 0, 0], "1.0": [0, 16, 0]}}}},
              "animation.t_client.nod": {"bones": {"head": {"rotation": {"0.0": [0, 0, 0], "0.25": [20, 0, 0]}}}}}}
            """;

    @TempDir
    static Path pack;
    private static class_3222 serverOther;
    private static OtherPlayer clientOther;

    /** Another player as the client sees it, carrying the animation stack the player mixin gives every client player. */
    static class OtherPlayer extends class_742 implements IPlayer {
        final AnimationStack stack = new AnimationStack();

        OtherPlayer(class_638 world, GameProfile profile) {
            super(world, profile);
        }

        @Override
        public AnimationStack getAnimationStack() {
            return stack;
        }
    }

    @BeforeAll
    static void reloadWithTheTestPackAndJoinAnotherPlayer() throws Exception {
        TestGame.game();
        Path folder = pack.resolve("assets/thematic/player_animation");
        Files.createDirectories(folder);
        Files.writeString(folder.resolve("t_client.json"), WAVE);
        // A cut-off file must be skipped without losing the animations in t_client.json; the first
        // test checks both.
        Files.writeString(folder.resolve("t_client_broken.json"), "{\"animations\": {\"animation.t_client.bad\": ");
        List<class_3262> packs = new ArrayList<>();
        for (ModContainer mod : FabricLoader.getInstance().getAllMods()) {
            mod.findPath("").ifPresent(root -> packs.add(new class_3259(mod.getMetadata().getId(), root, true)));
        }
        packs.add(new class_3259("t_client", pack, false));
        // The client resources are reloaded with the test pack added; restore reloads them without
        // it.
        ResourceManagerHelperImpl.get(class_3264.field_14188).reload(new class_6861(class_3264.field_14188, packs));

        // The UUID is made from a fixed name and both copies share the profile, so what the server
        // sends for serverOther is applied to clientOther.
        GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes("t_client_other".getBytes()), "TClientOther");
        serverOther = new class_3222(TestGame.server(), TestGame.server().method_30002(), profile);
        clientOther = new OtherPlayer(TestGame.client().field_1687, profile);
        TestGame.client().field_1687.method_8649(clientOther);
    }

    @AfterAll
    static void restore() {
        clientOther.method_31472();
        // The reload from the client's own resource manager drops the test animations again.
        ResourceManagerHelperImpl.get(class_3264.field_14188).reload(TestGame.client().resourceManager);
    }

    private static AnimationApplier play(String name, Consumer<S2CAnimPacket.Builder> options) {
        AnimationManager.triggerAnimation(serverOther, name, options);
        // Built after the trigger, so the applier reads whichever layers the packet left on the
        // stack.
        return new AnimationApplier(clientOther.stack);
    }

    private static void ticks(AnimationApplier applier, int n) {
        for (int i = 0; i < n; i++) applier.tick();
    }

    private static void assertPose(float x, float y, float z, class_630 part) {
        assertEquals(x, part.field_3654, 1e-4f);
        assertEquals(y, part.field_3675, 1e-4f);
        assertEquals(z, part.field_3674, 1e-4f);
    }

    @Test
    void aServerAnimationPosesTheOtherPlayersModelPartsWithItsEasing() {
        assertNotNull(PlayerAnimationRegistry.getAnimation(new class_2960("thematic", "t_client.nod")));
        assertNull(PlayerAnimationRegistry.getAnimation(new class_2960("thematic", "t_client.bad")));

        AnimationApplier applier = play("t_client.wave", builder -> { });
        try {
            assertTrue(applier.isActive());
            // Five ticks are 0.25 s; (0.5)² = 0.25 of [90, 30, 0] gives 22.5 and 7.5 degrees,
            // which the assertion below checks with the signs flipped.
            ticks(applier, 5);
            // Half way to the 0.5 s key, easeInQuad gives a quarter of its angles; degrees turn into radians and
            // the x and y rotations change sign for the model.
            class_630 rightArm = new class_630(Map.of());
            class_630 leftArm = new class_630(Map.of());
            // The right arm's z of 0.1 must come out as the bone's 0, while the left arm's 0.3
            // stays, since no bone animates it.
            rightArm.field_3674 = 0.1f;
            leftArm.field_3654 = 0.3f;
            applier.updatePart("rightArm", rightArm);
            applier.updatePart("leftArm", leftArm);
            assertPose(-90 * DEG / 4, -30 * DEG / 4, 0f, rightArm);
            assertPose(0.3f, 0f, 0f, leftArm);
            // The whole-body bone moves in blocks (16 pixels = 1), linearly, and keeps its sign.
            assertEquals(0.25f, applier.get3DTransform("body", TransformType.POSITION, Vec3f.ZERO).getY(), 1e-4f);

            // Held on its last frame long after its end.
            ticks(applier, 40);
            assertTrue(applier.isActive());
            applier.updatePart("rightArm", rightArm);
            assertPose(-90 * DEG, -30 * DEG, 0f, rightArm);

            // A removal packet takes the layer of its priority off the stack.
            play("t_client.wave", builder -> builder.removal(true));
            assertFalse(applier.isActive());
        } finally {
            // Removing the layer here keeps a failed assertion from leaving the wave on the stack
            // for the next test.
            clientOther.stack.removeLayer(0);
        }
    }

    @Test
    void thePacketsSpeedMirrorAndFadeChangeTheLayer() {
        try {
            // Twice as fast and mirrored: after 5 ticks the animation is at its 0.5 s key, on the left arm, with
            // the yaw turned the other way.
            AnimationApplier applier = play("t_client.wave", builder -> builder.speed(2f).mirrored(true).priority(3));
            ticks(applier, 5);
            class_630 rightArm = new class_630(Map.of());
            class_630 leftArm = new class_630(Map.of());
            applier.updatePart("rightArm", rightArm);
            applier.updatePart("leftArm", leftArm);
            assertPose(-90 * DEG, 30 * DEG, 0f, leftArm);
            assertPose(0f, 0f, 0f, rightArm);
            play("t_client.wave", builder -> builder.removal(true).priority(3));
            assertFalse(applier.isActive());

            // A 4 tick fade-in shows 3/4 (easeOutQuad) of the pose, 2/5 of the way to the 20 degree key, half way
            // through it.
            applier = play("t_client.nod", builder -> builder.fadeIn(4));
            ticks(applier, 2);
            class_630 head = new class_630(Map.of());
            applier.updatePart("head", head);
            assertPose(-8 * DEG * 0.75f, 0f, 0f, head);

            // Played once, the nod ends after its last key and leaves the vanilla pose alone.
            ticks(applier, 4);
            assertFalse(applier.isActive());
            head.field_3654 = 0.2f;
            applier.updatePart("head", head);
            assertPose(0.2f, 0f, 0f, head);

            // An animation no file defines adds nothing.
            applier = play("t_client.missing", builder -> { });
            assertFalse(applier.isActive());
        } finally {
            clientOther.stack.removeLayer(0);
            // Both priorities this test used, 0 and 3, are taken off whatever happened.
            clientOther.stack.removeLayer(3);
        }
    }
}
