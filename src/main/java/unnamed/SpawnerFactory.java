/*
 * Creates a BasicArrow for the shooter in the world and ignores the item stack.
 */
package unnamed;

public class SpawnerFactory extends FactoryBase {
   @Override
   public ArrowEntity create(World world, ItemStack stack, Entity shooter) {
      return new BasicArrow(world, shooter);
   }
}
