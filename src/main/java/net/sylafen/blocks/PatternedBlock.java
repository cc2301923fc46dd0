/*
 * Defines a block whose one property selects a PatternStyle, converted to and from item and block
 * metadata. Placing the LINES_Y item orients it along the clicked face's axis. Drops and
 * silk-touch drops fold LINES_X and LINES_Z back to LINES_Y, and quarter rotations swap those two
 * variants. The property key is built once in the static initializer and registered in
 * createBlockState, so it exists before any state is made.
 */
package net.sylafen.blocks;

import unnamed.ItemStack;
import unnamed.World;
import unnamed.BlockBehavior;
import unnamed.BlockState;
import unnamed.ColorPalette;
import unnamed.Rotation;
import unnamed.ItemInventory;
import unnamed.Item;
import unnamed.Direction2;
import unnamed.BlockPos2;
import unnamed.CreativeTabs;
import unnamed.NameLookup;
import unnamed.Entity;
import unnamed.BlockStateContainer;
import unnamed.FilledList;
import unnamed.Block;

public class PatternedBlock extends Block {

	/**
	 * Property key shared by every state of this block; each metadata conversion and rotation
	 * reads or writes it.
	 */
	public static final unnamed.NamedEnumLookup variantKey;
	
	static {
		String s = "".intern();
		char[] arr = s.toCharArray();
		// Decodes the string in place
		for (int i = 0; i < arr.length; i++) {
			switch (i % 7) {
				case 0: {
					arr[i] = (char) (arr[i]  ^ 7);
					break;
				}
				case 1: {
					arr[i] = (char) (arr[i]  ^ 83);
					break;
				}
				case 2: {
					arr[i] = (char) (arr[i] ^ 27);
					break;
				}
				case 3: {
					arr[i] = (char) (arr[i] ^ 65);
					break;
				}
				case 4: {
					arr[i] = (char) (arr[i] ^ 86);
					break;
				}
				case 5: {
					arr[i] = (char) (arr[i] ^ 50);
					break;
				}
				default:
					arr[i] = (char) (arr[i] ^ 56);
			}
		}
		// Builds the key from the transformed name and the PatternStyle enum class.
		variantKey = unnamed.NamedEnumLookup.createAll(new String(arr).intern(), PatternStyle.class);
	}

	public PatternedBlock() {
		super(BlockBehavior.GLASS_TINTED);
		// A new block defaults to ORNATE until placement or metadata picks another style.
		setDefaultState(this.blockState.getBaseState().withProperty(variantKey, PatternStyle.ORNATE));
		setCreativeTab(CreativeTabs.BUILDING_BLOCKS);
	}

	@Override
	public BlockState getStateForPlacement(World worldIn, BlockPos2 pos, Direction2 facing, float hitX, float hitY, float hitZ,
			int meta, Entity placer) {
		// The LINES_Y item is placed along the axis of the clicked face
		if (meta == PatternStyle.LINES_Y.getMetadata()) {
			// The code that PatternEnumMaps.axisOrdinals gives the face's axis chooses the style:
			// 1 yields LINES_Z, 2 LINES_X and 3 LINES_Y. Any other code falls through to the plain
			// metadata lookup below.
			switch (PatternEnumMaps.axisOrdinals[facing.getAxis().ordinal()]) {
				case 1:
					return this.getDefaultState().withProperty(variantKey, PatternStyle.LINES_Z);
				case 2:
					return this.getDefaultState().withProperty(variantKey, PatternStyle.LINES_X);
				case 3:
					return this.getDefaultState().withProperty(variantKey, PatternStyle.LINES_Y);
			}
		}
		// Other items map straight from their metadata to a style.
		return this.getDefaultState().withProperty(variantKey, PatternStyle.byMetadata(meta));
	}

	@Override
	public int damageDropped(BlockState state) {
		PatternStyle variant = (PatternStyle) state.getValue(variantKey);
		// Every line orientation drops as LINES_Y
		if (variant == PatternStyle.LINES_X || variant == PatternStyle.LINES_Z) {
			// Folding both orientations into LINES_Y keeps a single line item, the only line style
			// that getSubBlocks lists.
			return PatternStyle.LINES_Y.getMetadata();
		}
		return variant.getMetadata();
	}

	@Override
	protected ItemStack getSilkTouchDrop(BlockState state) {
		PatternStyle variant = (PatternStyle) state.getValue(variantKey);
		if (variant == PatternStyle.LINES_X || variant == PatternStyle.LINES_Z) {
			return new ItemStack(Item.getItemFromBlock(this), 1, PatternStyle.LINES_Y.getMetadata());
		}
		// Non-line styles keep the parent's silk-touch drop.
		return super.getSilkTouchDrop(state);
	}

	@Override
	public void getSubBlocks(CreativeTabs itemIn, FilledList list) {
		// Lists one item for each of nine styles and leaves out LINES_X and LINES_Z, which
		// placement and rotation derive from LINES_Y.
		list.add(new ItemStack(this, 1, PatternStyle.ORNATE.getMetadata()));
		list.add(new ItemStack(this, 1, PatternStyle.PANEL.getMetadata()));
		list.add(new ItemStack(this, 1, PatternStyle.PRISM.getMetadata()));
		list.add(new ItemStack(this, 1, PatternStyle.ROAD.getMetadata()));
		list.add(new ItemStack(this, 1, PatternStyle.TILES_LARGE.getMetadata()));
		list.add(new ItemStack(this, 1, PatternStyle.TILES_MEDIUM.getMetadata()));
		list.add(new ItemStack(this, 1, PatternStyle.TILES_SMALL.getMetadata()));
		list.add(new ItemStack(this, 1, PatternStyle.TWISTED.getMetadata()));
		list.add(new ItemStack(this, 1, PatternStyle.LINES_Y.getMetadata()));
	}

	@Override
	public ColorPalette getMapColor(BlockState state, ItemInventory worldIn, BlockPos2 pos) {
		return ColorPalette.COLOR_14;
	}

	@Override
	public BlockState getStateFromMeta(int meta) {
		return getDefaultState().withProperty(variantKey, PatternStyle.byMetadata(meta));
	}

	@Override
	public int getMetaFromState(BlockState state) {
		// Together with getStateFromMeta this makes metadata and style a round trip through
		// PatternStyle.getMetadata and byMetadata.
		return ((PatternStyle) state.getValue(variantKey)).getMetadata();
	}

	@Override
	public BlockState withRotation(BlockState state, Rotation rot) {
		// Quarter turns swap LINES_X and LINES_Z
		switch (PatternEnumMaps.rotationOrdinals[rot.ordinal()]) {
			case 1:
			case 2:
				// Reached only for rotation codes 1 and 2. The style's code from
				// PatternEnumMaps.patternOrdinals picks the swap: 1 gives LINES_Z, 2 gives
				// LINES_X, and any other style is returned unchanged.
				switch (PatternEnumMaps.patternOrdinals[((PatternStyle) state.getValue(variantKey)).ordinal()]) {
					case 1:
						return state.withProperty(variantKey, PatternStyle.LINES_Z);
					case 2:
						return state.withProperty(variantKey, PatternStyle.LINES_X);
					default:
						return state;
				}
			// Any other rotation code leaves the state unchanged.
			default:
				return state;
		}
	}

	@Override
	protected BlockStateContainer createBlockState() {
		// variantKey is the block's only property, and it must already be set here; the static
		// initializer ensures that.
		return new BlockStateContainer(this, new NameLookup[] { variantKey });
	}

}
