package unnamed;

public class FactoryBase extends Item {

	public FactoryBase() {
		this.setCreativeTab(SoundType.tab);
	}

	public Minecart create(World world, ItemStack stack, Entity3 parent) {
		Mob minecart = new Mob(world, parent);
		minecart.readNbt(stack);

		return minecart;
	}
}
