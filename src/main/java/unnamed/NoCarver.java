package unnamed;

/**
 * The low, wide-crowned tree of wet biomes.
 */
public class NoCarver extends CaveCarver {
    public NoCarver() {
        // Everything is inherited from the parent; this class only fixes its four arguments.
        super(false, 5, 4, 3);
    }
}
