/*
 * Pairs a block state with a count, a type and a separately settable index. The constructors start
 * from the block's default state, and may replace it with the state for a meta value. toString
 * rebuilds text from the state's block: a numeric id or a registry key, depending on type. The
 * count is put in front and any nonzero meta value after.
 */
package unnamed;

public class IndexedHandle {
    private final int type;
    private BlockState handle;
    private int count = 1;
    private int index;
    private static final String nullText = "".toString();

    public IndexedHandle(int count, Block source) {
        // A default type of 3 makes toString use the registry-key form.
        this(3, count, source);
    }

    public IndexedHandle(int type, int count, Block source) {
        this.type = type;
        this.count = count;
        handle = source.getDefaultState();
    }

    public IndexedHandle(int type, int count, Block source, int index) {
        this(type, count, source);
        // Only the state is chosen from this meta value; the index field keeps its default of
        // zero.
        handle = source.getStateFromMeta(index);
    }

    public int getCount()  {
        return this.count;
    }

    public BlockState getHandle()   {
        return this.handle;
    }

    private Block getSource()    {
        // getFlags yields the Block that the current state belongs to.
        return this.handle.getFlags();
    }

    private int resolveIndex()    {
        // Maps the current state back to its meta number through its own block.
        return this.handle.getFlags().getMetaFromState(handle);
    }

    public int getIndex()    {
        return this.index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public String toString()  {
        NamespacedId entry;
        int slot;
        boolean debugFlag = Flags.isEnabled();
        String text;
        // Types below 3 are shown by numeric id, the others by their registry key.
        if (type < 3) {
            slot = Block.getId(getSource());
            text = Integer.toString(slot);
        } else {
            entry = Block.registry.getKey(getSource());
            text = entry == null && debugFlag ? nullText : entry.toString();
        }
        // A count of 1, the default, adds no prefix.
        if (count > 1) {
            text = count + "" + text;
        }

        int pos = resolveIndex();
        // Meta 0, typically the default state, adds no suffix.
        return pos > 0 ? text + "" + pos : text;
    }
}
