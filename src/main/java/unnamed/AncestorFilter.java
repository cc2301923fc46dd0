/*
 * Guava predicate that accepts an entity unless the stored root entity is somewhere in the chain
 * of entities it rides, walking that chain one link at a time.
 */
package unnamed;

import com.google.common.base.Predicate;

import javax.annotation.Nullable;

final class AncestorFilter implements Predicate {
    AncestorFilter(Entity2 entityIn) {
        this.root = entityIn;
    }

    @Override
    public boolean apply(@Nullable Object o) {
        return this.matches((Entity2)o);
    }

    public boolean matches(@Nullable Entity2 entity) {
        // rejects the entity if the root appears anywhere in its parent chain
        while(entity.getRidingEntity() != null) {
            entity = entity.getRidingEntity();
            // Only entities above the starting one are compared.
            if(entity == this.root) return false;
        }
        return true;
    }


    final Entity2 root;
}
