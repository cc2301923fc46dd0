package unnamed;

import com.google.common.base.Predicate;

/** The living things that a burst of plain water harms. */
class EntitySelector implements Predicate<Entity2> {
    @Override
    public boolean apply(Entity2 entity) {
        return entity instanceof Entity && BoltCasterEntity.isSupportedTarget((Entity) entity);
    }
}
