package unnamed;

import com.google.common.base.Predicate;

import javax.annotation.Nullable;

/** Accepts a stack that one of the brewing rules' bottle kinds takes. */
final class AnyHandlerPredicate implements Predicate {
    @Override
    public boolean apply(@Nullable Object object) {
        // The cast is unchecked, so a non-stack throws ClassCastException. An empty rule list
        // accepts nothing.
        ItemStack stack = (ItemStack) object;
        for (Object rule : RuleMatcher.singleRules) {
            if (((Filter) rule).matches(stack)) {
                return true;
            }
        }
        return false;
    }
}
