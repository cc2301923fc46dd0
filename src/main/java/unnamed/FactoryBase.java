/*
 * Defines an item on the combat tab that creates a ParticleEmitter projectile from a stack.
 */
package unnamed;

public class FactoryBase extends Item {

	public FactoryBase() {
		this.setCreativeTab(CreativeTabs.COMBAT);
	}

	public ArrowEntity create(World world, ItemStack stack, Entity parent) {
		// The emitter is created at the parent entity and takes the stack's potion effect.
		ParticleEmitter minecart = new ParticleEmitter(world, parent);
		minecart.setPotionEffect(stack);

		return minecart;
	}

	public ArrowEntity createArrow(World world, ItemStack stack, Entity shooter) {
		// Goes through create, so an override of create also changes what createArrow returns.
		return this.create(world, stack, shooter);
	}
}
