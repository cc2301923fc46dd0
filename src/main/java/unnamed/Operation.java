package unnamed;

/** The colour of a boss bar: each one is a row of the bar texture, in this order. */
public enum Operation {
    /**
     * The boss bar packet sends this with writeEnum, so sender and receiver need the same
     * constants in the same order.
     */
    DEFAULT
}
