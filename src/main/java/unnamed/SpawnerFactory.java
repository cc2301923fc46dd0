package unnamed;

public class SpawnerFactory extends FactoryBase {
   @Override
   public ArrowEntity create(World world, ItemStack stack, ShooterEntity shooter) {
      return new BasicArrow(world, shooter);
   }
}
