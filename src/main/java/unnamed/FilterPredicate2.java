/*
 * A filter that accepts only empty item stacks; apply casts its argument to ItemStack and defers
 * to matches.
 */
package unnamed;

import javax.annotation.Nullable;

final class FilterPredicate2 extends Filter {

    FilterPredicate2(final ItemStack[] stacks) {
        super(stacks);
    }

    @Override
    public boolean matches(@Nullable final ItemStack stack) {
        return stack.isEmpty();
    }

    @Override
    public boolean apply(@Nullable final Object object) {
        return this.matches((ItemStack) object);
    }
}
