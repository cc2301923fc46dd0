/*
 * Gives block states small ids in the order they are first seen, kept in a HashIntBiMap sized for
 * 2^bits entries. When a new state's id reaches 2^bits, the resolver is called with one more bit
 * and its result is returned instead. read and write carry the states as their global ids from
 * Block.stateIds, and getSerializedSize counts the same bytes write produces.
 */
package unnamed;

import javax.annotation.Nullable;

/**
 * Palette of up to 2^bits states found by hash; when it is full, the resolver gets one more bit.
 */
public class HashMapPalette implements Palette {
    private final HashIntBiMap states;
    private final Resolver strategy;
    private final int bits;

    public HashMapPalette(int bits, Resolver strategy) {
        this.bits = bits;
        this.strategy = strategy;
        this.states = new HashIntBiMap(1 << bits);
    }

    @Override
    public int idFor(BlockState state) {
        int id = this.states.getId(state);
        if (id == -1) {
            id = this.states.add(state);
            // With bits 4, ids 0 to 15 fit; a seventeenth state gets 16, so resolve(5, state)
            // decides the id.
            if (id >= 1 << this.bits) {
                id = this.strategy.resolve(this.bits + 1, state);
            }
        }
        return id;
    }

    @Nullable
    @Override
    public BlockState getState(int index) {
        return (BlockState) this.states.get(index);
    }

    @Override
    public void read(PacketBuffer buf) {
        // Clearing first makes read replace the palette instead of adding to it.
        this.states.clear();
        int count = buf.readVarInt();
        for (int i = 0; i < count; ++i) {
            this.states.add(Block.stateIds.byId(buf.readVarInt()));
        }
    }

    @Override
    public void write(PacketBuffer buf) {
        int count = this.states.size();
        buf.writeVarInt(count);
        for (int i = 0; i < count; ++i) {
            buf.writeVarInt(Block.stateIds.getId(this.states.get(i)));
        }
    }

    @Override
    public int getSerializedSize() {
        int count = this.states.size();
        // Mirrors write: the count's varint size plus the varint size of each state's global id.
        int size = PacketBuffer.getVarIntSize(count);
        for (int i = 0; i < count; ++i) {
            size += PacketBuffer.getVarIntSize(Block.stateIds.getId(this.states.get(i)));
        }
        return size;
    }
}
