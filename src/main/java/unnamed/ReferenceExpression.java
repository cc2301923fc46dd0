package unnamed;

/**
 * A piece of chat text that carries a reference and shows it as written.
 */
public class ReferenceExpression extends Packet2 {
    private final String reference;

    public ReferenceExpression(String reference) {
        this.reference = reference;
    }

    public String getReference() {
        return this.reference;
    }

    @Override
    public String getText() {
        // The text is the reference itself, unchanged, so it shows exactly as it was written.
        return this.reference;
    }

    @Override
    public ReferenceExpression copy() {
        return (ReferenceExpression) this.copyInto(new ReferenceExpression(this.reference));
    }
}
