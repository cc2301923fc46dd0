/*
 * Zooms a parent layer's integer grid by four, cell by cell. nextQuad asks the parent for a coarse
 * grid around the requested area. Each 4 by 4 block between four neighbouring parent samples is
 * filled by moving each corner by a random offset and giving every cell the value of the nearest
 * moved corner. The enlarged grid is then cropped to the requested rectangle. Each corner's two
 * random draws come right after a mixIn call with that corner's coordinates, so the order of mixIn
 * and nextBounded calls matters.
 */
package unnamed;

public class InterpolatingSampler extends RandomSource
{
    public InterpolatingSampler(long seed, RandomSource parent)
    {
        super(seed);
        next = parent;
    }

    @Override
    public int[] nextQuad(int areaX, int areaY, int width, int height)
    {
        // The area is moved back two cells before it is mapped to parent cells, and the crop below
        // uses the same moved values. Because >> rounds toward negative infinity and & 3 keeps the
        // remainder, areaX = 5 becomes 3, giving parentX 0 and a crop offset of 3, while a moved
        // value of -3 gives parentX -1 and an offset of 1.
        areaX -= 2;
        areaY -= 2;
        int parentX = areaX >> 2;
        int parentY = areaY >> 2;
        // Two extra parent samples leave room for the crop offset. For width 16, parentWidth is 6,
        // so zoomWidth is (6 - 1) * 4 = 20, which covers the largest offset 3 plus 16 columns.
        int parentWidth = (width >> 2) + 2;
        int parentHeight = (height >> 2) + 2;
        int parentValues[] = next.nextQuad(parentX, parentY, parentWidth, parentHeight);
        int zoomWidth = parentWidth - 1 << 2;
        int zoomHeight = parentHeight - 1 << 2;
        int zoomed[] = ArrayPool2.getIntArray(zoomWidth * zoomHeight);
        for(int row = 0; row < parentHeight - 1; row++)
        {
            int col = 0;
            // topLeft and bottomLeft are carried along the row: after each block the right-hand
            // values move left.
            int topLeft = parentValues[0 + 0 + (row + 0) * parentWidth];
            for(int bottomLeft = parentValues[0 + 0 + (row + 1) * parentWidth]; col < parentWidth - 1; col++)
            {
                // A draw of nextBounded(1024) / 1024 - 0.5 lies in [-0.5, 0.5), so scaling by 3.6
                // moves a corner by up to 1.8 cells either way. Right and bottom corners then add
                // 4, one block.
                double jitterCol = 3.6000000000000001D;
                double jitterRow = 3.6000000000000001D;
                // Addition binds tighter than <<, so this passes (col + parentX) * 4 and (row +
                // parentY) * 4.
                mixIn(col + parentX << 2, row + parentY << 2);
                double topLeftCol = ((double)nextBounded(1024) / 1024D - 0.5D) * jitterCol;
                double topLeftRow = ((double)nextBounded(1024) / 1024D - 0.5D) * jitterRow;
                mixIn(col + parentX + 1 << 2, row + parentY << 2);
                double topRightCol = ((double)nextBounded(1024) / 1024D - 0.5D) * jitterCol + 4D;
                double topRightRow = ((double)nextBounded(1024) / 1024D - 0.5D) * jitterRow;
                mixIn(col + parentX << 2, row + parentY + 1 << 2);
                double bottomLeftCol = ((double)nextBounded(1024) / 1024D - 0.5D) * jitterCol;
                double bottomLeftRow = ((double)nextBounded(1024) / 1024D - 0.5D) * jitterRow + 4D;
                mixIn(col + parentX + 1 << 2, row + parentY + 1 << 2);
                double bottomRightCol = ((double)nextBounded(1024) / 1024D - 0.5D) * jitterCol + 4D;
                double bottomRightRow = ((double)nextBounded(1024) / 1024D - 0.5D) * jitterRow + 4D;
                // The right-hand values keep only their low 8 bits, and those masked values become
                // the next block's left-hand values.
                int topRight = parentValues[col + 1 + (row + 0) * parentWidth] & 0xff;
                int bottomRight = parentValues[col + 1 + (row + 1) * parentWidth] & 0xff;
                for(int cellRow = 0; cellRow < 4; cellRow++)
                {
                    // Start of row cellRow of this block in the zoomed grid.
                    int index = ((row << 2) + cellRow) * zoomWidth + (col << 2);
                    for(int cellCol = 0; cellCol < 4; cellCol++)
                    {
                        double distTopLeft = ((double)cellRow - topLeftRow) * ((double)cellRow - topLeftRow) + ((double)cellCol - topLeftCol) * ((double)cellCol - topLeftCol);
                        double distTopRight = ((double)cellRow - topRightRow) * ((double)cellRow - topRightRow) + ((double)cellCol - topRightCol) * ((double)cellCol - topRightCol);
                        double distBottomLeft = ((double)cellRow - bottomLeftRow) * ((double)cellRow - bottomLeftRow) + ((double)cellCol - bottomLeftCol) * ((double)cellCol - bottomLeftCol);
                        double distBottomRight = ((double)cellRow - bottomRightRow) * ((double)cellRow - bottomRightRow) + ((double)cellCol - bottomRightCol) * ((double)cellCol - bottomRightCol);
                        // each cell takes the value of the nearest jittered corner
                        if(distTopLeft < distTopRight && distTopLeft < distBottomLeft && distTopLeft < distBottomRight)
                        {
                            zoomed[index++] = topLeft;
                        } else
                        if(distTopRight < distTopLeft && distTopRight < distBottomLeft && distTopRight < distBottomRight)
                        {
                            zoomed[index++] = topRight;
                        } else
                        if(distBottomLeft < distTopLeft && distBottomLeft < distTopRight && distBottomLeft < distBottomRight)
                        {
                            zoomed[index++] = bottomLeft;
                        } else
                        {
                            // Also taken when no corner is strictly nearest: on a tie between the
                            // two closest corners, the cell gets bottomRight.
                            zoomed[index++] = bottomRight;
                        }
                    }

                }

                topLeft = topRight;
                bottomLeft = bottomRight;
            }

        }

        int result[] = ArrayPool2.getIntArray(width * height);
        for(int y = 0; y < height; y++)
        {
            // Copies width cells per row, starting at the crop offsets inside the zoomed grid.
            System.arraycopy(zoomed, (y + (areaY & 3)) * zoomWidth + (areaX & 3), result, y * width, width);
        }

        return result;
    }
}
