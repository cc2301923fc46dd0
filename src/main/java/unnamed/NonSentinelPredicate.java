package unnamed;

import com.google.common.base.Predicate;

import javax.annotation.Nullable;

final class NonSentinelPredicate implements Predicate {
    public boolean isNotNone(@Nullable Direction side) {
        return side != Direction.NONE;
    }

    @Override
    public boolean apply(@Nullable Object side) {
        return this.isNotNone((Direction) side);
    }
}
