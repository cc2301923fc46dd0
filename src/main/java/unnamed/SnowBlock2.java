/*
 * Defines a slab-thin block, 1/16 of a block high, whose BlockKind property is also its metadata
 * and its item damage. The kind picks the map color. The block needs a non-air block directly
 * below: placement checks this, and each neighbour change re-checks it, dropping the block and
 * clearing it to air when support is gone.
 */
package unnamed;

public class SnowBlock2 extends Block {

	/**
	 * BlockKind lookup registered in createBlockState; the default state uses WHITE.
	 */
	public static final NamedEnumLookup LAYERS;
	protected static final BoundingBox LAYER_BOX;
	
	static {
		String encoded = ("");
		char key = (char)12;
		char[] chars = encoded.toCharArray();
		// XOR-decodes every character with the key and a seven-step pattern; the first character is always decoded
		for (int i = 0, length = chars.length;(i == 0 || i < length);++i){
			chars[i] ^= key ^ ((i % 7) != 1 ? (i % 7) != 2 ? (i % 7) != 3 ? (i % 7) != 4 ? (i % 7) != 5 ? (i % 7) != 0 ? 4 : 41 : 16 : 56 : 91 : 14 : 1);
		}
		encoded = new String(chars);
		LAYERS = NamedEnumLookup.createAll(encoded.intern(), BlockKind.class);
		// Full width and depth, height 0.0625, which is 1/16 of a block.
		LAYER_BOX = new BoundingBox(0.0D, 0.0D, 0.0D, 1.0D, 0.0625D, 1.0D);
	}

	protected SnowBlock2() {
		super(BlockBehavior.PORTAL_FRAME);
		this.setDefaultState(this.stateContainer.getBaseState().withProperty(LAYERS, BlockKind.WHITE));
		this.setTickRandomly(true);
		this.setCreativeTab(CreativeTabs.DECORATIONS);
	}

	@Override
	public BoundingBox getShape(final BlockState state, final ItemInventory source, final BlockPos2 pos) {
		return LAYER_BOX;
	}

	@Override
	public ColorPalette getMapColor(final BlockState state, final BlockAccess worldIn, final BlockPos pos) {
		return ColorPalette.byKey((BlockKind)state.getValue(LAYERS));
	}

	@Override
	public boolean isOpaqueCube(final BlockState state) {
		return false;
	}

	@Override
	public boolean isNormalCube(final BlockState state) {
		return false;
	}

	@Override
	public boolean canPlaceAt(final World worldIn, final BlockPos2 pos) {
		// Placement needs both the inherited check and a non-air block below.
		return super.canPlaceAt(worldIn, pos) && this.isSupported(worldIn, pos);
	}

	@Override
	public void neighborChanged(final BlockState state, final World worldIn, final BlockPos2 pos,
			final Block blockIn, final BlockPos2 fromPos) {
		// Each neighbour change re-checks support; the boolean result is ignored here.
		this.dropIfUnsupported(worldIn, pos, state);
	}

	/**
	 * Returns true if still supported. Otherwise it drops the item with fortune 0 before setting
	 * air, so the drop uses the passed state.
	 */
	private boolean dropIfUnsupported(final World world, final BlockPos2 pos, final BlockState state) {
		if (!this.isSupported(world, pos)) {
			this.dropBlockAsItem(world, pos, state, 0);
			world.setBlockToAir(pos);
			return false;
		} else {
			return true;
		}
	}

	// Supported as long as the block below is not air
	private boolean isSupported(final World world, final BlockPos2 pos) {
		return !world.isAirBlock(pos.down());
	}

	@Override
	public boolean shouldSideBeRendered(final BlockState blockState, final ItemInventory access, final BlockPos2 pos,
			final Direction2 side) {
		// The top face always renders, as does a side facing another block of this type; other
		// sides defer to the inherited rule.
		return side == Direction2.UP ? true
				: (access.getSlot(pos.step(side)).getBlock() == this ? true : super.shouldSideBeRendered(blockState, access, pos, side));
	}

	@Override
	public int damageDropped(final BlockState state) {
		// The dropped item's damage equals the kind's metadata, so the variant survives breaking.
		return ((BlockKind)state.getValue(LAYERS)).getMetadata();
	}

	@Override
	public void getSubBlocks(final CreativeTabs itemIn, final FilledList items) {
		// Adds one stack for each damage value 0 through 15.
		for (int i = 0; i < 16; ++i) {
			items.add(new ItemStack(this, 1, i));
		}

	}

	@Override
	public BlockState getStateFromMeta(final int meta) {
		// Inverse of getMetaFromState: meta picks the BlockKind via byMetadata, and all other
		// properties come from the default state.
		return this.getDefaultState().withProperty(LAYERS, BlockKind.byMetadata(meta));
	}

	@Override
	public int getMetaFromState(final BlockState state) {
		return ((BlockKind)state.getValue(LAYERS)).getMetadata();
	}

	@Override
	protected BlockStateContainer createBlockState() {
		return new BlockStateContainer(this, new NameLookup[]{LAYERS});
	}

	@Override
	public BlockFaceShape getBlockFaceShape(final ItemInventory worldIn, final BlockState state, final BlockPos2 pos,
			final Direction2 face) {
		// Only the bottom face reports SOLID; every other face is UNDEFINED.
		return face == Direction2.DOWN ? BlockFaceShape.SOLID
				: BlockFaceShape.UNDEFINED;
	}
}
