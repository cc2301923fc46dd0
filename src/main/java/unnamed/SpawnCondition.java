/*
 * Predicate deciding, with a supplied Random, whether a condition holds for an entity.
 */
package unnamed;

import java.util.Random;

public interface SpawnCondition {
   boolean test(Random random, Entity2 entity);
}
