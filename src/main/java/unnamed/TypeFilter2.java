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

    public boolean matches(@Nullable Entity4 a)
    {
        return a instanceof WolfEntity || a instanceof TargetEntity;
    }

    @Override
    public boolean apply(@Nullable Object a)
    {
        return matches((Entity4) a);
    }
}
