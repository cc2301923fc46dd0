package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class BlockStateTest {

    @Test
    void blockStatesSwitchValuesAmongSiblings() {
        IntegerProperty age = IntegerProperty.create("age", 0, 2);
        BooleanProperty lit = BooleanProperty.create("lit");
        BlockStateContainer container = new BlockStateContainer(null, age, lit);
        assertEquals(6, container.getValidStates().size());

        BlockState base = container.getBaseState();
        BlockState grown = base.withProperty(age, 2);
        assertEquals(2, (int) grown.getValue(age));
        assertSame(grown, base.withProperty(age, 1).withProperty(age, 2));
        assertSame(base, grown.cycleProperty(age));
        assertThrows(IllegalArgumentException.class, () -> base.withProperty(age, 3));
    }
}
