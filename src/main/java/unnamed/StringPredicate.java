/*
 * Guava predicate that accepts a value when StringChecks.isEmpty reports it as not empty. apply
 * casts its argument to String, so a non-String throws ClassCastException.
 */
package unnamed;

import com.google.common.base.Predicate;

import javax.annotation.Nullable;

final class StringPredicate implements Predicate {
	public boolean test(@Nullable String value) {
		return !StringChecks.isEmpty(value);
	}

	@Override
	public boolean apply(@Nullable Object value) {
		return this.test((String) value);
	}
}
