/*
 * Defines a four-stage crop that grows only on farmland, sizes its box by growth stage, drops
 * wheat when broken and can replant itself on harvest. Random ticks advance the AGE property,
 * which getBoundingBox, getAge and the drop logic all read; createBlockState registers AGE so
 * states carrying it exist. When harvestBlock runs with bone meal as the tool, findHeldItem looks
 * for wheat in the player's hands or inventory, and one wheat is spent to reset the block to its
 * default state.
 */
package unnamed;

import java.util.Random;

import javax.annotation.Nullable;

public class CropBlock3 extends BushBlock {

	public static final IntegerProperty AGE = IntegerProperty.create("".intern(), 0, 3);
	/**
	 * Indexed directly by AGE, so the four entries must match the property's range 0 to 3; heights
	 * rise from 0.3125 to 0.875 of a block.
	 */
	private static final BoundingBox[] AGE_SHAPES = new BoundingBox[]{
			new BoundingBox(0.0D, 0.0D, 0.0D, 1.0D, 0.3125D, 1.0D),
			new BoundingBox(0.0D, 0.0D, 0.0D, 1.0D, 0.5D, 1.0D),
			new BoundingBox(0.0D, 0.0D, 0.0D, 1.0D, 0.6875D, 1.0D),
			new BoundingBox(0.0D, 0.0D, 0.0D, 1.0D, 0.875D, 1.0D)
	};

	protected CropBlock3() {
		super(BlockBehavior.WATER_FLOW, ColorPalette.COLOR_28);
		// Crops start at AGE 0, which getStateForAge and the replant in harvestBlock also rely on.
		this.setDefaultState(BlockBuilder.getBaseState().with(AGE, 0));
		this.setTickRandomly(true);
		this.setSoundType((SoundType) null);
	}

	@Override
	public BoundingBox getBoundingBox(BlockState state, ItemInventory source, BlockPos2 pos) {
		return AGE_SHAPES[(state.get(AGE))];
	}

	@Override
	protected boolean isValidGround(BlockState state) {
		return state.getBlock() == Blocks.FARMLAND;
	}

	@Override
	public boolean canStay(World worldIn, BlockPos2 pos, BlockState state) {
		// Judges the block below, so the crop stays only while farmland sits under it.
		return isValidGround(worldIn.getBlockState(pos.down()));
	}

	@Override
	public void randomTick(World worldIn, BlockPos2 pos, BlockState state, Random rand) {
		boolean flag = Flags.isActive();
		int i = state.get(AGE);

		// When Flags.isActive() returns false the tick ends here and the parent's tick is skipped
		// too.
		if (!flag) {
			return;
		}

		// A one-in-ten chance per random tick, capped so AGE never passes 3.
		if (i < 3 && rand.nextInt(10) == 0) {
			state = state.with(AGE, i + 1);
			worldIn.setBlockState(pos, state, 2);
		}

		// The parent receives the updated state, so it sees the new age.
		super.randomTick(worldIn, pos, state, rand);
	}

	@Override
	public void dropBlockAsItemWithChance(World worldIn, BlockPos2 pos, BlockState state, float chance, int fortune) {
		boolean flag = Flags.isDisabled();
		int count = worldIn.isRemote ? 1 : 0;
		int j;

		if (flag) {
			j = state.get(AGE);
		} else {
			// When Flags.isDisabled() returns false, a remote world (count 1) spawns nothing.
			if (count != 0) {
				return;
			}

			count = 1;

			if (state.get(AGE) >= 3) {
				// A mature crop gives 2 to 4 wheat; with fortune 2 another nextInt(3) adds 0 to 2,
				// for at most 6.
				count = 2 + worldIn.random.nextInt(3);

				if (fortune > 0) {
					count = count + worldIn.random.nextInt(fortune + 1);
				}
			}

			j = 0;
		}

		for (; j < count; ++j) {
			spawnAsEntity(worldIn, pos, new ItemStack(Items.WHEAT));

			if (flag) {
				break;
			}
		}
	}

	@Override
	public Item getItemDrop(BlockState state, Random random, int fortune) {
		// Neither the seeds named here nor the quantity below is read by dropBlockAsItemWithChance
		// in this class, which spawns wheat directly.
		return Items.WHEAT_SEEDS;
	}

	@Override
	public int getQuantityDropped(Random random) {
		return 0;
	}

	@Override
	public ItemStack getItemStack(World worldIn, BlockPos2 pos, BlockState state) {
		return new ItemStack(Items.WHEAT);
	}

	@Override
	public BlockState getStateForAge(int age) {
		return this.getDefaultState().with(AGE, age);
	}

	@Override
	public int getAge(BlockState state) {
		return (state.get(AGE));
	}

	@Override
	protected BlockStateContainer createBlockState() {
		return new BlockStateContainer(this, new Property2[]{AGE});
	}

	@Override
	public void harvestBlock(World worldIn, EntityPlayer player, BlockPos2 pos, BlockState state, @Nullable TileEntity te, ItemStack stack) {
		super.harvestBlock(worldIn, player, pos, state, te, stack);

		boolean flag = Flags.isActive();
		ItemStack itemstack = stack;

		if (flag) {
			// When Flags.isActive() is true, replanting happens only if the harvesting tool is
			// bone meal.
			if (!stack.getItem().equals(Items.BONE_MEAL)) {
				return;
			}

			itemstack = this.findHeldItem(player, Items.WHEAT);
		}

		if (itemstack.isEmpty()) {
			return;
		}

		BlockState current = worldIn.getBlockState(pos);

		if (flag) {
			// The block now at the position must have material OPAQUE_SIMPLE, and placement is
			// then checked with this crop's own rules.
			if (current.getMaterial() != BlockBehavior.OPAQUE_SIMPLE) {
				return;
			}

			current = state;
		}

		boolean mark = current.getBlock().canPlaceBlockAt(worldIn, pos);

		if (flag) {
			if (!mark) {
				return;
			}

			// replant the harvested block and use up one held item
			worldIn.setBlockState(pos, state.getBlock().getDefaultState());
			// The stack returned by findHeldItem is the one shrunk, so a player holding wheat
			// loses one from that stack.
			itemstack.shrink(1);
			mark = itemstack.isEmpty();
		}

		if (mark) {
			player.inventory.addItem(itemstack);
		}
	}

	private ItemStack findHeldItem(EntityPlayer player, Item seedItem) {
		boolean flag = Flags.isDisabled();
		boolean mark = player.getHeldItem(EnumHand.MAIN_HAND).getItem().equals(seedItem);
		int slot = mark ? 1 : 0;

		// When Flags.isDisabled() returns false, the search order is main hand, then off hand,
		// then inventory slots from 0 upward, returning the first match.
		if (!flag) {
			if (mark) {
				return player.getHeldItem(EnumHand.MAIN_HAND);
			}

			if (player.getHeldItem(EnumHand.OFF_HAND).getItem().equals(seedItem)) {
				return player.getHeldItem(EnumHand.OFF_HAND);
			}

			slot = 0;
		}

		for (; slot < player.inventory.getSizeInventory(); ++slot) {
			ItemStack itemstack1 = player.inventory.getStackInSlot(slot);

			if (flag) {
				break;
			}

			if (itemstack1.getItem().equals(seedItem)) {
				return itemstack1;
			}
		}

		// An empty stack signals no match, which harvestBlock treats as a reason to stop.
		return ItemStack.EMPTY;
	}
}
