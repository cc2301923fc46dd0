/*
 * Carries one change to a boss bar: the uuid and mode always go first, then only the fields the
 * mode needs, with ADD sending all of them. read tests the same mode conditions in the same order
 * as write, so the two must change together or the stream falls out of step. Fields a mode does
 * not send keep their defaults (null, 0 or false) on the reading side.
 */
package unnamed;

import java.io.IOException;
import java.util.UUID;

/**
 * A packet that the client's play handler (PacketVisitor) takes: a change to a boss bar
 * ({@link TrackedAttributeInstance}), with what the change needs (all of the bar for ADD).
 */
public class ObjectState implements Streamable {
    private UUID uuid;
    private StateKind2 mode;
    private Packet2 name;
    private float value;
    private Operation operation;
    private Holder2 holder;
    private boolean persistent;
    private boolean hidden;
    private boolean reactive;

    /**
     * Used for an incoming packet, which read then fills.
     */
    public ObjectState() {
    }

    /**
     * Takes every field of the bar whatever the mode, so write has whatever the chosen mode sends.
     */
    public ObjectState(StateKind2 mode, AttributeInstance bar) {
        this.mode = mode;
        this.uuid = bar.getUuid();
        this.name = bar.getBase();
        this.value = bar.getValue();
        this.operation = bar.getOperation();
        this.holder = bar.getHolder();
        this.persistent = bar.isPersistent();
        this.hidden = bar.isHidden();
        this.reactive = bar.isReactive();
    }

    @Override
    public void read(PacketBuffer buf) throws IOException {
        this.uuid = buf.readUuid();
        // The mode must be read before the checks below, which all depend on it.
        this.mode = buf.readEnum(StateKind2.class);
        if (this.mode == StateKind2.ADD || this.mode == StateKind2.UPDATE_BASE) {
            this.name = buf.readTextComponent();
        }
        if (this.mode == StateKind2.ADD || this.mode == StateKind2.UPDATE_VALUE) {
            this.value = buf.readFloat();
        }
        if (this.mode == StateKind2.ADD || this.mode == StateKind2.UPDATE_STYLE) {
            this.operation = buf.readEnum(Operation.class);
            this.holder = buf.readEnum(Holder2.class);
        }
        if (this.mode == StateKind2.ADD || this.mode == StateKind2.UPDATE_FLAGS) {
            // Three booleans share one byte: 1 persistent, 2 hidden, 4 reactive; any higher bits
            // are ignored.
            int flags = buf.readUnsignedByte();
            this.persistent = (flags & 1) != 0;
            this.hidden = (flags & 2) != 0;
            this.reactive = (flags & 4) != 0;
        }
    }

    @Override
    public void write(PacketBuffer buf) throws IOException {
        buf.writeUuid(this.uuid);
        buf.writeEnum(this.mode);
        if (this.mode == StateKind2.ADD || this.mode == StateKind2.UPDATE_BASE) {
            buf.writeTextComponent(this.name);
        }
        if (this.mode == StateKind2.ADD || this.mode == StateKind2.UPDATE_VALUE) {
            buf.writeFloat(this.value);
        }
        if (this.mode == StateKind2.ADD || this.mode == StateKind2.UPDATE_STYLE) {
            buf.writeEnum(this.operation);
            buf.writeEnum(this.holder);
        }
        if (this.mode == StateKind2.ADD || this.mode == StateKind2.UPDATE_FLAGS) {
            // For example persistent and reactive set with hidden clear give 1 | 4 = 5.
            buf.writeByte((this.persistent ? 1 : 0) | (this.hidden ? 2 : 0) | (this.reactive ? 4 : 0));
        }
    }

    public UUID getUuid() {
        return this.uuid;
    }

    public StateKind2 getMode() {
        return this.mode;
    }

    public Packet2 getName() {
        return this.name;
    }

    public float getValue() {
        return this.value;
    }

    public Operation getOperation() {
        return this.operation;
    }

    public Holder2 getHolder() {
        return this.holder;
    }

    public boolean isPersistent() {
        return this.persistent;
    }

    public boolean isHidden() {
        return this.hidden;
    }

    public boolean isReactive() {
        return this.reactive;
    }
}
