package unnamed;

class EmptyHolder {
    /** The kind of potion that has no effects. */
    static final Envelope EMPTY = Envelope.register("empty", new Envelope());

    EmptyHolder() {
    }
}
