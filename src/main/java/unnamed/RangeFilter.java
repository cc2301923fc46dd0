/*
 * Guava predicate that accepts a non-null entity when its yaw, floored and wrapped to whole
 * degrees, lies in an inclusive range between two bounds.
 */
package unnamed;

import com.google.common.base.Predicate;

import javax.annotation.Nullable;

final class RangeFilter implements Predicate {

    RangeFilter(int l, int u) {
        this.lowerBound = l;
        this.upperBound = u;
    }

    @Override
    public boolean apply(@Nullable Object o) {
        return matches((Entity) o);
    }

    public boolean matches(@Nullable Entity entity) {
        if(entity == null) return false;
        boolean inRange;
        // With bounds 170 and -170, a yaw of 175.4 floors to 175 and passes the lower test, -175
        // passes the upper test, and 0 fails both.
        int val = MathUtil2.wrapDegreesInt(MathUtil2.floor(entity.rotationYaw));
        // a lower bound above the upper bound means the range wraps around
        if(this.lowerBound <= this.upperBound) inRange = (val >= this.lowerBound)&(val <= this.upperBound);
        else inRange = (val >= this.lowerBound)|(val <= this.upperBound);
        return inRange;
    }



    final int lowerBound, upperBound;
}
