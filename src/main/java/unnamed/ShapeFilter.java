package unnamed;

public class ShapeFilter extends RuleBase {
   private final Shape shape;

   public ShapeFilter(RuleKey key, Shape shape) {
      super(key);
      this.shape = shape;
   }

   public boolean containsPoint(ServerWorld world, double x, double y, double z) {
      return this.shape.contains(world, x, y, z);
   }
}
