/*
 * A condition that tells whether a point in a world passes its location predicate, with the
 * coordinates passed on unchanged.
 */
package unnamed;

public class ShapeFilter extends ConditionBase {
   private final LocationPredicate shape;

   public ShapeFilter(NamespacedId key, LocationPredicate shape) {
      super(key);
      this.shape = shape;
   }

   public boolean containsPoint(ServerWorld world, double x, double y, double z) {
      return this.shape.test(world, x, y, z);
   }
}
