/*
 * Accepts only EntitySheep or RabbitEntity instances. A null fails both instanceof tests, and
 * apply throws ClassCastException for a non-null object that isn't an Entity2.
 */
package unnamed;

import com.google.common.base.Predicate;

import javax.annotation.Nullable;

class TypeFilter2 implements Predicate
{
    final GazerEntity delegate;

    TypeFilter2(GazerEntity entity)
    {
        delegate = entity;
    }

    public boolean matches(@Nullable Entity2 a)
    {
        return a instanceof EntitySheep || a instanceof RabbitEntity;
    }

    @Override
    public boolean apply(@Nullable Object a)
    {
        return matches((Entity2) a);
    }
}
