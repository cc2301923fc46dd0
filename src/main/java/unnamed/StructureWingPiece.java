package unnamed;

import java.util.List;
import java.util.Random;

public class StructureWingPiece extends Piece
{
    public StructureWingPiece()
    {
    }

    public StructureWingPiece(int incist, Random rand, BoundingBox BB, Direction face)
    {
        super(incist);
        this.setOrientation(face);
        this.variant = randomVariant(rand);
        this.boundingBox = BB;
    }

    @Override
    public void addChildren(BranchPiece pieceIn, List listIn, Random random)
    {
        this.createFrontChild((RootPiece)pieceIn, listIn, random, 1, 1);
    }

    public static StructureWingPiece create(List listIn, Random rand, int genDepth, int i, int j, Direction face, int incist)
    {
        BoundingBox box = BoundingBox.rotated(genDepth, i, j, -1, -1, 0, 9, 5, 11, face);

        if (StructureWingPiece.isValidBox(box) && BranchPiece.findIntersecting(listIn, box) == null)
        {
            return new StructureWingPiece(incist, rand, box, face);
        }
        else
        {
            return null;
        }
    }

    @Override
    public boolean place(World worldIn, Random rand, BoundingBox extraBounds)
    {
        if (!Flags.verify())
        {
            if (this.checkBoundsClear(worldIn, extraBounds))
            {
                return false;
            }

            this.fillBlocksRandom(worldIn, extraBounds, 0, 0, 0, 8, 4, 10, true, rand, Bootstrap3.RANDOM_FILL);
            this.placeBlocks(worldIn, rand, extraBounds, this.variant, 1, 1, 0);
            this.fillBlocksWithStates(worldIn, extraBounds, 1, 1, 10, 3, 3, 10, Blocks.WALL_BLOCK.getDefaultState(), Blocks.WALL_BLOCK.getDefaultState(), false);
            this.fillBlocksRandom(worldIn, extraBounds, 4, 1, 1, 4, 3, 1, false, rand, Bootstrap3.RANDOM_FILL);
            this.fillBlocksRandom(worldIn, extraBounds, 4, 1, 3, 4, 3, 3, false, rand, Bootstrap3.RANDOM_FILL);
            this.fillBlocksRandom(worldIn, extraBounds, 4, 1, 7, 4, 3, 7, false, rand, Bootstrap3.RANDOM_FILL);
            this.fillBlocksRandom(worldIn, extraBounds, 4, 1, 9, 4, 3, 9, false, rand, Bootstrap3.RANDOM_FILL);
            this.fillBlocksWithStates(worldIn, extraBounds, 4, 1, 4, 4, 3, 6, Blocks.ROOF_BLOCK.getDefaultState(), Blocks.ROOF_BLOCK.getDefaultState(), false);
        }

        this.fillBlocksWithStates(worldIn, extraBounds, 5, 1, 5, 7, 3, 5, Blocks.ROOF_BLOCK.getDefaultState(), Blocks.ROOF_BLOCK.getDefaultState(), false);
        this.placeBlock(worldIn, Blocks.ROOF_BLOCK.getDefaultState(), 4, 3, 2, extraBounds);
        this.placeBlock(worldIn, Blocks.ROOF_BLOCK.getDefaultState(), 4, 3, 8, extraBounds);
        BlockState stairState = Blocks.STAIR_BLOCK.getDefaultState().with(Sensor.FACING, Direction.EAST);
        BlockState upperStairState = Blocks.STAIR_BLOCK.getDefaultState().with(Sensor.FACING, Direction.EAST).with(Sensor.HALF, Half.TOP);
        this.placeBlock(worldIn, stairState, 4, 1, 2, extraBounds);
        this.placeBlock(worldIn, upperStairState, 4, 2, 2, extraBounds);
        this.placeBlock(worldIn, stairState, 4, 1, 8, extraBounds);
        this.placeBlock(worldIn, upperStairState, 4, 2, 8, extraBounds);
        return true;
    }
}
