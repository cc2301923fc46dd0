/*
 * A falling white drop that gains 0.06 downward speed per tick and loses horizontal speed on
 * collision. It dies once its lifetime ends or once it sinks below the top of a liquid or solid
 * block it is inside.
 */
package unnamed;

public class ParticleDrip extends Particle
{
	protected ParticleDrip(World worldIn, double posXIn, double posYIn, double posZIn)
	{
		super(worldIn, posXIn, posYIn, posZIn, 0, 0, 0);
		motionX *= 0.30000001192092896D;
		motionY = Math.random() * 0.20000000298023224D + 0.10000000149011612D;
		motionZ *= 0.30000001192092896D;
		red = 1.0F;
		green = 1.0F;
		blue = 1.0F;
		// Picks one of four frames, 19 to 22.
		setTextureIndex(19 + rand.nextInt(4));
		setSize(0.01F, 0.01F);
		gravity = 0.06F;
		maxAge = (int) (8.0D / (Math.random() * 0.8D + 0.2D));
	}

	/**
	 * Called to update the entity's position/logic.
	 */
	@Override
	public void onUpdate()
	{
		prevPosX = posX;
		boolean enabled = Flags.enabled();
		prevPosY = posY;
		prevPosZ = posZ;
		motionY -= gravity;
		move(motionX, motionY, motionZ);
		motionX *= 0.98000001907348633D;
		motionY *= 0.98000001907348633D;
		motionZ *= 0.98000001907348633D;
		final int age = maxAge--;
		if (!enabled)
		{
			// without the flag the update never finishes
			if (age < 0) setDead();
			while (true)
			{
				motionX *= 0.699999988079071D;
				setDead();
			}
		}
		// No return follows setDead, so the rest of the update still runs.
		if (age <= 0) setDead();
		if (collided)
		{
			// On contact half the drops die, and the rest keep 70% of their horizontal speed.
			if (Math.random() < 0.5D) setDead();
			motionX *= 0.699999988079071D;
			motionZ *= 0.699999988079071D;
		}
		final BlockPos2 blockPos = new BlockPos2(posX, posY, posZ);
		final BlockState state = world.getBlockState(blockPos);
		final BlockBehavior behavior = state.getBehavior();
		if (!behavior.isLiquid() && !behavior.isSolidBlock()) return;
		// height of the liquid or of the block's box above the block's bottom
		final double top = state.getBlock() instanceof LiquidBlock
			? 1.0F - LiquidBlock.getHeightPercent(state.getValue(LiquidBlock.LEVEL))
			: state.getBoundingBox((BlockAccess) world, blockPos).maxY;
		// For example, posY 64.3 in a block whose box tops out at 0.5 gives 64.5, so the drop
		// dies.
		final double surfaceY = MathUtil2.floor(posY) + top;
		if (posY < surfaceY) setDead();
	}
}
