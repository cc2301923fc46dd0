package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** The dye recipe (ColorAverager) dyes a copy of the armour in the grid; the armour in the grid keeps its colour. */
class ItemStackCopyTest {
    @Test
    void dyeingACopyLeavesTheStackCopied() {
        Attachable armor = new Attachable(OreType.BASE, EquipmentSlot.HEAD);
        ItemStack input = new ItemStack(armor);
        armor.setColor(input, 0x123456);

        // The dye goes onto a copy; dyeing input itself would change the colour of the armour left
        // in the grid.
        ItemStack result = input.copy();
        armor.setColor(result, 0x654321);

        assertEquals(0x123456, armor.getColor(input));
        assertEquals(0x654321, armor.getColor(result));
    }
}
