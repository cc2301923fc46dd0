/*
 * Guava predicate that accepts an effect exactly when that effect's type is flagged. apply
 * delegates to test.
 */
package unnamed;

import com.google.common.base.Predicate;

import javax.annotation.Nullable;

class FlagPredicate implements Predicate<Effect> {

    final EffectTracker owner;

    FlagPredicate(EffectTracker owner) {
        this.owner = owner;
    }

    public boolean test(@Nullable Effect effect) {
        return effect.getType().isFlagged();
    }

    @Override
    public boolean apply(@Nullable Effect effect) {
        return test(effect);
    }

}
