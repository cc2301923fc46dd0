/*
 * Exposes two shared Guava predicate instances as interface constants, created once.
 */
package unnamed;

import com.google.common.base.Predicate;

public interface EntitySelectors2 extends Marker2 {

	Predicate spectatorFilter = new StatefulEntityPredicate();
	Predicate collisionFilter = new CollisionPredicate();
}
