/*
 * Predicate over block states that accepts every input, null included.
 */
package unnamed;

import com.google.common.base.Predicate;

import javax.annotation.Nullable;

class TruePredicate implements Predicate
{
    final DefaultPredicateFactory owner;

    TruePredicate(DefaultPredicateFactory owner)
    {
        this.owner = owner;
    }

    @Override
    public boolean apply(@Nullable Object o)
    {
        // A non-null argument that is not a BlockState fails the cast.
        return test((BlockState)o);
    }
    public boolean test(@Nullable BlockState state)
    {
        return true;
    }
}
