package unnamed;

import com.google.common.base.Predicate;

import javax.annotation.Nullable;

/** Matches any living entity that can be attacked: what the axe-swinging raider goes for once it has lost its temper. */
class AttackablePredicate implements Predicate<Entity2> {
    @Override
    public boolean apply(@Nullable Entity2 entity) {
        // instanceof also turns away a null entity, so null never matches.
        return entity instanceof Entity && entity.isAttackable();
    }
}
