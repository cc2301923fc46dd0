package unnamed;

import com.google.common.base.Optional;

import java.io.IOException;

/**
 * Serializer for an optional block position, with an optional presence marker on the wire ahead of
 * the value.
 */
final class OptionalSerializer
implements Serializer {
    OptionalSerializer() {
    }

    public void writeOptional(PacketBuffer packetbuffer, Optional<BlockPos2> optional) {
        if (!Flags.isEnabled()) {
            // Without the flag the contained position is handed to the position writer, with no presence marker
            packetbuffer.writeBlockPos(optional.get());
            return;
        }
        // The presence boolean goes first so the reader knows whether a position follows; absent
        // values write nothing else.
        packetbuffer.writeBoolean(optional.isPresent());
        if (optional.isPresent()) {
            packetbuffer.writeBlockPos(optional.get());
        }
    }

    public Optional<BlockPos2> readOptional(PacketBuffer packetbuffer) throws IOException {
        // Without the flag no presence marker is read and a value is always expected
        if (Flags.isEnabled() && !packetbuffer.readBoolean()) {
            return Optional.absent();
        }
        return Optional.of(packetbuffer.readBlockPos());
    }

    @Override
    public IndexedTarget lookup(int index) {
        // The lookup result pairs the given index with this serializer.
        return new IndexedTarget(index, this);
    }

    /**
     * Returns the same optional instead of a new one.
     */
    public Optional<BlockPos2> copy(Optional<BlockPos2> optional) {
        return optional;
    }

    @Override
    public Object convert(Object object) {
        return this.copy((Optional)object);
    }

    @Override
    public Object read(PacketBuffer packetBuffer) throws IOException {
        return this.readOptional(packetBuffer);
    }

    @Override
    public void write(PacketBuffer packetBuffer, Object object) {
        this.writeOptional(packetBuffer, (Optional)object);
    }
}
