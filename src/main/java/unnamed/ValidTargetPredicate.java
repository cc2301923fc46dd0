/*
 * Guava predicate that accepts only non-null, alive area effect clouds whose owner is a
 * PhaseController.
 */
package unnamed;

import com.google.common.base.Predicate;

import javax.annotation.Nullable;

class ValidTargetPredicate
    implements Predicate
{

    ValidTargetPredicate(Item parent)
    {
        context = parent;
    }

    public boolean matches(@Nullable AreaEffectCloud input)
    {
        if(Flags.isEnabled())
        {
            ;
        }
        if(input == null)
        {
            return false;
        } else
        {
            return input.isAlive() && input.getOwner() instanceof PhaseController;
        }
    }

    @Override
    public boolean apply(@Nullable Object object)
    {
        // The argument is cast without a check, so a non-null object of another type throws
        // ClassCastException.
        return matches((AreaEffectCloud)object);
    }

    final Item context;
}
