package unnamed;

/** What happens when a piece of text is clicked: an action of some kind and its text value. */
public class TaggedValue {
    private final ValueKind kind;
    private final String value;

    public TaggedValue(ValueKind kind, String value) {
        this.kind = kind;
        this.value = value;
    }

    public ValueKind getKind() {
        return this.kind;
    }

    public String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TaggedValue)) {
            return false;
        }
        TaggedValue that = (TaggedValue) other;
        // kind is compared by reference; value is compared null-safely, so two null values match.
        return this.kind == that.kind && (this.value == null ? that.value == null : this.value.equals(that.value));
    }

    @Override
    public int hashCode() {
        // Mixes the same two fields that equals compares, a null counting as 0, so equal values
        // hash alike.
        return 31 * (this.kind == null ? 0 : this.kind.hashCode()) + (this.value == null ? 0 : this.value.hashCode());
    }
}
