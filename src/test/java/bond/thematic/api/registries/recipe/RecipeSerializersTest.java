/*
 * Tests the mod's recipe serializers. The shipped steve suit recipe must be found in both the
 * server's and the client's recipe manager. Machine recipes read from JSON keep their values and
 * defaults after being written to and read from a packet buffer. Malformed recipe JSON must be
 * refused with an exception. roundTrip chains the JSON read with a buffer write and read, so every
 * value checked has survived both steps.
 */
package bond.thematic.api.registries.recipe;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bond.thematic.TestGame;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import io.netty.buffer.Unpooled;
import net.minecraft.class_1277;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1860;
import net.minecraft.class_1865;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import org.junit.jupiter.api.Test;

class RecipeSerializersTest {
    /**
     * Every recipe here is read under this id, and the alloy case checks that it comes back after
     * the buffer trip.
     */
    private static final class_2960 ID = new class_2960("thematic", "test_recipe");

    @Test
    void theShippedSteveRecipeIsReadOnTheServerAndSentToTheClient() {
        TestGame.game();
        class_2960 steve = new class_2960("thematic", "steve");
        // The same checks run against the server's manager and the client's, so the recipe must
        // also have reached the client.
        for (var manager : new net.minecraft.class_1863[]{TestGame.server().method_3772(), TestGame.client().method_1562().method_2877()}) {
            SuitRecipe recipe = assertInstanceOf(SuitRecipe.class, manager.method_8130(steve).orElse(null));
            // The stack's string form holds count and item together, so one comparison checks
            // both.
            assertEquals("4 steel_ingot", recipe.getBuyItem(0).toString());
            // The second cost slot exists but is empty.
            assertTrue(recipe.getBuyItem(1).method_7960());
            assertEquals(steve, net.minecraft.class_7923.field_41178.method_10221(recipe.getReturnItem().method_7909()));
        }
    }

    @Test
    void machineRecipesFillInTheirDefaultsAndSurviveTheTripToTheClient() {
        TestGame.game();
        AlloySmelterRecipe alloy = roundTrip(ThematicRecipes.ALLOY_SMELTER_RECIPE_SERIALIZER, """
                {"input1": {"id": "minecraft:iron_ingot", "Count": 1}, "input2": {"id": "minecraft:coal", "Count": 1},
                 "result": {"id": "thematic:steel_ingot", "Count": 2}}""");
        assertEquals(ID, alloy.method_8114());
        // The JSON gives no cook time, so 200 is the serializer's default.
        assertEquals(200, alloy.getCookTime());
        assertEquals("2 steel_ingot", alloy.getResultItem().toString());
        assertTrue(alloy.method_8115(new class_1277(new class_1799(class_1802.field_8713), new class_1799(class_1802.field_8620)), null),
                "the two inputs match in either order");

        CentrifugeRecipe spin = roundTrip(ThematicRecipes.CENTRIFUGE_RECIPE_SERIALIZER, """
                {"input1": {"id": "minecraft:gold_ingot", "Count": 1}, "input2": {"id": "minecraft:redstone", "Count": 1},
                 "result": {"id": "minecraft:diamond", "Count": 1}, "processTime": 40}""");
        // The JSON has no input3, so the third input reads back as an empty stack.
        assertTrue(spin.getInput3().method_7960());
        // The JSON sets processTime to 40, so the value is read rather than defaulted.
        assertEquals(40, spin.getProcessTime());
        assertTrue(spin.method_8115(new class_1277(new class_1799(class_1802.field_8725), class_1799.field_8037, new class_1799(class_1802.field_8695)), null));

        // The plate press uses the item and count form of JSON, unlike the id and Count stacks of
        // the other machines.
        PlatePressRecipe press = roundTrip(ThematicRecipes.PLATE_PRESS_RECIPE_SERIALIZER, """
                {"ingredient": {"item": "minecraft:copper_ingot"}, "result": {"item": "thematic:iron_plate", "count": 2}}""");
        assertTrue(press.method_8115(new class_1277(new class_1799(class_1802.field_27022)), null));
        // The count 2 comes from the result's lower-case count field.
        assertEquals("2 iron_plate", press.method_8110(null).toString());
    }

    @Test
    void aBadRecipeFileIsRefused() {
        // Each case leaves out or breaks one thing. assertBad accepts any RuntimeException, so the
        // exact exception type is not pinned down.
        TestGame.game();
        // No result.
        assertBad(ThematicRecipes.ALLOY_SMELTER_RECIPE_SERIALIZER, """
                {"input1": {"id": "minecraft:iron_ingot", "Count": 1}, "input2": {"id": "minecraft:coal", "Count": 1}}""");
        // No second input.
        assertBad(ThematicRecipes.CENTRIFUGE_RECIPE_SERIALIZER, """
                {"input1": {"id": "minecraft:iron_ingot", "Count": 1}, "result": {"id": "minecraft:diamond", "Count": 1}}""");
        // An item that does not exist.
        assertBad(ThematicRecipes.SUIT_RECIPE, """
                {"ingredients": [{"id": "thematic:no_such_ingot", "Count": 4}], "result": {"id": "thematic:steve", "Count": 1}}""");
        // The same unknown-item case, in the plate press's item form.
        assertBad(ThematicRecipes.PLATE_PRESS_RECIPE_SERIALIZER, """
                {"ingredient": {"item": "minecraft:iron_ingot"}, "result": {"item": "thematic:no_such_plate"}}""");
        // A stack without its count, and not a list of ingredients.
        assertBad(ThematicRecipes.ALLOY_SMELTER_RECIPE_SERIALIZER, """
                {"input1": {"id": "minecraft:iron_ingot"}, "input2": {"id": "minecraft:coal", "Count": 1}, "result": {"id": "minecraft:diamond", "Count": 1}}""");
        // Here ingredients is an object where a list is expected.
        assertBad(ThematicRecipes.SUIT_RECIPE, """
                {"ingredients": {"id": "thematic:steel_ingot", "Count": 4}, "result": {"id": "thematic:steve", "Count": 1}}""");
    }

    /** Reads the recipe from JSON as a data reload does, then writes and reads it as the recipe sync to a client does. */
    @SuppressWarnings("unchecked")
    private static <T extends class_1860<?>> T roundTrip(class_1865<T> serializer, String json) {
        T read = serializer.method_8121(ID, JsonParser.parseString(json).getAsJsonObject());
        class_2540 buf = new class_2540(Unpooled.buffer());
        serializer.method_8124(buf, read);
        // The returned recipe is the copy read back from the buffer, not the one read from JSON,
        // so the callers' checks cover both steps.
        return serializer.method_8122(ID, buf);
    }

    private static void assertBad(class_1865<?> serializer, String json) {
        JsonObject object = JsonParser.parseString(json).getAsJsonObject();
        // The JSON is passed as the failure message, so a case that wrongly parses is named in the
        // report.
        assertThrows(RuntimeException.class, () -> serializer.method_8121(ID, object), json);
    }
}
