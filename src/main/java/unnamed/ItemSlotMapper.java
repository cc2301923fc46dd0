package unnamed;

import javax.annotation.Nullable;

/**
 * The palette of every block state at once: a state's id is its id in {@link Block#stateIds}, so
 * nothing of it is sent.
 */
public class ItemSlotMapper implements Palette {
    @Override
    public int idFor(BlockState state) {
        int id = Block.stateIds.getId(state);
        // A state missing from the id map is written as 0.
        return id == -1 ? 0 : id;
    }

    @Nullable
    @Override
    public BlockState getState(int index) {
        BlockState state = (BlockState) Block.stateIds.byId(index);
        // An id with no state reads back as air, so this never answers null despite the
        // annotation.
        return state == null ? Blocks.AIR.getDefaultState() : state;
    }

    @Override
    public void read(PacketBuffer buf) {
    }

    @Override
    public void write(PacketBuffer buf) {
    }

    /**
     * The palette is the global id map, so it takes no bytes.
     */
    @Override
    public int getSerializedSize() {
        return 0;
    }
}
