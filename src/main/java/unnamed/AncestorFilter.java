package unnamed;

import com.google.common.base.Predicate;

import javax.annotation.Nullable;

final class AncestorFilter implements Predicate {
    AncestorFilter(Entity4 entityIn) {
        this.root = entityIn;
    }

    @Override
    public boolean apply(@Nullable Object o) {
        return this.matches((Entity4)o);
    }

    public boolean matches(@Nullable Entity4 entity) {
        // rejects the entity if the root appears anywhere in its parent chain
        while(entity.hasParent()) {
            entity = entity.getParent();
            if(entity == this.root) return false;
        }
        return true;
    }


    final Entity4 root;
}
