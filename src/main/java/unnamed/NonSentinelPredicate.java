/*
 * Accepts every side except Direction2.UP; a null side also passes, because null differs from UP.
 */
package unnamed;

import com.google.common.base.Predicate;

import javax.annotation.Nullable;

final class NonSentinelPredicate implements Predicate {
    public boolean isNotNone(@Nullable Direction2 side) {
        return side != Direction2.UP;
    }

    @Override
    public boolean apply(@Nullable Object side) {
        return this.isNotNone((Direction2) side);
    }
}
