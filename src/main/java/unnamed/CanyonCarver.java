package unnamed;

/**
 * The rare large tree of a biome: a taller trunk under a wider crown.
 */
public class CanyonCarver extends CaveCarver {
    public CanyonCarver(boolean notify) {
        // Height 7 to 11 (7 plus 0 to 4) and a crown radius of 3.
        super(notify, 7, 5, 3);
    }
}
