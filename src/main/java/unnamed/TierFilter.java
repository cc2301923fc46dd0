/*
 * Filters cells by their metadata value. With the flag set, it accepts values below 4. Without it,
 * it accepts odd values, so 5 passes and 4 fails.
 */
package unnamed;

import com.google.common.base.Predicate;

import javax.annotation.Nullable;

final class TierFilter implements Predicate {
    public boolean isAcceptable(@Nullable Cell tier) {
        boolean flagged = Flags.isEnabled();
        int value = tier.getMeta();
        if (!flagged) {
            return (value & 1) != 0;
        }
        return value < 4;
    }

    @Override
    public boolean apply(@Nullable Object input) {
        return this.isAcceptable((Cell) input);
    }
}
