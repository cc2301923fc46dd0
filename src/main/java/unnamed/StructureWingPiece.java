/*
 * Builds a corridor-like wing piece in the world. create rotates a 9 by 5 by 11 box offset by -1,
 * -1, 0 and rejects it when it is invalid or overlaps another piece. addChildren links one front
 * child. place fills a random shell, opens the far end, raises a dividing wall of random pillars
 * with two door gaps, and hangs two-high doors in those gaps.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class StructureWingPiece extends BaseStructurePiece
{
    public StructureWingPiece()
    {
    }

    public StructureWingPiece(int incist, Random rand, BlockBounds BB, Direction2 face)
    {
        super(incist);
        this.setOrientation(face);
        // The variant is drawn from rand once here and later passed to placeBlocks.
        this.variant = randomVariant(rand);
        this.boundingBox = BB;
    }

    @Override
    public void addChildren(StructurePiece2 pieceIn, List listIn, Random random)
    {
        // pieceIn must be a TileLink or the cast throws; offsets 1, 1 place the child in front.
        this.createFrontChild((TileLink)pieceIn, listIn, random, 1, 1);
    }

    public static StructureWingPiece create(List listIn, Random rand, int genDepth, int i, int j, Direction2 face, int incist)
    {
        BlockBounds box = BlockBounds.rotated(genDepth, i, j, -1, -1, 0, 9, 5, 11, face);

        // Returns null when the box is invalid or intersects a piece in listIn.
        if (StructureWingPiece.isValidBox(box) && StructurePiece2.findIntersecting(listIn, box) == null)
        {
            return new StructureWingPiece(incist, rand, box, face);
        }
        else
        {
            return null;
        }
    }

    @Override
    public boolean place(World worldIn, Random rand, BlockBounds extraBounds)
    {
        // When Flags.isDisabled() is true, only the ROOF_BLOCK and door steps below run.
        if (!Flags.isDisabled())
        {
            if (this.checkBoundsClear(worldIn, extraBounds))
            {
                // Nothing is placed and false is returned when checkBoundsClear reports true.
                return false;
            }

            this.fillBlocksRandom(worldIn, extraBounds, 0, 0, 0, 8, 4, 10, true, rand, Bootstrap3.SELECTOR);
            this.placeBlocks(worldIn, rand, extraBounds, this.variant, 1, 1, 0);
            // Air clears x 1 to 3, y 1 to 3 at z 10, opening the far wall.
            this.fillBlocksWithStates(worldIn, extraBounds, 1, 1, 10, 3, 3, 10, Blocks.AIR.getDefaultState(), Blocks.AIR.getDefaultState(), false);
            // Random pillars at x 4, z 1, 3, 7 and 9 leave gaps at z 2 and 8 and a ROOF_BLOCK
            // block from z 4 to 6.
            this.fillBlocksRandom(worldIn, extraBounds, 4, 1, 1, 4, 3, 1, false, rand, Bootstrap3.SELECTOR);
            this.fillBlocksRandom(worldIn, extraBounds, 4, 1, 3, 4, 3, 3, false, rand, Bootstrap3.SELECTOR);
            this.fillBlocksRandom(worldIn, extraBounds, 4, 1, 7, 4, 3, 7, false, rand, Bootstrap3.SELECTOR);
            this.fillBlocksRandom(worldIn, extraBounds, 4, 1, 9, 4, 3, 9, false, rand, Bootstrap3.SELECTOR);
            this.fillBlocksWithStates(worldIn, extraBounds, 4, 1, 4, 4, 3, 6, Blocks.ROOF_BLOCK.getDefaultState(), Blocks.ROOF_BLOCK.getDefaultState(), false);
        }

        this.fillBlocksWithStates(worldIn, extraBounds, 5, 1, 5, 7, 3, 5, Blocks.ROOF_BLOCK.getDefaultState(), Blocks.ROOF_BLOCK.getDefaultState(), false);
        // ROOF_BLOCK at y 3 tops each gap left by the pillars.
        this.placeBlock(worldIn, Blocks.ROOF_BLOCK.getDefaultState(), 4, 3, 2, extraBounds);
        this.placeBlock(worldIn, Blocks.ROOF_BLOCK.getDefaultState(), 4, 3, 8, extraBounds);
        // Lower and UPPER halves with FACING east make two-high doors at x 4, z 2 and z 8.
        BlockState stairState = Blocks.IRON_DOOR.getDefaultState().with(LeafNode.FACING, Direction2.EAST);
        BlockState upperStairState = Blocks.IRON_DOOR.getDefaultState().with(LeafNode.FACING, Direction2.EAST).with(LeafNode.HALF, BlockHalf.UPPER);
        this.placeBlock(worldIn, stairState, 4, 1, 2, extraBounds);
        this.placeBlock(worldIn, upperStairState, 4, 2, 2, extraBounds);
        this.placeBlock(worldIn, stairState, 4, 1, 8, extraBounds);
        this.placeBlock(worldIn, upperStairState, 4, 2, 8, extraBounds);
        return true;
    }
}
