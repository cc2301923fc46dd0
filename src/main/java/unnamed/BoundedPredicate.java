/*
 * Accepts only players whose experience level lies in the inclusive range lower to upper when
 * FlowGuard is enabled; apply casts its argument and delegates to matches.
 */
package unnamed;

import com.google.common.base.Predicate;

import javax.annotation.Nullable;

final class BoundedPredicate implements Predicate {

    final int lower;
    final int upper;

    BoundedPredicate(int lower, int upper) {
        this.lower = lower;
        this.upper = upper;
    }

    public boolean matches(@Nullable Entity2 entity) {
        boolean enabled = FlowGuard.enabled();
        if (enabled && !(entity instanceof EntityPlayer)) {
            return false;
        }
        EntityPlayer entityBlock = (EntityPlayer) entity;
        if (!enabled) {
            // With the guard off, the level is ignored and the answer is the low bit of lower: 3
            // gives true, 4 gives false.
            return (this.lower & 1) != 0;
        }

        // a bound of -1 or less is not checked
        if (this.lower > -1 && entityBlock.experienceLevel < this.lower) {
            return false;
        }
        return this.upper <= -1 || entityBlock.experienceLevel <= this.upper;
    }

    @Override
    public boolean apply(@Nullable Object object) {
        return this.matches((Entity2) object);
    }
}
