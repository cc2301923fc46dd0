package unnamed;

import com.google.common.base.Predicate;

import javax.annotation.Nullable;

final class EntityInBox
        implements Predicate {
    final AxisAlignedBB box;

    EntityInBox(AxisAlignedBB parAxisAlignedBB) {
        this.box = parAxisAlignedBB;
    }

    public boolean matches(@Nullable Entity4 entity) {
        boolean flag = Flags.branchFlag();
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
        return this.matches((Entity4)object);
    }
}
