/*
 * Builds a piece with a 3-by-9 footprint and 8 blocks of height, fills it with air, and requests
 * one more piece next to it. createBoundingBox works out a candidate box from a start point and a
 * facing, and rejects the box if it overlaps a piece already in the list. addChildren asks
 * PieceHelper for a follow-on piece just past the face the box points toward. place clears the
 * interior. All three methods read Flags to choose which path they take.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class RoomPiece8 extends VariantPiece
{
    public RoomPiece8()
    {
    }

    /**
     * Records the facing first, then stores the given box unchanged as this piece's extent; random
     * is not used.
     */
    public RoomPiece8( int i, Random random, BlockBounds bb, Direction2 direction, Variant2 variant )
    {
        super( i, variant );
        setOrientation( direction );
        this.boundingBox = bb;
    }

    /**
     * With Flags enabled, returns a box from y-5 to y+2 that reaches 8 blocks from (x, z) in the
     * facing direction. SOUTH gives x..x+2, z..z+8; WEST gives x-8..x, z..z+2; EAST gives x..x+8,
     * z..z+2; any other facing gives x..x+2, z-8..z.
     */
    public static BlockBounds createBoundingBox( List pieces, Random random, int x, int y, int z, Direction2 orientation )
    {
        int sequenceA = Flags.enabled() ? 1 : 0;
        BlockBounds boundingbox = new BlockBounds( x, y - 5, z, x, y + 2, z );

        int sequenceB = sequenceA;
        BlockBounds boundingbox1 = null;
        int l = 0;
        int sequenceC;

        // Pick the starting state from the orientation; each state moves one edge of the box
        sequenceLabel1:
        {
            if ( sequenceB == 0 )
            {
                sequenceC = 4;
                break sequenceLabel1;
            }

            // Each facing case jumps into the loop below at the state that sets that facing's
            // edges.
            switch ( orientation )
            {
                case SOUTH:
                    sequenceC = 1;
                    break sequenceLabel1;

                case WEST:
                    sequenceC = 2;
                    break sequenceLabel1;

                case EAST:
                    sequenceC = 3;
                    break sequenceLabel1;

                default:
                    break;
            }

            // NORTH and other unlisted facings set the width here and leave minZ to state 0, which
            // moves it 8 back: z=100 gives minZ 92.
            boundingbox.maxX = x + 2;
            boundingbox1 = boundingbox;
            l = z - 8;
            sequenceC = 0;
        }

label0:
        while ( true )
        {
            switch ( sequenceC )
            {
                case 0:
                    boundingbox1.minZ = l;

                    if ( sequenceB == 0 )
                    {
                        sequenceC = 1;
                        continue;
                    }

                    break label0;

                case 1:
                    boundingbox.maxX = x + 2;
                    boundingbox.maxZ = z + 8;

                    if ( sequenceB != 0 )
                    {
                        break label0;
                    }

                    sequenceC = 2;
                    continue;

                case 2:
                    boundingbox.minX = x - 8;
                    boundingbox.maxZ = z + 2;

                    if ( sequenceB != 0 )
                    {
                        break label0;
                    }

                    sequenceC = 3;
                    continue;

                case 3:
                    // EAST widens along x, then drops into the default state, which caps maxZ at
                    // z+2.
                    boundingbox.maxX = x + 8;
                    sequenceC = 4;
                    continue;

                default:
                    boundingbox1 = boundingbox;
                    l = z + 2;

                    if ( sequenceB != 0 )
                    {
                        boundingbox1.maxZ = l;
                        break label0;
                    }

                    sequenceC = 0;
                    continue;
            }
        }

        // A box that overlaps any existing piece yields null, so the caller can drop this
        // candidate.
        return StructurePiece2.findIntersecting( pieces, boundingbox ) != null ? null : boundingbox;
    }

    /**
     * Requests one follow-on piece at this piece's depth, aligned to minY and placed one block
     * outside the face this piece points toward. A null orientation adds nothing.
     */
    @Override
    public void addChildren( StructurePiece2 pStartPiece, List pieces, Random random )
    {
        int sequenceA = Flags.disabled() ? 1 : 0;
        int i = this.getDepth();
        int sequenceB = sequenceA;
        Direction2 direction = this.getOrientation();
        int sequenceC;

        label1:
        {
            if ( direction == null )
            {
                return;
            }

            switch ( direction )
            {
                case SOUTH:
                    sequenceC = 1;
                    break label1;

                case WEST:
                    sequenceC = 2;
                    break label1;

                case EAST:
                    sequenceC = 3;
                    break label1;

                default:
                    break;
            }

            // NORTH and other unlisted facings look one block before minZ: minZ 92 gives z 91.
            PieceHelper.tryAddPiece( pStartPiece, pieces, random, this.boundingBox.minX, this.boundingBox.minY, this.boundingBox.minZ - 1, Direction2.NORTH, i );
            sequenceC = 0;
        }

        label2:
        while ( true )
        {
            switch ( sequenceC )
            {
                case 0:
                    if ( sequenceB != 0 )
                    {
                        sequenceC = 1;
                        continue;
                    }

                    break label2;

                case 1:
                    // SOUTH looks just past maxZ, and WEST and EAST look just past minX and maxX,
                    // each starting at minZ.
                    PieceHelper.tryAddPiece( pStartPiece, pieces, random, this.boundingBox.minX, this.boundingBox.minY, this.boundingBox.maxZ + 1, Direction2.SOUTH, i );

                    if ( sequenceB == 0 )
                    {
                        break label2;
                    }

                    sequenceC = 2;
                    continue;

                case 2:
                    PieceHelper.tryAddPiece( pStartPiece, pieces, random, this.boundingBox.minX - 1, this.boundingBox.minY, this.boundingBox.minZ, Direction2.WEST, i );

                    if ( sequenceB == 0 )
                    {
                        break label2;
                    }

                    sequenceC = 3;
                    continue;

                default:
                    PieceHelper.tryAddPiece( pStartPiece, pieces, random, this.boundingBox.maxX + 1, this.boundingBox.minY, this.boundingBox.minZ, Direction2.EAST, i );

                    if ( sequenceB == 0 )
                    {
                        break label2;
                    }

                    sequenceC = 0;
                    continue;
            }
        }
    }

    /**
     * Carves air inside the piece and returns true. When Flags is not disabled and
     * checkBoundsClear reports true, it instead returns false without changing any blocks.
     */
    @Override
    public boolean place( World world, Random random, BlockBounds boundingbox )
    {
        boolean flag = Flags.disabled();
        boolean flag2 = checkBoundsClear( world, boundingbox );
        int k = flag2 ? 1 : 0;

        if ( !flag )
        {
            if ( flag2 )
            {
                return false;
            }

            // Clears the top of the two rows at z 0..1 and the bottom of the two rows at z 7..8.
            fillBlocksWithStates( world, boundingbox, 0, 5, 0, 2, 7, 1, Blocks.AIR.getDefaultState(), Blocks.AIR.getDefaultState(), false );
            fillBlocksWithStates( world, boundingbox, 0, 0, 7, 2, 2, 8, Blocks.AIR.getDefaultState(), Blocks.AIR.getDefaultState(), false );
            k = 0;
        }

        // Each pass clears a one-block-deep slice across x 0..2 at z = 2+k, stepping floor and
        // ceiling down per z. With Flags not disabled, i1 is 4, 3, 2, 1, 1 for k = 0..4, so z 2
        // spans y 4..7 and z 6 spans y 1..3.
        while ( k < 5 )
        {
            int i1 = 5 - k - ( flag ? k : ( k < 4 ? 1 : 0 ) );
            fillBlocksWithStates( world, boundingbox, 0, i1, 2 + k, 2, 7 - k, 2 + k, Blocks.AIR.getDefaultState(), Blocks.AIR.getDefaultState(), false );
            ++k;

            // With Flags disabled only one slice is cut, at z 2 or z 3 depending on what
            // checkBoundsClear returned.
            if ( flag )
            {
                break;
            }
        }

        return true;
    }
}
