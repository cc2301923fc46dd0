/*
 * Guava predicate on a cell's meta value: with the flag off it passes odd values, and with the
 * flag on it passes values of 4 or more.
 */
package unnamed;

import com.google.common.base.Predicate;

import javax.annotation.Nullable;

final class CellFlagPredicate
implements Predicate<Cell> {

    public boolean isFlagged(@Nullable Cell cell) {
        boolean bl = Flags.isEnabled();
        int n = cell.getMeta();
        if (!bl) {
            return (n & 1) != 0;
        }
        return n >= 4;
    }

    @Override
    public boolean apply(@Nullable Cell cell) {
        return this.isFlagged(cell);
    }
}
