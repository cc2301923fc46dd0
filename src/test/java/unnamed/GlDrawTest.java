/*
 * Calls GlDraw.generateMipmapData for one extra level on tiny textures and checks the halved
 * level. It checks its size and its block averages, and that transparent texels do not pull the
 * colour toward black.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class GlDrawTest {

    @Test
    void mipmapLevelsHalveTheSizeAndMixEachBlock() {
        // With width 4 the eight texels form two rows, black on the left and white on the right,
        // so each 2x2 block of level 1 is uniform and must come out unchanged.
        int[] base = {0xFF000000, 0xFF000000, 0xFFFFFFFF, 0xFFFFFFFF,
                      0xFF000000, 0xFF000000, 0xFFFFFFFF, 0xFFFFFFFF};
        int[][] levels = GlDraw.generateMipmapData(1, 4, new int[][] {base});
        assertEquals(2, levels.length);
        assertEquals(2, levels[1].length);
        assertEquals(0xFF000000, levels[1][0]);
        assertEquals(0xFFFFFFFF, levels[1][1]);
    }

    @Test
    void transparentTexelsDoNotDarkenTheOpaqueOnesTheyAreMixedWith() {
        // Three opaque white texels and one clear black one must mix to white, and four clear
        // texels must give alpha 0.
        int[] base = {0xFFFFFFFF, 0x00000000,
                      0xFFFFFFFF, 0xFFFFFFFF};
        int mixed = GlDraw.generateMipmapData(1, 2, new int[][] {base})[1][0];
        assertEquals(0xFFFFFF, mixed & 0xFFFFFF);
        int allClear = GlDraw.generateMipmapData(1, 2, new int[][] {{0, 0, 0, 0}})[1][0];
        assertEquals(0, allClear >>> 24);
    }
}
