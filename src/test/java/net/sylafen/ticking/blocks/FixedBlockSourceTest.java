/*
 * Checks that FixedBlockSource's static entity array exists once the class is loaded and holds
 * five entries.
 */
package net.sylafen.ticking.blocks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import org.junit.jupiter.api.Test;

class FixedBlockSourceTest {
    @Test
    void loadingTheClassCreatesTheEntityArray() {
        assertNotNull(FixedBlockSource.getEntities());
        assertEquals(5, FixedBlockSource.getEntities().length);
    }
}
