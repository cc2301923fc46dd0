/*
 * Item used while aiming at water. It ray-traces from the player and, on the default path, places
 * a lily pad in the air above level-0 water at the hit block, fires the placement trigger, and
 * consumes one item unless the player can instabuild. When Flags.isOff() is true, a shorter path
 * skips the hit checks and the placement, and the decrement then depends on the liquid level. Both
 * paths finish by recording the stat and playing the place sound.
 */
package unnamed;

public class UseItemOnBlockBehavior extends SuffixedNameItem {
	public UseItemOnBlockBehavior(Block flag) { super(flag, false); }

	@Override
	public TypedPair use(World world, EntityPlayer player, EnumHand usedHand) {
		int flags = Flags.isOff() ? 1: 0;
		ItemStack itemstack = player.getHeldItem(usedHand);
		AiContext raytraceresult = rayTrace(world, player, true);
		if (flags == 0) {
			// A miss passes and a non-block hit fails, but only when the flag is clear.
			if (raytraceresult == null) return new TypedPair(ActionResult.PASS, itemstack);

			if (raytraceresult.hand != HitType.BLOCK) return new TypedPair(ActionResult.FAIL, itemstack);
		}

		BlockPos baseblockpos = raytraceresult.getBlockPos();
		boolean allowed = world.isBlockModifiable(player, baseblockpos);
		// Edit permission on the neighbour across the hit side is checked only on the default
		// path; the flag path relies on isBlockModifiable alone.
		if (flags == 0 && allowed) {
			allowed = player.canPlayerEdit(baseblockpos.offset(raytraceresult.side), raytraceresult.side, itemstack);
		}
		if (!allowed) return new TypedPair(ActionResult.FAIL, itemstack);

		BlockPos blockpos = baseblockpos.up();
		BlockState iblockstate = world.getBlockState(baseblockpos);
		if (flags == 0 && iblockstate.getMaterial() != BlockBehavior.WATER) return new TypedPair(ActionResult.FAIL, itemstack);

		// Holds the level first; with the flag off it is then replaced by the creative state
		int value = iblockstate.get(LiquidBlock.LEVEL);
		if (flags == 0) {
			// Only level 0 with air directly above goes on to place the lily pad.
			if (value != 0 || !world.isAir(blockpos)) return new TypedPair(ActionResult.FAIL, itemstack);

			world.setBlockState(blockpos, Blocks.WATER_LILY.getDefaultState(), 11);
			if (player instanceof Player3) {
				CriteriaTriggers.PLACED_BLOCK.trigger((Player3)player, blockpos, itemstack);
			}

			// From here on, value means instabuild: 1 skips the decrement below. On the flag path
			// value still holds the liquid level, so any nonzero level skips it.
			value = player.abilities.instabuild ? 1 : 0;
		}

		if (value == 0) itemstack.subtractPoints(1);

		player.addStat(Achievement.forItem(this));
		world.playSound(player, baseblockpos, SoundEvents.LILY_PAD_PLACE, SoundCategory.BLOCKS, 1.0F, 1.0F);
		return new TypedPair(ActionResult.SUCCESS, itemstack);
	}
}
