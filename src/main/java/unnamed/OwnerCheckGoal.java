package unnamed;

import com.google.common.base.Predicate;

import javax.annotation.Nullable;

/** The hunt of a tameable animal for small prey, which it gives up once it is tamed. */
public class OwnerCheckGoal extends NearestTargetGoal2 {
    private final TameableAnimal animal;

    public OwnerCheckGoal(TameableAnimal animal, Class targetClass, boolean checkSight, @Nullable Predicate predicate) {
        super(animal, targetClass, 10, checkSight, false, predicate);
        this.animal = animal;
    }

    @Override
    public boolean canUse() {
        // A tamed animal never starts the hunt. The tamed check comes first, which skips the
        // parent's search.
        return !this.animal.isTamed() && super.canUse();
    }
}
