package unnamed;

/** Block state properties that the placing code reads off blocks no file of this build holds. */
public final class BlockStateProperties {
    /** How many layers a snow layer stands (a plain range: no file gives one). */
    public static final IntegerProperty layers = IntegerProperty.create("layers", 1, 8);

    /**
     * This class holds constants only, and the private constructor stops anyone making an
     * instance.
     */
    private BlockStateProperties() {
    }
}
