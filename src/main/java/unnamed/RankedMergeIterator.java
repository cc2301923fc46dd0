/*
 * Each call peeks at the head of both inputs and looks up their ranks in the shared map, then
 * yields the lower-ranked head. Once one input runs dry, the other drains as it is. When both are
 * empty, Guava's endOfData ends the iteration.
 */
package unnamed;

import com.google.common.collect.AbstractIterator;
import com.google.common.collect.Iterators;
import com.google.common.collect.PeekingIterator;

import it.unimi.dsi.fastutil.objects.Object2IntMap;

import java.util.Iterator;

/**
 * Merges two iterators whose entries each come in the order of their ranks, into one in that
 * order; an entry both give is given once.
 */
public class RankedMergeIterator extends AbstractIterator {
    private final PeekingIterator left;
    private final PeekingIterator right;
    private final Object2IntMap ranks;

    public RankedMergeIterator(Iterator left, Iterator right, Object2IntMap ranks) {
        this.left = Iterators.peekingIterator(left);
        this.right = Iterators.peekingIterator(right);
        this.ranks = ranks;
    }

    @Override
    protected Object computeNext() {
        boolean hasLeft = this.left.hasNext();
        boolean hasRight = this.right.hasNext();
        if (hasLeft && hasRight) {
            int leftRank = this.ranks.getInt(this.left.peek());
            int rightRank = this.ranks.getInt(this.right.peek());
            // Equal ranks are taken as the same entry, so the right copy is skipped and the entry
            // is given once. For example, left ranks 1, 3 and right ranks 2, 3 yield 1, 2, 3.
            if (leftRank == rightRank) {
                this.right.next();
                return this.left.next();
            }
            return leftRank < rightRank ? this.left.next() : this.right.next();
        }
        if (hasLeft) {
            return this.left.next();
        }
        if (hasRight) {
            return this.right.next();
        }
        return this.endOfData();
    }
}
