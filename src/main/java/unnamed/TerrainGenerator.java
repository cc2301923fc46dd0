/*
 * Base for node generators: setup binds a world and settings, clears the node cache and derives
 * search sizes; subclasses build and connect PathNodes through getOrCreate; reset drops the world
 * and settings references. The three flags are plain state toggled by their setters.
 */
package unnamed;

public abstract class TerrainGenerator {
    protected ItemInventory world;
    protected Entity3 settings;
    protected final IntHashTable cache = new IntHashTable();
    protected int sizeX;
    protected int sizeY;
    protected int sizeZ;
    protected boolean dirty;
    protected boolean locked;
    protected boolean active;

    public void setup(ItemInventory world, Entity3 settings) {
        this.world = world;
        this.settings = settings;
        // Clearing here keeps nodes from an earlier setup out of the new search.
        this.cache.clear();
        // Sizes are the dimension plus one, floored: width 0.6 gives floor(1.6) = 1, and width 2.0
        // gives 3. X and Z both come from width.
        this.sizeX = MathUtil2.floorFloat(settings.width + 1.0F);
        this.sizeY = MathUtil2.floorFloat(settings.height + 1.0F);
        this.sizeZ = MathUtil2.floorFloat(settings.width + 1.0F);
    }

    public void reset() {
        this.world = null;
        this.settings = null;
    }

    protected PathNode getOrCreate(int x, int y, int z) {
        boolean allowCreate = Flags.allowCreate();
        // Nodes are keyed by their coordinate hash, so repeated calls with the same coordinates
        // return the same instance until the next setup.
        int hash = PathNode.computeHash(x, y, z);
        PathNode node = (PathNode) this.cache.get(hash);
        // without the flag only the cached node (possibly null) is returned
        if (!allowCreate) {
            return node;
        }
        if (node == null) {
            node = new PathNode(x, y, z);
            this.cache.put(hash, node);
        }

        return node;
    }

    public abstract PathNode createRoot();

    public abstract PathNode createAt(double x, double y, double z);

    public abstract int connect(PathNode[] options, PathNode from, PathNode target, float maxDistance);

    public abstract BlockStatus createRegion(ItemInventory world, int x, int y, int z, Entity3 settings, int sizeX, int sizeY, int sizeZ, boolean allowOpen, boolean allowBreak);

    public abstract BlockStatus createSection(ItemInventory world, int x, int y, int z);

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isDirty() {
        return this.dirty;
    }

    public boolean isLocked() {
        return this.locked;
    }

    public boolean isActive() {
        return this.active;
    }
}
