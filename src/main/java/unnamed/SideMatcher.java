/*
 * Guava predicate that accepts any Side other than NORTH_EAST, NORTH_WEST, SOUTH_EAST and
 * SOUTH_WEST; null also passes.
 */
package unnamed;

import com.google.common.base.Predicate;

import javax.annotation.Nullable;

final class SideMatcher implements Predicate {
    public boolean matches(@Nullable Side side) {
        return side != Side.NORTH_EAST && side != Side.NORTH_WEST && side != Side.SOUTH_EAST && side != Side.SOUTH_WEST;
    }

    @Override
    public boolean apply(@Nullable Object input) {
        return this.matches((Side) input);
    }
}
