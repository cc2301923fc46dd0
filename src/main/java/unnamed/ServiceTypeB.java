package unnamed;

/** The three looks of the stone that the layered ocean-structure pieces are built of. */
public enum ServiceTypeB implements NamedValue {
    WALL("wall"),
    FLOOR("floor"),
    ROOF("roof");

    private final String name;

    /**
     * getName and toString both give this lowercase name, so a state's text form shows it.
     */
    ServiceTypeB(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
