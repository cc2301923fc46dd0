package unnamed;

import com.google.common.base.Predicate;

/** The sheep that the casting spell may turn: living ones whose wool is not yet the spell's colour. */
class SheepFilter implements Predicate<EntitySheep> {
    final TargetSearchTask task;

    SheepFilter(TargetSearchTask task) {
        this.task = task;
    }

    @Override
    public boolean apply(EntitySheep sheep) {
        // Null and dead sheep are left out, as are sheep already red, which the spell would not
        // change.
        return sheep != null && sheep.isEntityAlive() && sheep.getFleeceColor() != BlockKind.RED;
    }
}
