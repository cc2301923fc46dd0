/*
 * Maps block states to integer ids in both directions through one IndexedObjectMap. When
 * Flags.isActive() holds, getId stores any state whose lookup returns -1 under the next counter
 * value, and getState turns a missing entry into AIR_STATE. With the flag off, both methods are
 * plain lookups.
 */
package unnamed;

import java.util.Iterator;

import javax.annotation.Nullable;

class BlockRegistry implements Iterable
{
    public static final BlockState AIR_STATE = Blocks.AIR.getDefaultState();
    final IndexedObjectMap idMap;
    /**
     * Next id handed out by getId. Only getId advances it; register leaves it unchanged.
     */
    private int size;

    private BlockRegistry()
    {
        this.idMap = new IndexedObjectMap(16);
    }

    public int getId(BlockState state)
    {
        boolean flag = Flags.isActive();
        int i = this.idMap.indexOf(state);

        // With the flag off, an unknown state yields -1 and nothing is stored.
        if (!flag)
        {
            return i;
        }

        // Unknown states get the next free id
        if (i == -1)
        {
            i = this.size++;
            this.idMap.put(state, i);
        }

        return i;
    }

    @Nullable
    public BlockState getState(int id)
    {
        BlockState state = (BlockState)this.idMap.get(id);
        boolean flag = Flags.isActive();

        if (!flag)
        {
            return state;
        }

        return state == null ? AIR_STATE : state;
    }

    @Override
    public Iterator iterator()
    {
        return this.idMap.iterator();
    }

    public void register(BlockState state, int id)
    {
        this.idMap.put(state, id);
    }

    /**
     * Ignores the marker and delegates to the private constructor.
     */
    BlockRegistry(AccessMarker marker)
    {
        this();
    }
}
