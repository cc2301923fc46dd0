package unnamed;

public class ShearableAction extends Item {
	public ShearableAction() { setCreativeTab(SoundType.MISC); }

	@Override
	public ActionResult2 useOn(
		EntityPlayer player, World world,
			BlockPos blockPos, EnumHand hand, Direction direction,
			float clickFacingX, float clickFacingY, float clickFacingZ
	) {
		int flags = Flags.isActive() ? 1: 0;
		if (flags != 0) {
			if (world.isRemote) return ActionResult2.SUCCESS;

			blockPos = blockPos.offset(direction);
		}

		ItemStack itemstack = player.getHeldItem(hand);
		if (!player.canEdit(blockPos, direction, itemstack)) return ActionResult2.FAIL;

		if (flags == 0) {
			world.setBlockState(blockPos, Blocks.FIRE.getDefaultState());
		} else if (world.getBlockState(blockPos).getMaterial() == Material.OPAQUE_SIMPLE) {
			world.playSound(null, blockPos, SoundEvents.FIRE_CHARGE_USE, RenderLayer.BLOCKS, 1.0F, (random.nextFloat() - random.nextFloat()) * 0.2F + 1.0F);
			world.setBlockState(blockPos, Blocks.FIRE.getDefaultState());
		}

		boolean instabuild;
		// Never leaves this loop while the flag is off
		do {
			instabuild = player.abilities.instabuild;
		} while (flags == 0);

		if (!instabuild) itemstack.subtractPoints(1);

		return ActionResult2.SUCCESS;
	}
}
