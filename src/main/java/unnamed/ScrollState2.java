package unnamed;

/**
 * A run of edge faces of one side along one row or column of a sprite ({@link ModelLayerBuilder}):
 * the row or column (limit) and the first and last pixel of the run along it.
 */
public class ScrollState2 {
    private final SelectionOwner owner;
    private int position;
    private int maxPosition;
    private final int limit;

    public ScrollState2(SelectionOwner owner, int position, int limit) {
        this.owner = owner;
        this.position = position;
        // A run starts as a single pixel.
        this.maxPosition = position;
        this.limit = limit;
    }

    /** Takes in another pixel of the run, widening it to reach it. */
    public void setPosition(int position) {
        // position only moves down and maxPosition only up. The run thus spans every pixel given,
        // and a pixel already inside changes nothing.
        if (position < this.position) {
            this.position = position;
        } else if (position > this.maxPosition) {
            this.maxPosition = position;
        }
    }

    public SelectionOwner getOwner() {
        return this.owner;
    }

    public int getPosition() {
        return this.position;
    }

    public int getMaxPosition() {
        return this.maxPosition;
    }

    public int getLimit() {
        return this.limit;
    }
}
