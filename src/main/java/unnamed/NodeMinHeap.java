package unnamed;

import java.util.Arrays;

/**
 * The open set of the path finder: a binary min-heap of path nodes ordered by their fCost. Each
 * node keeps its own place in the heap in its flags field (-1 while it is not in the heap).
 */
public class NodeMinHeap {
    /**
     * The heap starts with 128 slots and doubles when full: 128, then 256, then 512.
     */
    private PathNode[] nodes = new PathNode[128];
    private int count;

    public PathNode add(PathNode node) {
        // A flags value of 0 or more means the node sits at that index, so adding it twice would
        // leave two slots pointing at one node.
        if (node.flags >= 0) {
            throw new IllegalStateException("node already in the heap");
        }
        if (this.count == this.nodes.length) {
            this.nodes = Arrays.copyOf(this.nodes, this.count << 1);
        }
        this.nodes[this.count] = node;
        node.flags = this.count;
        // The new node goes in the last slot, then rises past parents with a higher fCost. Ties
        // stay below.
        this.siftUp(this.count++);
        return node;
    }

    public void clear() {
        // Only the used slots are nulled. The nodes' own flags are left as they are.
        Arrays.fill(this.nodes, 0, this.count, null);
        this.count = 0;
    }

    /** Takes the node of the lowest fCost out of the heap. */
    public PathNode poll() {
        // Must not be called on an empty heap, because count would drop to -1 and the array index
        // would fail.
        PathNode first = this.nodes[0];
        // The last node fills the root and then sinks. The vacated slot is nulled so the array
        // holds no stale reference.
        this.nodes[0] = this.nodes[--this.count];
        this.nodes[this.count] = null;
        if (this.count > 0) {
            this.siftDown(0);
        }
        first.flags = -1;
        return first;
    }

    /** Gives a node already in the heap a new fCost and moves it to its place. */
    public void decreaseKey(PathNode node, float cost) {
        // Direction follows the cost change: a lower cost rises and a higher or equal one sinks.
        // The node must already be in the heap, since flags gives its index.
        float old = node.fCost;
        node.fCost = cost;
        if (cost < old) {
            this.siftUp(node.flags);
        } else {
            this.siftDown(node.flags);
        }
    }

    public boolean isEmpty() {
        return this.count == 0;
    }

    private void siftUp(int index) {
        PathNode node = this.nodes[index];
        while (index > 0) {
            // Parent of index i is (i - 1) / 2; for example, 5 and 6 both have parent 2.
            int parent = index - 1 >> 1;
            PathNode above = this.nodes[parent];
            if (node.fCost >= above.fCost) {
                break;
            }
            this.nodes[index] = above;
            // Each moved node's flags is updated to its new slot, so decreaseKey can find it.
            above.flags = index;
            index = parent;
        }
        this.nodes[index] = node;
        node.flags = index;
    }

    private void siftDown(int index) {
        PathNode node = this.nodes[index];
        while (true) {
            // Children of index i are 2i + 1 and 2i + 2; for example, 2 has children 5 and 6.
            int left = 1 + (index << 1);
            if (left >= this.count) {
                break;
            }
            int right = left + 1;
            int smaller = right < this.count && this.nodes[right].fCost < this.nodes[left].fCost ? right : left;
            if (this.nodes[smaller].fCost >= node.fCost) {
                break;
            }
            this.nodes[index] = this.nodes[smaller];
            this.nodes[index].flags = index;
            index = smaller;
        }
        this.nodes[index] = node;
        node.flags = index;
    }
}
