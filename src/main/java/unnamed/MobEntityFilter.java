/*
 * A Guava predicate that accepts only instances of EntitySelectors2; null gives false.
 */
package unnamed;

import com.google.common.base.Predicate;

import javax.annotation.Nullable;

class MobEntityFilter implements Predicate<Entity>
{
    public boolean isMobEntity(@Nullable Entity entity)
    {
        return entity instanceof EntitySelectors2;
    }

    @Override
    public boolean apply(@Nullable Entity entity)
    {
        return this.isMobEntity(entity);
    }
}
