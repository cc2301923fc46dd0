/*
 * Builds a 16-by-16 structure piece, x and z 0 to 15, inside the given bounds using the inherited
 * fill helpers and the material fields. It lays a rim at y 7, segmented side walls on layers 1 to
 * 6, and a central core of roof material with a stone brick heart and door-material accents.
 * Pillars, rails and corner pieces are then added in `floorMaterial`. Later fills overwrite
 * earlier ones, so the order of calls decides which material remains where blocks overlap.
 */
package unnamed;

import java.util.Random;

public class MonumentPiece extends ShapePiece
{
    public MonumentPiece()
    {
    }

    public MonumentPiece(Direction2 direction, HexNode node, Random ignored)
    {
        super(1, direction, node, 2, 2, 2);
    }

    @Override
    public boolean place(World world, Random ignored, BlockBounds bounds)
    {
        // Runs first, over the layer just above the rim: y 8, x 1 to 14, z 0 to 14.
        this.replaceAirMaterial(world, bounds, 1, 8, 0, 14, 8, 14, wallMaterial);
        byte rimY = 7;

        int flag = Flags.isDisabled() ? 1 : 0;
        BlockState state = floorMaterial;

        // These four fills make the y 7 rim: full edges at x 0 and x 15, then z 0 over x 1 to 15
        // and z 15 over x 1 to 14; the corners are covered more than once, which is harmless.
        this.fillBlocksWithStates(world, bounds, 0, rimY, 0, 0, rimY, 15, state, state, false);
        this.fillBlocksWithStates(world, bounds, 15, rimY, 0, 15, rimY, 15, state, state, false);
        this.fillBlocksWithStates(world, bounds, 1, rimY, 0, 15, rimY, 0, state, state, false);
        this.fillBlocksWithStates(world, bounds, 1, rimY, 15, 14, rimY, 15, state, state, false);

        int layer;

        // Layers 1 to 6 use `floorMaterial` except layers 2 and 6, which switch to `wallMaterial`
        // and give two bands in the walls.
        for(layer = 1; layer <= 6; ++layer)
        {
            state = floorMaterial;
            if (flag == 0 && (layer == 2 || layer == 6))
            {
                state = wallMaterial;
            }

            // x takes only 0 and 15 (step 15), so both side walls get the same segments at z 0 to
            // 1, 6 to 9 and 14 to 15, leaving openings at z 2 to 5 and 10 to 13.
            for(int x = 0; x <= 15; x += 15)
            {
                this.fillBlocksWithStates(world, bounds, x, layer, 0, x, layer, 1, state, state, false);
                this.fillBlocksWithStates(world, bounds, x, layer, 6, x, layer, 9, state, state, false);
                this.fillBlocksWithStates(world, bounds, x, layer, 14, x, layer, 15, state, state, false);
                if (flag != 0) break;
            }

            if (flag != 0) break;

            // The z 0 wall gets only x 1, 6 to 9 and 14, leaving openings, while the z 15 wall is
            // filled solid from x 1 to 14.
            this.fillBlocksWithStates(world, bounds, 1, layer, 0, 1, layer, 0, state, state, false);
            this.fillBlocksWithStates(world, bounds, 6, layer, 0, 9, layer, 0, state, state, false);
            this.fillBlocksWithStates(world, bounds, 14, layer, 0, 14, layer, 0, state, state, false);
            this.fillBlocksWithStates(world, bounds, 1, layer, 15, 14, layer, 15, state, state, false);
        }

        // Core column x 6 to 9, z 6 to 9, y 3 to 6. The stone brick fill below must come after it
        // so the inner 2-by-2 at y 4 to 5 ends up as stone bricks.
        this.fillBlocksWithStates(world, bounds, 6, 3, 6, 9, 6, 9, roofMaterial, roofMaterial, false);
        this.fillBlocksWithStates(world, bounds, 7, 4, 7, 8, 5, 8, Blocks.STONE_BRICKS.getDefaultState(), Blocks.STONE_BRICKS.getDefaultState(), false);

        if (flag != 0)
        {
            return false;
        }

        // layer takes 3 and 6 and x takes 6 and 9, so door material lands on the eight corners of
        // the core, for example (6,3,6) and (9,6,9), overwriting the roof material placed there
        // earlier.
        for(layer = 3; layer <= 6; layer += 3)
        {
            for(int x = 6; x <= 9; x += 3)
            {
                this.placeBlock(world, doorMaterial, x, layer, 6, bounds);
                this.placeBlock(world, doorMaterial, x, layer, 9, bounds);
            }
        }

        // Two-high posts at y 1 to 2 flank the core on each side, one block outside it at x 5, x
        // 10, z 5 and z 10.
        this.fillBlocksWithStates(world, bounds, 5, 1, 6, 5, 2, 6, floorMaterial, floorMaterial, false);
        this.fillBlocksWithStates(world, bounds, 5, 1, 9, 5, 2, 9, floorMaterial, floorMaterial, false);
        this.fillBlocksWithStates(world, bounds, 10, 1, 6, 10, 2, 6, floorMaterial, floorMaterial, false);
        this.fillBlocksWithStates(world, bounds, 10, 1, 9, 10, 2, 9, floorMaterial, floorMaterial, false);
        this.fillBlocksWithStates(world, bounds, 6, 1, 5, 6, 2, 5, floorMaterial, floorMaterial, false);
        this.fillBlocksWithStates(world, bounds, 9, 1, 5, 9, 2, 5, floorMaterial, floorMaterial, false);
        this.fillBlocksWithStates(world, bounds, 6, 1, 10, 6, 2, 10, floorMaterial, floorMaterial, false);
        this.fillBlocksWithStates(world, bounds, 9, 1, 10, 9, 2, 10, floorMaterial, floorMaterial, false);
        // Corner pillars from y 2 to 6 at the four diagonal points just outside the core.
        this.fillBlocksWithStates(world, bounds, 5, 2, 5, 5, 6, 5, floorMaterial, floorMaterial, false);
        this.fillBlocksWithStates(world, bounds, 5, 2, 10, 5, 6, 10, floorMaterial, floorMaterial, false);
        this.fillBlocksWithStates(world, bounds, 10, 2, 5, 10, 6, 5, floorMaterial, floorMaterial, false);
        this.fillBlocksWithStates(world, bounds, 10, 2, 10, 10, 6, 10, floorMaterial, floorMaterial, false);
        // Rails at y 7 run from the rim toward the core along x 5, x 10, z 5 and z 10, each
        // stopping short of the centre; for example x 5 covers z 1 to 6 and z 9 to 14.
        this.fillBlocksWithStates(world, bounds, 5, 7, 1, 5, 7, 6, floorMaterial, floorMaterial, false);
        this.fillBlocksWithStates(world, bounds, 10, 7, 1, 10, 7, 6, floorMaterial, floorMaterial, false);
        this.fillBlocksWithStates(world, bounds, 5, 7, 9, 5, 7, 14, floorMaterial, floorMaterial, false);
        this.fillBlocksWithStates(world, bounds, 10, 7, 9, 10, 7, 14, floorMaterial, floorMaterial, false);
        this.fillBlocksWithStates(world, bounds, 1, 7, 5, 6, 7, 5, floorMaterial, floorMaterial, false);
        this.fillBlocksWithStates(world, bounds, 1, 7, 10, 6, 7, 10, floorMaterial, floorMaterial, false);
        this.fillBlocksWithStates(world, bounds, 9, 7, 5, 14, 7, 5, floorMaterial, floorMaterial, false);
        this.fillBlocksWithStates(world, bounds, 9, 7, 10, 14, 7, 10, floorMaterial, floorMaterial, false);
        // Each corner gets an L of three floor-level blocks; for example (2,1,2), (2,1,3) and
        // (3,1,2).
        this.fillBlocksWithStates(world, bounds, 2, 1, 2, 2, 1, 3, floorMaterial, floorMaterial, false);
        this.fillBlocksWithStates(world, bounds, 3, 1, 2, 3, 1, 2, floorMaterial, floorMaterial, false);
        this.fillBlocksWithStates(world, bounds, 13, 1, 2, 13, 1, 3, floorMaterial, floorMaterial, false);
        this.fillBlocksWithStates(world, bounds, 12, 1, 2, 12, 1, 2, floorMaterial, floorMaterial, false);
        this.fillBlocksWithStates(world, bounds, 2, 1, 12, 2, 1, 13, floorMaterial, floorMaterial, false);
        this.fillBlocksWithStates(world, bounds, 3, 1, 13, 3, 1, 13, floorMaterial, floorMaterial, false);
        this.fillBlocksWithStates(world, bounds, 13, 1, 12, 13, 1, 13, floorMaterial, floorMaterial, false);
        this.fillBlocksWithStates(world, bounds, 12, 1, 13, 12, 1, 13, floorMaterial, floorMaterial, false);
        return true;
    }
}
