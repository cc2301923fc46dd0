package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import io.netty.buffer.Unpooled;
import org.junit.jupiter.api.Test;

/** The recipe packet names its recipe by the recipe's number among the crafting recipes, and is read back as the same recipe. */
class StatefulRecordTest {

    @Test
    void recipeIsSentByItsNumberAndReadBackAsTheSameRecipe() throws Exception {
        // A first recipe is registered so the one sent does not have the first number.
        ItemUtil.register(new ShapedRecipe());
        PlacementRule recipe = new ShapedRecipe();
        ItemUtil.register(recipe);
        PacketBuffer buffer = new PacketBuffer(Unpooled.buffer());
        new StatefulRecord(recipe).write(buffer);

        StatefulRecord read = new StatefulRecord();
        read.read(buffer);
        assertSame(StateKind.KIND, read.getState());
        // Read back as the very same registered object, found by its number.
        assertSame(recipe, read.getKind());
        assertEquals(0, buffer.readableBytes());
    }
}
