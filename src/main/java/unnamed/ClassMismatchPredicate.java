/*
 * A Guava predicate that reports whether an entity's runtime class differs from the class of a
 * target entity fixed at construction; apply casts its argument to Entity3 and delegates to
 * isDifferentClass.
 */
package unnamed;

import com.google.common.base.Predicate;

import javax.annotation.Nullable;

class ClassMismatchPredicate implements Predicate {

    final Entity3 target;

    final EntityAIApproachTarget owner;

    ClassMismatchPredicate(EntityAIApproachTarget owner, Entity3 target) {
        this.owner = owner;
        this.target = target;
    }

    public boolean isDifferentClass(@Nullable Entity3 entity) {
        boolean set = Flags.isSet();
        Entity3 compared = entity;
        // Only when the flag is set is the target used for comparison; otherwise compared stays
        // the entity itself, so a non-null entity yields false.
        if (set) {
            if (entity == null) {
                return false;
            }
            compared = target;
        }

        return compared.getClass() != entity.getClass();
    }

    @Override
    public boolean apply(@Nullable Object o) {
        Entity3 entity3 = (Entity3) o;
        return this.isDifferentClass(entity3);
    }
}
