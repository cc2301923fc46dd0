/*
 * A glass-sounding block that drops glowstone dust and gives a small experience amount capped at
 * 4.
 */
package unnamed;

import java.util.Random;

public class ExperienceBlock extends Block
{
	public ExperienceBlock(BlockBehavior material)
	{
		super(material);
		this.setSoundType(SoundType.GLASS);
	}
	@Override
	public int getExpAmount(int bonus, Random random)
	{
		// The base of 2 to 4 plus up to bonus extra is clamped to 1..4, so base 4 with a bonus
		// roll of 2 still gives 4.
		return MathUtil2.clamp(this.getExpDrop(random) + random.nextInt(bonus + 1), 1, 4);
	}
	@Override
	public int getExpDrop(Random rand)
	{
		return 2 + rand.nextInt(3);
	}
	@Override
	public Item getItemDrop(BlockState state, Random rand, int fortune)
	{
		return Items.GLOWSTONE_DUST;
	}
	@Override
	public ColorPalette getRenderShape(BlockState state, BlockAccess blockView, BlockPos pos)
	{
		return ColorPalette.COLOR_2;
	}
}
