package unnamed;

/**
 * One cell of the grid a walled maze structure is planned on: its neighbours on the six sides,
 * which sides still connect, and whether a piece has taken it.
 */
public class HexNode {
    /** The cell's place in the grid; cells outside the grid are numbered from 1000 up. */
    public final int value;
    /**
     * Indexed by Direction2.getIndex(); null where the grid has no neighbour.
     */
    public final HexNode[] neighbors = new HexNode[6];
    public final boolean[] linked = new boolean[6];
    /** Set once a piece has claimed the cell. */
    public boolean active;
    /** Set on the cell that every other cell must stay connected to. */
    public boolean marked;
    private int scanIndex;

    public HexNode(int value) {
        this.value = value;
    }

    /** Makes other the neighbour on side direction, and this its neighbour on the opposite side. */
    public void link(Direction2 direction, HexNode other) {
        // Sets both ends, so links stay symmetric.
        this.neighbors[direction.getIndex()] = other;
        other.neighbors[direction.getOpposite().getIndex()] = this;
    }

    /** Opens every side that has a neighbour. */
    public void updateLinked() {
        for (int i = 0; i < 6; ++i) {
            this.linked[i] = this.neighbors[i] != null;
        }
    }

    /** Whether the marked cell can still be reached through open sides; id must be new for each search. */
    public boolean search(int id) {
        // The marked cell ends the search and is never stamped.
        if (this.marked) {
            return true;
        }
        // Stamping before recursing keeps the walk from cycling; a reused id would skip cells
        // stamped by an earlier search.
        this.scanIndex = id;
        for (int i = 0; i < 6; ++i) {
            HexNode next = this.neighbors[i];
            // Depth first through open sides only, stopping at the first path found.
            if (next != null && this.linked[i] && next.scanIndex != id && next.search(id)) {
                return true;
            }
        }
        return false;
    }

    /** Whether the cell lies outside the grid, as the wings joined to it do. */
    public boolean isValid() {
        // Cells numbered 75 and up count as outside.
        return this.value >= 75;
    }
}
