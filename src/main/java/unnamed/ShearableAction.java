/*
 * Misc-tab item that, when used on a block, sets fire there and consumes one item unless the
 * player can instabuild.
 */
package unnamed;

public class ShearableAction extends Item {
	public ShearableAction() { setCreativeTab(CreativeTabs.MISC); }

	@Override
	public ActionResult useOn(
		EntityPlayer player, World world,
			BlockPos blockPos, EnumHand hand, Direction2 direction,
			float clickFacingX, float clickFacingY, float clickFacingZ
	) {
		int flags = Flags.isActive() ? 1: 0;
		if (flags != 0) {
			// With the flag set, the client only reports success, and the fire targets the block
			// next to the clicked face rather than the clicked block.
			if (world.isRemote) return ActionResult.SUCCESS;

			blockPos = blockPos.offset(direction);
		}

		ItemStack itemstack = player.getHeldItem(hand);
		if (!player.canPlayerEdit(blockPos, direction, itemstack)) return ActionResult.FAIL;

		// Without the flag, fire is placed unconditionally. With it, fire is placed only where the
		// material is OPAQUE_SIMPLE, along with a sound whose pitch is 1.0 plus (a − b) × 0.2,
		// which lies between 0.8 and 1.2.
		if (flags == 0) {
			world.setBlockState(blockPos, Blocks.FIRE.getDefaultState());
		} else if (world.getBlockState(blockPos).getMaterial() == BlockBehavior.OPAQUE_SIMPLE) {
			world.playSound(null, blockPos, SoundEvents.FIRE_CHARGE_USE, SoundCategory.BLOCKS, 1.0F, (random.nextFloat() - random.nextFloat()) * 0.2F + 1.0F);
			world.setBlockState(blockPos, Blocks.FIRE.getDefaultState());
		}

		boolean instabuild;
		// Reads the ability once, whatever the flag
		do {
			instabuild = player.abilities.instabuild;
		} while (false);

		if (!instabuild) itemstack.subtractPoints(1);

		return ActionResult.SUCCESS;
	}
}
