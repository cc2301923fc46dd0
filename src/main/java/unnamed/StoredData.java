/*
 * Carries a block position and the block state found there. They are written as the position
 * followed by the state's numeric id as a VarInt. The no-argument constructor leaves both fields
 * null until read fills them, and read must consume the fields in the same order that write emits
 * them.
 */
package unnamed;

import java.io.IOException;

public class StoredData
implements Streamable {
    private BlockPos2 position;
    private BlockState data;

    public StoredData() {
    }

    public StoredData(World world, BlockPos2 position) {
        this.position = position;
        this.data = world.getBlockState(position);
    }

    @Override
    public void read(PacketBuffer buf) throws IOException {
        this.position = buf.readBlockPos();
        this.data = Block.getStateById(buf.readVarInt());
    }

    @Override
    public void write(PacketBuffer buf) throws IOException {
        buf.writeBlockPos(this.position);
        buf.writeVarInt(Block.getStateId(this.data));
    }

    public void visit(PacketVisitor packetVisitor) {
        packetVisitor.visit(this);
    }

    @Override
    public void visit(Handler handler) {
        // The handler must be a PacketVisitor, or the cast throws ClassCastException.
        this.visit((PacketVisitor)handler);
    }

    public BlockState getData() {
        return this.data;
    }

    public BlockPos2 getPosition() {
        return this.position;
    }
}
