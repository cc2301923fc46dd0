/*
 * Defines a bush whose state carries an AGE value of type Identity, and which grows into a tall
 * plant when the Mutator hooks run. AGE drives three things: the meta of the sheared drop and of
 * the pick-block item, whether a mutation is allowed, and which state provider the tall plant
 * gets. Flags modes change the behaviour: full mode stops the default harvest after shearing, and
 * reduced mode skips the placement check before growing.
 */
package unnamed;

import java.util.Random;

import javax.annotation.Nullable;

public class BerryBushBlock extends BushBlock implements Mutator
{
	/**
	 * Registered as the only property in createBlockStateContainer, so every state of this block
	 * has a value for it.
	 */
	public static final NamedEnumLookup AGE = NamedEnumLookup.create(decode(""), Identity.class);
	protected static final BoundingBox GROWN_SHAPE = new BoundingBox(0.1F, 0.0F, 0.1F, 0.9F, 0.8F, 0.9F);

	protected BerryBushBlock()
	{
		super(BlockBehavior.WATER_STILL);
		this.setDefaultState(this.stateContainer.getBaseState().withProperty(AGE, Identity.BARREN));
	}

	@Override
	public BoundingBox getShape(BlockState state, ItemInventory world, BlockPos2 pos)
	{
		return GROWN_SHAPE;
	}

	@Override
	public boolean canStay(World world, BlockPos2 state, BlockState pos)
	{
		// Same check as the inherited canStay; a BushBlock uses it on place and on random ticks to
		// decide whether to break.
		return isValidGround(world.getBlockState(state.down()));
	}

	@Override
	public boolean isReplaceable(ItemInventory world, BlockPos2 pos)
	{
		return true;
	}

	@Override
	public Item getDrop(BlockState state, Random random, int fortune)
	{
		// Seeds drop with a 1 in 8 chance; otherwise the drop is AIR.
		if (random.nextInt(8) == 0)
			return Items.SEEDS;
		return Items.AIR;
	}

	@Override
	public int getQuantityDropped(int fortune, Random random)
	{
		// Gives a count from 1 to 2*fortune+1: fortune 0 always gives 1, and fortune 2 gives 1 to
		// 5.
		return 1 + random.nextInt(fortune * 2 + 1);
	}

	@Override
	public void harvestBlock(World world, EntityPlayer player, BlockPos2 pos, BlockState state, @Nullable TileEntity te, ItemStack stack)
	{
		if (!world.isRemote && stack.getItem() == Items.SHEARS)
		{
			player.addStat(Achievement.forBlock(this));
			// The item meta is the AGE's meta, so the sheared plant item matches the bush's age.
			spawnAsEntity(world, pos, new ItemStack(Blocks.PLANT, 1, ((Identity)state.getValue(AGE)).getMeta()));
			// Outside full mode the default harvest runs as well
			if (Flags.isFullMode())
				return;
		}
		// Reached for non-shear harvests, on the remote side, and after shearing when not in full
		// mode.
		super.harvestBlock(world, player, pos, state, te, stack);

	}

	@Override
	public ItemStack getCloneItemStack(World world, BlockPos2 pos, BlockState state)
	{
		// Uses getAge of the state's own block, so the item meta matches the value set by
		// getStateForAge.
		return new ItemStack(this, 1, state.getBlock().getAge(state));
	}

	@Override
	public void fillItemGroup(CreativeTabs tab, FilledList items)
	{
		boolean reduced = Flags.isReducedMode();
		// Adds metas 1 and 2; in reduced mode only meta 1 is added.
		for(int i = 1; i < 3; ++i) {
			items.add(new ItemStack(this, 1, i));
			if (reduced)
				break;
		}
	}

	@Override
	public boolean applyWithFlag(World world, BlockPos2 pos, BlockState state, boolean flag)
	{
		// A BARREN bush cannot be mutated; every other age can.
		return state.getValue(AGE) != Identity.BARREN;
	}

	@Override
	public boolean applyRandom(World world, Random rand, BlockPos2 pos, BlockState state)
	{
		return true;
	}

	@Override
	public void apply(World world, Random rand, BlockPos2 pos, BlockState state)
	{
		BlockStateProvider blockstate = BlockStateProvider.STANDARD;
		// ALTERNATE age picks the alternate provider; all other ages use STANDARD.
		if (state.getValue(AGE) == Identity.ALTERNATE) {
			blockstate = BlockStateProvider.ALTERNATE;
		}

		// In reduced mode canPlaceAt is skipped and the tall plant is placed unconditionally.
		if (!Flags.isReducedMode())
			if (!Blocks.TALL_PLANT.canPlaceAt(world, pos)) {
				return;
			}

		Blocks.TALL_PLANT.placeAt(world, pos, blockstate, 2);
	}

	@Override
	public BlockState getStateForAge(int age)
	{
		// Inverse of getAge: the state's AGE is looked up from the meta with Identity.byMeta.
		return this.getDefaultState().withProperty(AGE, Identity.byMeta(age));
	}

	@Override
	public int getAge(BlockState state)
	{
		return ((Identity)state.getValue(AGE)).getMeta();
	}

	@Override
	protected BlockStateContainer createBlockStateContainer()
	{
		return new BlockStateContainer(this, new NameLookup[]{AGE});
	}

	@Override
	public PushReaction getPushReaction(BlockState state)
	{
		return PushReaction.NORMAL;
	}

	// Reverses the rolling XOR applied to obfuscated strings; the first character is always read
	private static String decode(String text)
	{
		// The key repeats every seven characters, chosen by i % 7.
		char[] chars = text.toCharArray();
		int i = 0;
		do {
			int key;
			switch (i % 7) {
				case 0:
					key = 72;
					break;
				case 1:
					key = 11;
					break;
				case 2:
					key = 22;
					break;
				case 3:
					key = 81;
					break;
				case 4:
					key = 51;
					break;
				case 5:
					key = 69;
					break;
				default:
					key = 27;
					break;
			}
			// Each character is XORed with 43 ^ key, so running the same pass twice gives back the
			// input.
			chars[i] = (char) (chars[i] ^ (43 ^ key));
			i++;
		} while (i < chars.length);
		return new String(chars).intern();
	}
}
