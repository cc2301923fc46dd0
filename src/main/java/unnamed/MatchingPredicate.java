/*
 * Guava predicate that unwraps a LazyResolver and tests its value with the delegate predicate. A
 * null input yields false without calling the delegate. Both flag branches run the same check.
 */
package unnamed;

import com.google.common.base.Predicate;

import javax.annotation.Nullable;

final class MatchingPredicate implements Predicate
{
    final Predicate delegate;

    MatchingPredicate(Predicate delegateIn)
    {
        this.delegate = delegateIn;
    }

    public boolean matchesValue(@Nullable LazyResolver resolver)
    {
        boolean flag = Flags.isActive();

        if (!flag)
        {
            return resolver == null ? false : this.delegate.apply(resolver.getValue());
        }
        else
        {
            return resolver == null ? false : this.delegate.apply(resolver.getValue());
        }
    }

    @Override
    public boolean apply(@Nullable Object input)
    {
        // Input that is neither null nor a LazyResolver fails here with ClassCastException.
        return this.matchesValue((LazyResolver)input);
    }
}
