/*
 * Guava predicate that accepts a non-null entity when its squared distance from origin lies within
 * minValue and maxValue, with each bound waived by its flag.
 */
package unnamed;

import com.google.common.base.Predicate;

import javax.annotation.Nullable;

final class RangePredicate implements Predicate {
    final Vec3 origin;
    final boolean negated;
    final double minValue;
    final boolean includeMax;
    final double maxValue;

    RangePredicate(Vec3 origin, boolean negated, double minValue, boolean includeMax, double maxValue) {
        this.origin = origin;
        this.negated = negated;
        this.minValue = minValue;
        this.includeMax = includeMax;
        this.maxValue = maxValue;
    }

    public boolean matches(@Nullable Entity2 entity) {
        if (entity == null) return false;

        // The distance is squared, so a radius of 3 needs a bound of 9.
        double distance = origin.distanceSq(entity.posX, entity.posY, entity.posZ);

        // A set flag skips the check against the matching bound
        return (negated || distance >= minValue) && (includeMax || distance <= maxValue);
    }

    @Override
    public boolean apply(@Nullable Object object) {
        // Any object that is not an Entity2 makes this cast throw ClassCastException.
        return this.matches((Entity2) object);
    }
}
