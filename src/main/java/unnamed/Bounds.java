package unnamed;

/** What is shown while the pointer rests on a piece of text: an action of some kind and the text it shows. */
public class Bounds {
    private final ModeKind kind;
    private final Packet2 value;

    public Bounds(ModeKind kind, Packet2 value) {
        this.kind = kind;
        this.value = value;
    }

    public ModeKind getKind() {
        return this.kind;
    }

    public Packet2 getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Bounds)) {
            return false;
        }
        Bounds that = (Bounds) other;
        // kind is compared with ==, value with equals; either may be null on both sides.
        return this.kind == that.kind && (this.value == null ? that.value == null : this.value.equals(that.value));
    }

    @Override
    public int hashCode() {
        // The hash is built from the same two fields as equals, so equal objects hash alike.
        return 31 * (this.kind == null ? 0 : this.kind.hashCode()) + (this.value == null ? 0 : this.value.hashCode());
    }
}
