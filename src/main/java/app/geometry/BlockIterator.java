/*
 * Walks the chunk positions produced by a BlockSegments built from two corner positions and a
 * column and row count, and looks up the chunk at each one in a ChunkGrid. Each step asks the
 * segments for the next position, scales it to block coordinates in a single reused OctreeNode,
 * and passes that node to getChunk. hasNext and next follow the segments, so iteration ends when
 * they run out, and remove is not supported.
 */
package app.geometry;

import java.util.Iterator;

import unnamed.BlockPos2;
import unnamed.ChunkGrid;
import unnamed.ItemStack3;
import unnamed.OctreeNode;

public class BlockIterator implements Iterator
{
    private ChunkGrid world;
    private BlockSegments chunks;
    /**
     * Reused for every lookup: nextBlock overwrites its coordinates rather than allocating a new
     * node.
     */
    private OctreeNode position = new OctreeNode(0, 0, 0);
    private static final String removeMessage;

    static
    {
        // The literal is stored XOR-encoded and decoded once at class load
        char[] chars = "".toCharArray();

        for (int i = 0; i < chars.length; ++i)
        {
            int key;

            switch (i % 7)
            {
                case 0:
                    key = 27;
                    break;

                case 1:
                    key = 57;
                    break;

                case 2:
                    key = 100;
                    break;

                case 3:
                    key = 3;
                    break;

                case 4:
                    key = 113;
                    break;

                case 5:
                    key = 112;
                    break;

                default:
                    key = 117;
                    break;
            }

            chars[i] = (char)(chars[i] ^ (27 ^ key));
        }

        removeMessage = new String(chars).intern();
    }

    public BlockIterator(ChunkGrid world, BlockPos2 from, BlockPos2 to, int columns, int rows)
    {
        this.world = world;
        this.chunks = new BlockSegments(from, to, columns, rows);
    }

    @Override
    public boolean hasNext()
    {
        return this.chunks.hasNext();
    }

    public ItemStack3 nextBlock()
    {
        BlockPos2 blockpos = this.chunks.nextPosition();
        // Shifting left by 4 multiplies by 16, turning chunk indices into the block coordinates of
        // the chunk's corner, so (2, 0, -1) becomes (32, 0, -16).
        this.position.setPosition(blockpos.getX() << 4, blockpos.getY() << 4, blockpos.getZ() << 4);
        ItemStack3 chunk = this.world.getChunk(this.position);
        return chunk;
    }

    @Override
    public Object next()
    {
        return this.nextBlock();
    }

    @Override
    public void remove()
    {
        // Always throws, so nothing can be removed through this iterator.
        throw new RuntimeException(removeMessage);
    }
}
