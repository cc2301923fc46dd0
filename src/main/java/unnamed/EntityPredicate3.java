/*
 * Guava predicate that casts its argument to Entity and hands it to
 * BoltCasterEntity.isSupportedTarget.
 */
package unnamed;

import com.google.common.base.Predicate;

import javax.annotation.Nullable;

final class EntityPredicate3 implements Predicate
{
	@Override
	public boolean apply(@Nullable final Object i)
	{
		return matches((Entity)i);
	}

	public boolean matches(@Nullable final Entity e)
	{
		return BoltCasterEntity.isSupportedTarget(e);
	}
}
