/*
 * Guava predicate over Entity2 that matches Container instances; when ControlFlags.enabled() is
 * true it also requires the entity to be alive.
 */
package unnamed;

import com.google.common.base.Predicate;

import javax.annotation.Nullable;

/**
 * A predicate that matches {@linkplain Container} entities that are alive.
 */
final class FlaggedEntityPredicate implements Predicate<Entity2>
{
    @Override
    public boolean apply(@Nullable Entity2 entity)
    {
        return this.isFlagged(entity);
    }

    public boolean isFlagged(@Nullable Entity2 entityIn)
    {
        boolean flag = ControlFlags.enabled();

        if (!flag)
        {
            // A null entity fails instanceof, so it yields false here.
            return entityIn instanceof Container;
        }

        return entityIn instanceof Container && entityIn.isAlive();
    }
}
