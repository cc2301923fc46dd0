package unnamed;

/**
 * What sets one dimension of a world apart: whether it has a sky and sky light, and whether water
 * boils away in it. A world holds one and hands itself to it.
 */
public class WorldProvider {
    protected World world;
    protected boolean hasNoSky;
    protected boolean doesWaterVaporize;

    public void setWorld(World world) {
        this.world = world;
    }

    public boolean hasNoSky() {
        return this.hasNoSky;
    }

    /** A dimension without a sky is closed off above by a roof of blocks. */
    public boolean hasCeiling() {
        return this.hasNoSky;
    }

    public boolean hasSkylight() {
        return !this.hasNoSky;
    }

    public boolean doesWaterVaporize() {
        return this.doesWaterVaporize;
    }
}
