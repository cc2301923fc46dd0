/*
 * Serializes an optional block state as one VarInt, the state id when present and 0 when absent.
 * read turns 0 back into absent.
 */
package unnamed;

import com.google.common.base.Optional;

import java.io.IOException;

final class OptionalCodec implements Serializer {

    public void write(PacketBuffer buffer, Optional optional) {
        boolean flag = Flags.isEnabled();
        boolean state;

        if (!flag) {
            state = false;
        } else if (optional.isPresent()) {
            buffer.writeVarInt(Block.getStateId((BlockState) optional.get()));
            state = false;
        } else {
            state = true;
        }

        // state set: an empty value is written as id 0
        while (true) {
            if (state) {
                buffer.writeVarInt(0);
                if (flag) {
                    return;
                }
                state = false;
            } else {
                if (flag) {
                    return;
                }
                state = true;
            }
        }
    }

    @Override
    public Optional read(PacketBuffer buffer) throws IOException {
        boolean flag = Flags.isDisabled();
        int i = buffer.readVarInt();

        if (!flag && i == 0) {
            return Optional.absent();
        }
        // Any non-zero value is resolved through Block.getStateById.
        return Optional.of(Block.getStateById(i));
    }

    /**
     * Returns the same instance; Guava's Optional is immutable, so no copy is needed.
     */
    public Optional identity(Optional original) {
        return original;
    }

    @Override
    public Object convert(Object value) {
        return this.identity((Optional) value);
    }

    @Override
    public void write(PacketBuffer buffer, Object value) {
        this.write(buffer, (Optional) value);
    }

    /**
     * Binds the given index to this codec.
     */
    @Override
    public IndexedTarget lookup(int index) {
        return new IndexedTarget(index, this);
    }

}
