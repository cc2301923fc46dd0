/*
 * A Guava predicate that accepts an entity when its bounding box intersects a fixed box given at
 * construction.
 */
package unnamed;

import com.google.common.base.Predicate;

import javax.annotation.Nullable;

final class EntityInBox
        implements Predicate {
    final BoundingBox box;

    EntityInBox(BoundingBox parBoundingBox) {
        this.box = parBoundingBox;
    }

    public boolean matches(@Nullable Entity2 entity) {
        boolean flag = Flags.branchFlag();
        // Null is rejected before the box test, so apply returns false for null rather than
        // dereferencing it.
        if (entity == null) {
            return false;
        }
        boolean intersects = this.box.intersects(entity.getBoundingBox());
        if (!flag) {
            return intersects;
        }
        return intersects;
    }

    @Override
    public boolean apply(@Nullable Object object) {
        // The cast throws ClassCastException for a non-null object that is not an Entity2.
        return this.matches((Entity2)object);
    }
}
